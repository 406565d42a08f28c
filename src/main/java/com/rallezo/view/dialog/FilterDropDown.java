package com.rallezo.view.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.rallezo.adapter.FilterAdapter;
import com.rallezo.models.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源列表筛选下拉框: one choice out of the filter items, "重置" clears it, "确定" hands it back.
 * The position given at construction comes back with every callback, so one callback can serve
 * several dropdowns.
 */
public class FilterDropDown extends PopupWindow {
    private final List<FilterBean> mData = new ArrayList<>();
    private final FilterAdapter mAdapter;
    private final DialogTwoButtonCallBack callBack;
    private final int position;
    /** Set by reset and confirm, so that closing after them is not reported as windowOutClick. */
    private boolean answered;

    public interface DialogTwoButtonCallBack {
        void leftClick(int position);

        void rightClick(List<FilterBean> selectedList, int position);

        void windowOutClick();
    }

    public FilterDropDown(FragmentActivity activity, DialogTwoButtonCallBack callBack, int position) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_filter_drop_down, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.callBack = callBack;
        this.position = position;
        View contentView = getContentView();
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_filter);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new FilterAdapter(activity, mData, position);
        mAdapter.setOnItemClickListener((view, index) -> select(index));
        recyclerView.setAdapter(mAdapter);

        contentView.findViewById(R.id.tv_filter_reset).setOnClickListener(v -> {
            for (FilterBean bean : mData) {
                bean.setSelected(false);
            }
            mAdapter.notifyDataSetChanged();
            answered = true;
            dismiss();
            if (this.callBack != null) {
                this.callBack.leftClick(this.position);
            }
        });
        contentView.findViewById(R.id.tv_filter_confirm).setOnClickListener(v -> {
            List<FilterBean> selectedList = new ArrayList<>();
            for (FilterBean bean : mData) {
                if (bean.isSelected()) {
                    selectedList.add(bean);
                }
            }
            answered = true;
            dismiss();
            if (this.callBack != null) {
                this.callBack.rightClick(selectedList, this.position);
            }
        });
        // The dimmed area under the panel (or the back key) closes the dropdown without changing
        // the filter.
        contentView.findViewById(R.id.vw_filter_outside).setOnClickListener(v -> dismiss());
        setOnDismissListener(() -> {
            if (!answered && this.callBack != null) {
                this.callBack.windowOutClick();
            }
            answered = false;
        });
        // A background is needed for the back key to dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
    }

    /**
     * Shows these items; the ones marked selected start selected.
     */
    public void setData(List<FilterBean> list) {
        mAdapter.clear();
        if (list != null) {
            mAdapter.addAll(list);
        }
    }

    /**
     * Tapping an item selects it alone; tapping the selected item clears it.
     */
    private void select(int index) {
        for (int i = 0; i < mData.size(); i++) {
            FilterBean bean = mData.get(i);
            bean.setSelected(i == index && !bean.isSelected());
        }
        mAdapter.notifyDataSetChanged();
    }
}
