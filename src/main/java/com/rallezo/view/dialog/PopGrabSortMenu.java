/*
 * Presents a full-screen sort menu with three options and reports the chosen one through
 * OnItemClickCallBack. Each option maps to a type code and a position: ton gives ("3", 0), time
 * gives ("1", 1) and up gives ("2", 2). showAsDropDown highlights the option matching the current
 * code. Tapping an option dismisses the menu, moves the highlight and calls back, while tapping
 * the surrounding layout only dismisses it.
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

@NBSInstrumented
public class PopGrabSortMenu implements View.OnClickListener{

    private Activity mContext;

    private PopupWindow popupWindow;

    private RelativeLayout rl_grab_pop;
    private TextView tv_sort_ton, tv_sort_time, tv_sort_up;
    /**
     * Required: onClick calls it without a null check on every option tap.
     */
    private OnItemClickCallBack onItemClickCallBack;


    public PopGrabSortMenu(Activity context, OnItemClickCallBack onItemClickCallBack){
        this.mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_grab_sort, null);
        rl_grab_pop = (RelativeLayout) contentView.findViewById(R.id.rl_grab_pop);
        tv_sort_ton = (TextView) contentView.findViewById(R.id.tv_sort_ton);
        tv_sort_time = (TextView) contentView.findViewById(R.id.tv_sort_time);
        tv_sort_up = (TextView) contentView.findViewById(R.id.tv_sort_up);

        // The popup is MATCH_PARENT in both directions. A tap on rl_grab_pop rather than on an
        // option closes the menu without a callback.
        popupWindow = new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tv_sort_ton.setOnClickListener(this);
        tv_sort_time.setOnClickListener(this);
        tv_sort_up.setOnClickListener(this);
        rl_grab_pop.setOnClickListener(this);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }



    /**
     * 显示下拉菜单
     * @param v 参照View
     * @param sortType 当前排序方式，用于高亮对应选项
     */
    public void showAsDropDown(View v, String sortType) {
        if (popupWindow != null) {
            // All three options are reset to the normal color first, then at most one gets the
            // highlight. For example, sortType "2" highlights tv_sort_up, while null or an unknown
            // code leaves none highlighted.
            tv_sort_ton.setTextColor(Color.parseColor("#333333"));
            tv_sort_time.setTextColor(Color.parseColor("#333333"));
            tv_sort_up.setTextColor(Color.parseColor("#333333"));
            if("1".equals(sortType)){
                tv_sort_time.setTextColor(Color.parseColor("#3C73F1"));
            }
            if("2".equals(sortType)){
                tv_sort_up.setTextColor(Color.parseColor("#3C73F1"));
            }
            if("3".equals(sortType)){
                tv_sort_ton.setTextColor(Color.parseColor("#3C73F1"));
            }
            try {
                // Shown with no offset. Focusability set after showing takes effect through
                // update(), and an exception while showing is printed and swallowed.
                popupWindow.showAsDropDown(v,0, 0);
                VdsAgent.showAsDropDown(popupWindow, v, 0, 0);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss(){
        popupWindow.dismiss();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // Dismisses before updating colors and calling back, so the callback runs with the menu
        // already closed.
        dismiss();
        tv_sort_ton.setTextColor(Color.parseColor("#333333"));
        tv_sort_time.setTextColor(Color.parseColor("#333333"));
        tv_sort_up.setTextColor(Color.parseColor("#333333"));

        // The position argument is the option's index and is separate from the type code: ton is
        // sent as code "3" but position 0.
        if (viewId == R.id.tv_sort_ton) {
            tv_sort_ton.setTextColor(Color.parseColor("#3C73F1"));
            onItemClickCallBack.onClickBack("3",0);
        }else if (viewId == R.id.tv_sort_time) {
            tv_sort_time.setTextColor(Color.parseColor("#3C73F1"));
            onItemClickCallBack.onClickBack("1",1);
        }else if (viewId == R.id.tv_sort_up) {
            tv_sort_up.setTextColor(Color.parseColor("#3C73F1"));
            onItemClickCallBack.onClickBack("2",2);
        }else if (viewId == R.id.rl_grab_pop) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnItemClickCallBack{
        /**
         * type is the same code that showAsDropDown accepts, so passing it back there highlights
         * the same option.
         */
        void onClickBack(String type, int position);
    }
}
