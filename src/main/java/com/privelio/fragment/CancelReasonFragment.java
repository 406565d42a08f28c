/*
 * Shows an order's cancellation details as one page of a custom view pager: the handling-party
 * explanation, the cancel remark, a cancel-type label and the responsible party. Values come from
 * setData or from the fragment arguments, and the arguments take precedence whenever they exist.
 * initViews registers the root view with the pager at the requested position. Only when a pager
 * was supplied through setCustomViewPager beforehand does it bind the views and call
 * setCancleResultView. That method shows or hides each row from its value, then swaps in an
 * empty-state message when every row ended up hidden.
 */
package com.privelio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.view.CollapsibleTextView;
import com.privelio.view.viewpager.CustomViewPager;
import com.zg.common.LazyFragment;
import com.zg.common.util.StringUtils;
import com.zg.common.util.Tools;

/**
 * @description 取消原因
 */
public class CancelReasonFragment extends LazyFragment implements CollapsibleTextView.OnClickDescOpListener {

    private LinearLayout ll_content;
    private CollapsibleTextView tv;
    /**
     * Cancel remark text. It starts empty and may be set by setData, but it is replaced by the
     * "cancelRemark" argument whenever arguments exist, becoming null if that key is absent.
     */
    private String remarks = "";
    private LinearLayout ll_cancel_type;//取消状态
    private LinearLayout ll_cancel_remark;//取消备注
    private LinearLayout ll_cancel_actiontype;//处责方
    private LinearLayout ll_cancel_handlerreason;//责任界定说明
    private TextView tv_cancel_type;//取消状态
    private TextView tv_cancel_remark;//取消备注
    private TextView tv_cancel_actiontype;//处责方
    private TextView tv_cancel_handlerreason;//责任界定说明
    private String objectionHandlerReason = "";
    private String cancelReasonType = "";//取消类型
    private String objectionActionType = "";//处责方
    /**
     * Pager position for this page. It stays "3" when the fragment has no arguments; if arguments
     * exist without an "index" key it becomes null and initViews falls back to position 0.
     */
    private String indexStr = "3";
    private LinearLayout ll_empty;//空数据时
    private ScrollView sc_view;
    private TextView tv_empty_text;//空数据字段
    /**
     * Must be supplied before initViews runs; while it is null the views are never looked up and
     * the page stays unfilled.
     */
    private CustomViewPager customViewPager = null;
    private OnCalculateHighRemarkListener onCalculateHighListener;

    public interface OnCalculateHighRemarkListener {
        void calculateHighByRemark(int value);
    }

    /**
     * Call before the fragment's views are initialised, since initViews checks this field once and
     * skips binding when it is null.
     */
    public void setCustomViewPager(CustomViewPager mCustomViewPager) {
        customViewPager = mCustomViewPager;
    }

    public void setOnCalculateHighListener(OnCalculateHighRemarkListener onHighListener) {
        onCalculateHighListener = onHighListener;
    }

