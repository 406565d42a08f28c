/*
 * Shows the carrier payee entries of an order in a recycler list and switches between an empty
 * layout and a content layout. Entries arrive through setData or through an EventContractInfo
 * delivered on the main thread, using the event bus registration made in initViews. Both paths
 * append the bean's payee list to the one list the adapter was built on, then notify the adapter.
 * initViews has to run before either data path because it creates that list. Views are bound only
 * when a CustomViewPager was set first, and the empty/content choice is applied only while the
 * page is visible to the user.
 */
package com.privelio.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.adapter.ContactsInfoAdapter;
import com.privelio.view.viewpager.CustomViewPager;
import com.zg.basebiz.bean.OrderPayeeInfo;
import com.zg.basebiz.bean.order.ContractInfoBean;
import com.zg.basebiz.event.EventContractInfo;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.LazyFragment;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class OrderDetailContactsFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    private TextView tv_accept;//收货方名称
    private TextView tv_accept_phone;
    private TextView tv_accept_call;
    private TextView tv_name;//运输方名称
    private TextView tv_phone;
    private TextView tv_call;
    private TextView bank_name;
    private TextView account_name;
    private TextView account_num;
    private TextView account_status;
    private LinearLayout ll_empty;//无数据
    private LinearLayout ll_content;//有数据
    private LinearLayout ll_parent;
    private LinearLayout ll_shouhuofang,ll_fahuofang;
    private View line_contact;

    private String newStatus = "";
    private XRecyclerView mRecylerView;
    private CustomViewPager customViewPager;
    private OnCalculateHighListener onCalculateHighListener;
    ContactsInfoAdapter mAdapter;

    private ContractInfoBean bean;
    /**
     * The same instance is handed to ContactsInfoAdapter, so changes made here show up after
     * notifyDataSetChanged; it stays null until initViews creates it.
     */
    private ArrayList<OrderPayeeInfo> carrierOrderPayeeInfoList;

    public void setCustomViewPager(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    /**
     * Appends rather than replaces: two calls with a bean holding 2 payees leave 4 entries. The
     * list and mAdapter from initViews must already exist.
     */
    public void setData(ContractInfoBean bean, String newStatus) {
        this.bean = bean;
        this.newStatus = newStatus;
        carrierOrderPayeeInfoList.addAll(bean.getCarrierOrderPayeeInfoList());
        mAdapter.notifyDataSetChanged();
        // When the page is off screen, visibility is left to setUserVisibleHint and applied once
        // the page becomes visible.
        if (getUserVisibleHint()) {
            setVisableView(ll_empty, carrierOrderPayeeInfoList.isEmpty());
            setVisableView(ll_content, !carrierOrderPayeeInfoList.isEmpty());
        }
    }

    // 定义接口
    public interface OnCalculateHighListener {
        void calculateHighByContacts(int height);
    }

    // 设置回调
    public void setOnCalculateHighListener(OnCalculateHighListener onCalculateHighListener) {
        this.onCalculateHighListener = onCalculateHighListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        //注册刷新监听
        EventBusUtils.register(this);
        // The list is created outside the pager check so the event handler can still append to it
        // when no pager was set and the views stay unbound.
        carrierOrderPayeeInfoList = new ArrayList<>();
        // Without a pager set before this runs, no views are bound and mAdapter stays null; the
        // event handler checks for that before notifying.
        if (customViewPager != null && mRootView != null) {
            // Registers this page's root view with the pager at index 1.
            customViewPager.setObjectForPosition(mRootView, 1);
            ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
            ll_content = (LinearLayout) findViewById(R.id.ll_content);
            ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
            bank_name = (TextView) findViewById(R.id.bank_name);
            account_name = (TextView) findViewById(R.id.account_name);
            account_num = (TextView) findViewById(R.id.account_num);
            account_status = (TextView) findViewById(R.id.account_status);
            mRecylerView = (XRecyclerView) findViewById(R.id.recycler_view);
            mRecylerView.setRefreshProgressStyle(22);
            mRecylerView.setLoaddingMoreProgressStyle(4);
            mRecylerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            mRecylerView.setLoadingListener(this);
            // Pull refresh is disabled; the onRefresh and onLoadMore callbacks registered above
            // have empty bodies in this class.
            mRecylerView.setPullRefreshEnabled(false);
            mRecylerView.loadMoreComplete(false);
            // The adapter holds the same list instance that setData and the event handler append
            // to.
            mAdapter = new ContactsInfoAdapter(getActivity(),carrierOrderPayeeInfoList);
            mRecylerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The event bus calls this on the main thread. Like setData, it stores the new status and bean
     * and appends the bean's payees to the existing entries.
     */
    public void onEventMainThread(EventContractInfo eventContractInfo) {
        this.newStatus = eventContractInfo.getNewStatus();
        this.bean = eventContractInfo.getContractInfoBean();
        carrierOrderPayeeInfoList.addAll(bean.getCarrierOrderPayeeInfoList());
        // Notification runs only once initViews has built the adapter, and any exception it throws
        // is ignored so the visibility update below still happens.
        try {
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){

        }
        if (getUserVisibleHint()) {
            setVisableView(ll_empty, carrierOrderPayeeInfoList.isEmpty());
            setVisableView(ll_content, !carrierOrderPayeeInfoList.isEmpty());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews.
        EventBusUtils.unregister(this);
    }


    /**
     * Does nothing for a null view. true gives VISIBLE and false gives GONE, and each change is
     * also reported to VdsAgent. An empty list therefore gives ll_empty VISIBLE and ll_content
     * GONE; exceptions are ignored.
     */
    private void setVisableView(View view, boolean isShow) {
        if (view != null) {
            try{
                if (isShow) {
                    view.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view, View.GONE);
                }
            }catch (Exception e){
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && carrierOrderPayeeInfoList != null && ll_empty != null && ll_content != null) {
            // Empty or content state is chosen when the page becomes visible, from the list
            // size, and again when data arrives while visible. The list and both layouts come
            // from initViews and may still be null.
            if(carrierOrderPayeeInfoList.size()==0){
                // With zero entries, the empty layout is shown and the content is hidden; the else
                // branch does the reverse, and VdsAgent is told of each change.
                ll_empty.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_content, View.GONE);
            }else{
                ll_empty.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_content, View.VISIBLE);
            }
        }
    }
}
