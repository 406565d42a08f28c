/*
 * Shows an order's remark in a collapsible text view inside a scroll view, or an empty layout when
 * there is no remark. The text comes from setData, and a "Remark" fragment argument replaces it
 * when the views are bound. Views are bound only if a CustomViewPager was set before initViews,
 * which also registers the root view at page 0. A broadcast receiver registered in onCreate
 * listens for MESSAGE_RECEIVED_ACTION and redraws the views from the stored text; onDestroy
 * unregisters it.
 */
package com.privelio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zg.common.util.Tools;

public class OrderDetailRemarkFragment extends LazyFragment implements CollapsibleTextView.OnClickDescOpListener {
    private LinearLayout ll_content,ll_empty;
    private ScrollView sc_view;
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver's filter matches only this exact action string, so a sender has to use this
     * constant.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.itap.view.remark.intent.MESSAGE_RECEIVED";
    private CustomViewPager customViewPager;
    private CollapsibleTextView tv;
    private OnCalculateHighRemarkListener onCalculateHighListener;
    /**
     * Starts empty, so when neither setData nor a Remark argument supplies text, initViews picks
     * the empty layout.
     */
    private String remarks = "";

    public void setCustomViewPager(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    // 定义接口
    public interface OnCalculateHighRemarkListener {
        void calculateHighByRemark(int height);
    }

    // 设置回调
    public void setOnCalculateHighListener(OnCalculateHighRemarkListener onCalculateHighListener) {
        this.onCalculateHighListener = onCalculateHighListener;
    }

    /**
     * Only stores the text; it reaches the views when initViews runs or when a broadcast triggers
     * refreshView.
     */
    public void setData(String remark) {
        remarks = remark;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detailremark;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration goes through getActivity(), and the host activity is already attached by
        // the time onCreate runs.
        registerMessageReceiver();
    }

    @Override
    protected void initViews() {
        // A Remark argument wins over text given earlier through setData; its value is cast to
        // String.
        if (getArguments() != null) {
            remarks = (String) getArguments().get("Remark");
        }
        if (customViewPager != null && mRootView != null) {
            customViewPager.setObjectForPosition(mRootView, 0);
            ll_content = (LinearLayout) findViewById(R.id.ll_remarkcontent);
            sc_view = (ScrollView) findViewById(R.id.sc_view);
            ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
            // Empty text hides the scroll view and shows the empty layout. Otherwise the scroll
            // view is shown, and the content gets a 10 dp bottom padding converted to pixels by
            // Tools.dp2px.
            if(remarks.equals("")){
                sc_view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(sc_view, View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
            }else{
                sc_view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(sc_view, View.VISIBLE);
                ll_content.setPadding(0, 0, 0, Tools.dp2px(10.0F));
                ll_empty.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
            }

            tv = (CollapsibleTextView) findViewById(R.id.desc_collapse_tv);
            // The click listener and text are set only for a non-empty remark, which matches the
            // else branch above.
            if (!TextUtils.isEmpty(remarks)) {
                tv.setOnClickDescOpListener(this);
                tv.setDesc(remarks, TextView.BufferType.NORMAL);

            }

        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 备注刷新广播接收器
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            intent.getStringExtra("message");
            // Redraws from the stored remarks field; the intent's extra does not change it.
            refreshView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where registerMessageReceiver never ran.
        if (mMessageReceiver != null) {
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * 刷新备注显示
     */
    private void refreshView() {
        // Uses the same rule as initViews, but TextUtils.isEmpty also treats null as empty: a null
        // remark leaves the scroll view GONE and the empty layout VISIBLE. The views must already
        // be bound by initViews.
        int contentVisibility = TextUtils.isEmpty(remarks) ? View.GONE : View.VISIBLE;
        int emptyVisibility = TextUtils.isEmpty(remarks) ? View.VISIBLE : View.GONE;
        sc_view.setVisibility(contentVisibility);
        VdsAgent.onSetViewVisibility(sc_view, contentVisibility);
        ll_empty.setVisibility(emptyVisibility);
        VdsAgent.onSetViewVisibility(ll_empty, emptyVisibility);
        if (!TextUtils.isEmpty(remarks)) {
            ll_content.setPadding(0, 0, 0, Tools.dp2px(10.0F));
            tv.setOnClickDescOpListener(this);
        }
        // The text is set even when empty, which clears a remark shown earlier.
        tv.setDesc(remarks, TextView.BufferType.NORMAL);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void setHighFromDescOp() {

    }

    @Override
    public void packupFromDescOp() {
    }

    /**
     * Each call creates a new receiver and stores it in mMessageReceiver, which onDestroy later
     * unregisters. The filter carries SYSTEM_HIGH_PRIORITY and this fragment's single action.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }
}