    /**
     * Only stores the remark; nothing is redrawn here, and the arguments read in initViews
     * overwrite it.
     */
    public void setData(String remark) {
        remarks = remark;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Arguments override earlier setData values, and get and getString return null for missing
        // keys, so each absent key clears its field.
        if (getArguments() != null) {
            remarks = (String) getArguments().get("cancelRemark");
            objectionHandlerReason = (String) getArguments().get("objectionHandlerReason");
            cancelReasonType = getArguments().getString("cancelReasonType");
            objectionActionType = getArguments().getString("objectionActionType");
            indexStr = getArguments().getString("index");
        }
        // Chooses the pager slot. No arguments keeps "3" (slot 3), an absent or empty "index"
        // gives slot 0, and "1" gives slot 1; a non-numeric index makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(indexStr)) {
            if (customViewPager != null && mRootView != null) {
                customViewPager.setObjectForPosition(mRootView, 0);
            }
        } else {
            if (customViewPager != null && mRootView != null) {
                customViewPager.setObjectForPosition(mRootView, Integer.parseInt(indexStr));
            }
        }
        // Views are bound only under the same pager and root-view condition, so
        // setCancleResultView never runs with unbound fields.
        if (customViewPager != null && mRootView != null) {

            ll_content = (LinearLayout) findViewById(R.id.ll_remarkcontent);
            ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
            tv_empty_text = (TextView) findViewById(R.id.tv_empty_text);

            sc_view = (ScrollView) findViewById(R.id.sc_view);
            ll_cancel_type = (LinearLayout) findViewById(R.id.ll_cancel_type);
            ll_cancel_remark = (LinearLayout) findViewById(R.id.ll_cancel_remark);
            ll_cancel_actiontype = (LinearLayout) findViewById(R.id.ll_cancel_actiontype);
            ll_cancel_handlerreason = (LinearLayout) findViewById(R.id.ll_cancel_handlerreason);

            tv_cancel_type = (TextView) findViewById(R.id.tv_cancel_type);
            tv_cancel_remark = (TextView) findViewById(R.id.tv_cancel_remark);
            tv_cancel_actiontype = (TextView) findViewById(R.id.tv_cancel_actiontype);
            tv_cancel_handlerreason = (TextView) findViewById(R.id.tv_cancel_handlerreason);
            tv = (CollapsibleTextView) findViewById(R.id.desc_collapse_tv);
            // The fragment receives the collapsible remark's expand and collapse callbacks, which
            // it handles as no-ops below.
            tv.setOnClickDescOpListener(this);
            // Loads the remark into the collapsible view, separately from the tv_cancel_remark row
            // that is filled afterwards.
            tv.setDesc(remarks, TextView.BufferType.NORMAL);
            setCancleResultView();
        }
    }

    /**
     * Sets each of the four rows to VISIBLE or GONE and mirrors every change to
     * VdsAgent.onSetViewVisibility so the tracking agent sees the same state. All rows must be
     * settled before the closing empty-state check reads their visibility.
     */
    private void setCancleResultView() {
        //处责方说明
        if (StringUtils.isBlankStrict(objectionHandlerReason)) {
            ll_cancel_handlerreason.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_cancel_handlerreason, View.GONE);
        } else {
            ll_cancel_handlerreason.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_cancel_handlerreason, View.VISIBLE);
            tv_cancel_handlerreason.setText(objectionHandlerReason);
        }

        //取消说明
        if (StringUtils.isBlankStrict(remarks)) {
            ll_cancel_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_cancel_remark, View.GONE);
        } else {
            ll_cancel_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_cancel_remark, View.VISIBLE);
            tv_cancel_remark.setText(remarks);
        }

        //取消类型
        if (StringUtils.isBlankStrict(cancelReasonType)) {
            ll_cancel_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_cancel_type, View.GONE);
        } else {
            // Parsed with 0 as the fallback, so 0 and any value that falls back to it hide the
            // row.
            int currenttype = StringUtils.parseInt(cancelReasonType, 0);
            if (currenttype == 0) {
                ll_cancel_type.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.GONE);
                // Only this hidden branch clears the label; the final else hides the row but
                // leaves any earlier text.
                tv_cancel_type.setText("");
            } else if (currenttype == 10) {
                tv_cancel_type.setText("无报价取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 20) {
                tv_cancel_type.setText("委托方取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 30) {
                tv_cancel_type.setText("承运方取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 40) {
                tv_cancel_type.setText("未安排车辆取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 50) {
                tv_cancel_type.setText("无法提货取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 60) {
                tv_cancel_type.setText("报价异议取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 70) {
                tv_cancel_type.setText("仓库无对应车号");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 80) {
                tv_cancel_type.setText("加工未完成");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 90) {
                tv_cancel_type.setText("其他原因取消");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 100) {
                tv_cancel_type.setText("货物少件");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 110) {
                tv_cancel_type.setText("货物破损/生锈");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 120) {
                tv_cancel_type.setText("型号不符");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 130) {
                tv_cancel_type.setText("未盖雨布");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 140) {
                tv_cancel_type.setText("吊装受损");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 150) {
                tv_cancel_type.setText("车祸货损");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 160) {
                tv_cancel_type.setText("提货延期");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 170) {
                tv_cancel_type.setText("交货延期");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 180) {
                tv_cancel_type.setText("意外延期");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 190) {
                tv_cancel_type.setText("车辆被扣");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else if (currenttype == 200) {
                tv_cancel_type.setText("车辆损坏");
                ll_cancel_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.VISIBLE);
            } else {
                ll_cancel_type.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_cancel_type, View.GONE);
            }
        }
        //处责方
        if (StringUtils.isBlankStrict(objectionActionType)) {
            ll_cancel_actiontype.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.GONE);
        } else {
            int currenttype = StringUtils.parseInt(objectionActionType, 0);
            if (currenttype == 0) {
                ll_cancel_actiontype.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.GONE);
            } else if (currenttype == 1) {
                tv_cancel_actiontype.setText("委托方");
                ll_cancel_actiontype.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.VISIBLE);
            } else if (currenttype == 2) {
                tv_cancel_actiontype.setText("承运方");
                ll_cancel_actiontype.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.VISIBLE);
            } else if (currenttype == 3) {
                tv_cancel_actiontype.setText("双方");
                ll_cancel_actiontype.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.VISIBLE);
            } else {
                ll_cancel_actiontype.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_cancel_actiontype, View.GONE);
            }
        }
        // Reads back the visibilities just set above. When all four rows are GONE, the scroll view
        // is swapped for the empty layout with the 暂无取消原因 (no cancel reason) message.
        if (ll_cancel_handlerreason.getVisibility() == View.GONE && ll_cancel_remark.getVisibility() == View.GONE && ll_cancel_type.getVisibility() == View.GONE && ll_cancel_actiontype.getVisibility() == View.GONE) {
            sc_view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(sc_view, View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
            tv_empty_text.setText("暂无取消原因");
        } else {
            sc_view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sc_view, View.VISIBLE);
            //设置距离底部10dp
            ll_content.setPadding(0, 0, 0, Tools.dp2px(10f));
            ll_empty.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-applies the remark to the collapsible view; tv is only assigned in initViews, so this
     * needs the views to have been bound.
     */
    private void refreshView() {
        tv.setDesc(remarks, TextView.BufferType.NORMAL);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Collapse and expand callbacks from the remark view change nothing else on this page.
     */
    @Override
    public void packupFromDescOp() {

    }

    @Override
    public void setHighFromDescOp() {

    }
}
