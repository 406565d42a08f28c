/*
 * Shows a full-width drop-down PopupWindow that lists FilterBean options in a vertical
 * RecyclerView and lets the user pick exactly one. A row tap marks that row as the only selected
 * bean, closes the popup and passes the selected list, with the type given at construction, to the
 * callback's rightClick. Callers build it with a callback, fill it through setData, then call
 * showAsDropDown under an anchor view. Every dismissal runs poponDismissListener, which restores
 * the host window alpha and calls windowOutClick. A tap on vw_out therefore reaches windowOutClick
 * twice: once directly and once through the dismiss listener.
 */
package com.zg.basebiz.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.FilterSingleAdapter;
import com.zg.basebiz.bean.FilterBean;
import com.zg.basebiz.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FilterSingleDropDown implements View.OnClickListener {
    private Context context;
    private TextView tv_reset,tv_confirm_sort;
    private RecyclerView mRecyclerview;
    private FilterSingleAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Holds the previous filter list; none of the methods here read or write it.
     */
    private List<FilterBean> oldData = new ArrayList<>();
    private List<FilterBean> mData = new ArrayList<>();
    /**
     * Reused on every row tap: it is cleared and then refilled with the beans that are currently
     * selected.
     */
    private List<FilterBean> mData_selected = new ArrayList<>();
    DialogTwoButtonCallBack dialogTwoButtonCallBack;
    /**
     * Passed back unchanged in rightClick so one callback can tell several drop-downs apart.
     */
    private int type = 0;
    private PopupWindow popupWindow;
    private LinearLayout rl_pop;

    public interface DialogTwoButtonCallBack {
        void leftClick(int type);
        void rightClick(List<FilterBean> list, int type);
        void hideSerchIcon(boolean is);
        void windowOutClick();
        void onFilterUpdateClick();
    }

    /**
     * The context must be an Activity, because backgroundAlpha casts it and runs during
     * construction; any other Context throws ClassCastException here.
     */
    public FilterSingleDropDown(Context context,final DialogTwoButtonCallBack dialogTwoButtonCallBack, int type) {
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu_filter_single_dropdown, null);
        rl_pop = (LinearLayout) view.findViewById(R.id.rl_pop);
        view.findViewById(R.id.vw_out).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (dialogTwoButtonCallBack!=null){
                    dialogTwoButtonCallBack.windowOutClick();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Builds the adapter and its click handler before the popup is created; setData relies on
        // mAdapter existing.
        initMainFilter(view);
        //触摸的时候直接使用
        rl_pop.setOnClickListener(this);

        rl_pop.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN, an x below 160 pixels measured from rl_pop's left edge closes
                // the popup. For example, x = 40 dismisses and x = 300 does not. Returning false
                // in both branches lets the touch continue to the click listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float moveX = event.getX();
                    float moveY = event.getY();
                    if (moveX < 160){
                        dismiss();
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        // 创建PopupWindow实例,定义宽度和高度
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch focus from the host window while it is shown.
        popupWindow.setFocusable(true);// 取得焦点,
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Keeps the host window fully opaque; alpha 1f means no dimming.
        backgroundAlpha(1f);
        //监听弹框消失
        popupWindow.setOnDismissListener(new poponDismissListener());
    }
    /**
     * Replaces the adapter's contents; call it before showing or the list is empty.
     */
    public void setData(List<FilterBean> list){
        mAdapter.clear();
        mAdapter.addAll(list);
    }
    private void initMainFilter(View view) {
        mRecyclerview = (RecyclerView) view.findViewById(R.id.mRecyclerview);
        mAdapter = new FilterSingleAdapter(context, mData, 1);
        mAdapter.setShowMore(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                //所有的全部设置为都不选中  当前指定的进行选中
                for (int i = 0; i < mData.size(); i++) {
                    FilterBean filterBean = mData.get(i);
                    if (position == i){
                        filterBean.setSelected(true);
                    }else {
                        filterBean.setSelected(false);
                    }
                    mData.set(i,filterBean);
                }
                mAdapter.notifyDataSetChanged();
                // The popup closes before the selection is reported, so the dismiss listener runs
                // windowOutClick as part of this call.
                dismiss();
                //把选中的对象取出来
                mData_selected.clear();
                // Collects the selected beans into mData_selected; after the loop above this is
                // the single tapped bean, or nothing.
                for (FilterBean bean : mData) {
                    if (bean.isSelected() == true) {
                        mData_selected.add(bean);
                    }
                }
                FilterSingleDropDown.this.dialogTwoButtonCallBack.rightClick(mData_selected, FilterSingleDropDown.this.type);
            }
        });
    }

    /**
     * Attached to the popup, so it runs on every way of closing it: vw_out, the left-edge touch, a
     * row tap, or an outside tap.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            dialogTwoButtonCallBack.windowOutClick();
        }
    }

    /**
     * Sets the alpha of the whole host Activity window, from 0 for transparent to 1 for opaque; it
     * is only called here with 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
    public void showAsDropDown(View view) {
        // Places the popup 10 pixels below the anchor's bottom-left corner; VdsAgent receives the
        // same arguments for tracking.
        popupWindow.showAsDropDown(view,0,10);
        VdsAgent.showAsDropDown(popupWindow, view, 0, 10);
        popupWindow.setFocusable(true);// 取得焦点  解决点击外部区域弹框消失问题
        popupWindow.setOutsideTouchable(true);
        // Applies the focus and outside-touch settings made after showing to the window that is
        // already on screen.
        popupWindow.update(); // 更新popupWindow的状态
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Only the analytics enter/exit hooks run; a click has no other effect.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Clears the selected flag on every bean in mData and refreshes the adapter.
     */
    private void resetFilter(){
        for (FilterBean bean : mData) {
            bean.setSelected(false);
            mAdapter.notifyDataSetChanged();
        }
    }
}
