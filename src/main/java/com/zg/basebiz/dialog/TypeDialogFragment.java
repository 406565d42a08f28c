/*
 * Bottom sheet for choosing one entry from a list of TypeItemBean items that the caller passes in,
 * together with a type tag, through the arguments. The checked flags in the list set the starting
 * selection. Tapping an item moves the single check mark, and the right action reports the choice
 * through onClickConfirm. Any other way of closing restores the original check marks and reports
 * them from onDismiss through onClickCancel; isConfirm tells onDismiss which of the two cases
 * applies.
 */
package com.zg.basebiz.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zg.basebiz.R;
import com.zg.basebiz.adapter.TypeAdapter;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.databinding.DialogTypeChoiceBinding;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.SingleClickListener;

import java.util.ArrayList;

/**
 * @description 类型选择
 */
public class TypeDialogFragment extends BaseBottomDialog<DialogTypeChoiceBinding> {

    /**
     * Replaced in dialogBusiness by the list read from the arguments.
     */
    private ArrayList<TypeItemBean> mTypeList = new ArrayList<>();

    private TypeAdapter mTypeAdapter;

    /**
     * -1 means nothing is selected; the right action then reports nothing.
     */
    private int mSelectPosition = -1;

    /**
     * Index that was checked when the sheet opened; every cancel path restores exactly this one.
     */
    private int mOriginalSelectPosition = -1;

    private String typeName;

    private boolean isConfirm = false;


    public static TypeDialogFragment newInStance(String type, ArrayList<TypeItemBean> typeList) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putParcelableArrayList("typeList", typeList);
        TypeDialogFragment newsDialogFragment = new TypeDialogFragment();
        newsDialogFragment.setArguments(args);
        return newsDialogFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_type_choice;
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {

        Bundle bundle = getArguments();
        // Without arguments there is no list to show, so the sheet closes straight away and
        // mTypeAdapter stays null.
        if (bundle == null) {
            // 判空
            dismiss();
            return;
        }

        mTypeList = bundle.getParcelableArrayList("typeList");
        typeName = bundle.getString("type");
        mTypeAdapter = new TypeAdapter(getActivity(), mTypeList);
        mBinding.recyclerView.setAdapter(mTypeAdapter);

        if (CollectionUtils.isNotEmpty(mTypeList)) {
            // If several items arrive checked, the last one wins; e.g. flags at 1 and 3 give index
            // 3.
            for (int i = 0; i < mTypeList.size(); i++) {
                if (mTypeList.get(i).isChecked()) {
                    mSelectPosition = i;
                    mOriginalSelectPosition = i;
                }
            }
        }

        // Keeps a single check: every item is set to whether its index equals the tapped one, then
        // the adapter receives the list again.
        mTypeAdapter.setOnItemCheckListener((itemView, position, status) -> {
            mSelectPosition = position;
            for (int i = 0; i < mTypeList.size(); i++) {
                TypeItemBean itemBean = mTypeList.get(i);
                itemBean.setChecked(i == position);
                mTypeList.set(i, itemBean);
            }
            mTypeAdapter.setData(mTypeList);
        });

        mBinding.tvLeftAction.setOnClickListener((SingleClickListener) v -> {
            // The left action restores the opening check marks before closing; onDismiss then
            // calls onClickCancel, since isConfirm is still false.
            for (int i = 0; i < mTypeList.size(); i++) {
                TypeItemBean itemBean = mTypeList.get(i);
                itemBean.setChecked(i == mOriginalSelectPosition);
                mTypeList.set(i, itemBean);
            }
            dismiss();
        });

        mBinding.tvRightAction.setOnClickListener((SingleClickListener) v -> {
            // With nothing selected the right action only closes the sheet, which onDismiss
            // handles as a cancel.
            if (mSelectPosition < 0) {
                // 未选择
            } else {
                // Set before dismiss so onDismiss skips the restore and the cancel callback.
                isConfirm = true;
                String text = mTypeList.get(mSelectPosition).getName();
                String id = mTypeList.get(mSelectPosition).getId();
                onClickConfirmListener.onClickConfirm(mTypeList, mSelectPosition, text, id,
                        typeName);
            }
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // mTypeAdapter is null only when dialogBusiness returned early for missing arguments, and
        // then neither a restore nor a callback happens.
        if (!isConfirm && mTypeAdapter != null) {
            for (int i = 0; i < mTypeList.size(); i++) {
                TypeItemBean itemBean = mTypeList.get(i);
                itemBean.setChecked(i == mOriginalSelectPosition);
                mTypeList.set(i, itemBean);
            }
            onClickConfirmListener.onClickCancel(mTypeList);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
    }

    /**
     * The sheet's height follows its content.
     */
    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * onClickCancel gets the list with its original check marks; onClickConfirm gets the chosen
     * index, its name and id, and the type tag from newInStance.
     */
    public interface OnClickConfirmListener {

        void onClickCancel(ArrayList<TypeItemBean> typeList);

        void onClickConfirm(ArrayList<TypeItemBean> dataList, int position, String text, String id, String type);
    }

    /**
     * Must be set before the sheet is used, since the confirm and dismiss paths call it without a
     * null check.
     */
    private OnClickConfirmListener onClickConfirmListener = null;

    public void setOnClickListener(OnClickConfirmListener mOnClickConfirmListener) {
        onClickConfirmListener = mOnClickConfirmListener;
    }

}
