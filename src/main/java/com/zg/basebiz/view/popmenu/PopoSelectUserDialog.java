/*
 * Shows a list of AccountDto entries in a full-width popup under an anchor view. A row tap
 * forwards the tapped view and position to OnItemClickCallBack and closes the popup. Every
 * dismissal also calls cancleBack, so choosing a row produces onItemClickBack followed by
 * cancleBack. Call setmAccountList before showAsDropDown so the adapter has rows.
 */
package com.zg.basebiz.view.popmenu;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.ChoiceUserAdapter;
import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.basebiz.view.recyclerview.OnItemClick;

import java.util.ArrayList;

public class PopoSelectUserDialog {
    private Activity mContext;

    private ArrayList<AccountDto> mAccountist = new ArrayList<>();
    private RecyclerView mRecyclerview;

    private PopupWindow popupWindow;
    private ChoiceUserAdapter mUserAdapter;
    /**
     * May be null; if so, row taps do nothing and dismissal reports nothing.
     */
    private OnItemClickCallBack onItemClickCallBack;


    public interface OnItemClickCallBack {
        void onItemClickBack(View view, int position);
        void cancleBack();
    }

    public PopoSelectUserDialog(Activity context, OnItemClickCallBack onItemClickCallBack) {
        this.mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choice, null);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mUserAdapter = new ChoiceUserAdapter(mContext);
        mRecyclerview.setAdapter(mUserAdapter);
        mUserAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // With no callback the tap is ignored and the popup stays open.
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClickBack(view, position);
                    dismiss();
                }
            }
        });
        // 创建PopupWindow实例,定义宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部黑色消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs for outside taps and for the dismiss that follows a row tap alike.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.cancleBack();
                }
            }
        });
    }

    /**
     * Replaces both the held list and the adapter's list with the given one.
     */
    public void setmAccountList(ArrayList<AccountDto> mAccountist) {
        this.mAccountist = mAccountist;
        mUserAdapter.setNewList(mAccountist);
    }


    public void showAsDropDown(View view) {
        // Any exception from showing or updating is printed and not rethrown.
        if (popupWindow != null) {
            try {
                //下边缘弹出PopupWindow
                popupWindow.showAsDropDown(view, 0, 0);
                VdsAgent.showAsDropDown(popupWindow, view, 0, 0);
                // The popup does not take focus, so the underlying window keeps input. The
                // background set in the constructor together with outside-touchable lets an
                // outside tap close it.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update(); // 是PopupWindow生效
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
