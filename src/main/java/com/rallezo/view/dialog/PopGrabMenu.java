/*
 * Shows a notice popup below an anchor view and writes "1" under the "grab_notice" preference
 * whenever it closes. The preference is written whether the popup is closed through dismiss() or
 * in any other way. Tapping the popup content closes it.
 */
package com.rallezo.view.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 抢单提示弹窗
 */

public class PopGrabMenu{

    private Activity mContext;
    private LinearLayout ll_grab_pop;
    private PopupWindow popupWindow;

    /**
     * Set by the indexed showAsDropDown to the position the caller passes.
     */
    private int mCurrentIndex;


    private int mWidth = 154;

    public PopGrabMenu(Activity context, int width){
        this.mContext = context;
        this.mWidth = width;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_grab_notice, null);
        ll_grab_pop = (LinearLayout) contentView.findViewById(R.id.ll_grab_pop);

        // The width comes from the popgrab_menu_width dimension resource, and the height wraps the
        // content.
        popupWindow = new PopupWindow(contentView,  mContext.getResources().getDimensionPixelSize(R.dimen.popgrab_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        ll_grab_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                //点击收回菜单
               dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Covers closings that bypass dismiss(), so the preference is written in every
                // case. dismiss() also writes the same value.
                SharedPreferencesHelper.put("grab_notice", "1");
            }
        });
    }



    /**
     * 显示下拉菜单
     * @param v 参照View
     */
    public void showAsDropDown(View v) {
        if (popupWindow != null) {
            try {
                // The popup is shifted 40 px left of the anchor and down by the popmenu_yoff_grab
                // dimension. Focus and outside-touch changes made after showing take effect only
                // once update() is called. Any exception while showing is printed and swallowed,
                // so the popup simply does not appear.
                int yOff = mContext.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff_grab);
                popupWindow.showAsDropDown(v, -40, yOff);
                VdsAgent.showAsDropDown(popupWindow, v, -40, yOff);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 带下标的显示下拉菜单
     * 参数说明:
     * @param v 参照View
     * @param position  当前下标
     */
    public void showAsDropDown(View v, int position) {
        // Same placement as the other overload, but without the null guard or catch, so a failure
        // to show reaches the caller.
        mCurrentIndex = position;
        int yOff = mContext.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff_grab);
        popupWindow.showAsDropDown(v, -40, yOff);
        VdsAgent.showAsDropDown(popupWindow, v, -40, yOff);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void dismiss(){
        SharedPreferencesHelper.put("grab_notice", "1");
        popupWindow.dismiss();
    }
}
