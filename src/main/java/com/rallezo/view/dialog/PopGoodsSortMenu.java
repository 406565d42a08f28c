/*
 * Full-screen popup sort menu with two options, tv_sort_ton and tv_sort_time. The constructor
 * inflates the layout, uses one click listener for both options and the rl_grab_pop area, and
 * forwards every dismissal to the callback. showAsDropDown colors the option matching the current
 * type code blue and the other grey before showing; onClick closes the window and reports the
 * chosen code through onClickBack.
 */
package com.rallezo.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 货源列表筛选弹框
 */
@NBSInstrumented
public class PopGoodsSortMenu implements View.OnClickListener {
    private Activity mContext;
    private PopupWindow popupWindow;
    private RelativeLayout rl_grab_pop;
    private TextView tv_sort_ton, tv_sort_time;

    //回调接口
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Supplied by the caller; onClickBack gets the same choice as text and as a number ("1" with
     * 1, "2" with 2), and onDissMissBack runs whenever the window closes, including after a
     * selection.
     */
    public interface OnItemClickCallBack {

        void onClickBack(String type, int index);
        void onDissMissBack();
    }


    public PopGoodsSortMenu(Activity mContext, OnItemClickCallBack onItemClickCallBack) {
        this.mContext = mContext;
        this.onItemClickCallBack = onItemClickCallBack;


        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_source_sort, null);
        rl_grab_pop = view.findViewById(R.id.rl_grab_pop);
        tv_sort_ton = view.findViewById(R.id.tv_sort_ton);
        tv_sort_time = view.findViewById(R.id.tv_sort_time);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tv_sort_ton.setOnClickListener(this);
        tv_sort_time.setOnClickListener(this);
        rl_grab_pop.setOnClickListener(this);



        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Null-checked here, so a menu built without a callback can still be dismissed.
                if (onItemClickCallBack!=null){
                    onItemClickCallBack.onDissMissBack();
                }
            }
        });
    }
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
    public void showAsDropDown(View anchor, String type) {
        if (popupWindow != null) {
            tv_sort_ton.setTextColor(Color.parseColor("#333333"));
            tv_sort_time.setTextColor(Color.parseColor("#333333"));
            // The grey reset above runs first, so type "2" leaves tv_sort_ton grey and turns
            // tv_sort_time blue, while null or any other value leaves both grey.
            if ("1".equals(type)) {
                tv_sort_ton.setTextColor(Color.parseColor("#3C73F1"));
            }else if ("2".equals(type)) {
                tv_sort_time.setTextColor(Color.parseColor("#3C73F1"));
            }
            try {
                popupWindow.showAsDropDown(anchor, 0, 0);
                VdsAgent.showAsDropDown(popupWindow, anchor, 0, 0);
                // Focus and outside-touch flags change after the window is already showing, so
                // update() is needed to apply them to it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int i = v.getId();
        // Every click closes the window first, which also fires onDissMissBack through the
        // listener set in the constructor.
        dismiss();
        // This recoloring lasts only until the next showAsDropDown, which recolors from its own
        // type argument.
        tv_sort_ton.setTextColor(Color.parseColor("#333333"));
        tv_sort_time.setTextColor(Color.parseColor("#333333"));
        if (i == R.id.tv_sort_ton) {
            tv_sort_ton.setTextColor(Color.parseColor("#3C73F1"));
           onItemClickCallBack.onClickBack("1", 1);
        } else if (i == R.id.tv_sort_time) {
            tv_sort_time.setTextColor(Color.parseColor("#3C73F1"));
           onItemClickCallBack.onClickBack("2", 2);
        } else if (i == R.id.rl_grab_pop) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
