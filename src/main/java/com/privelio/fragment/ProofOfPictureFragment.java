/*
 * Shows groups of order images in an XRecyclerView through BillIamgeAdapter. Lists come from
 * setData or from EventOrderPicList events; both replace mList and rebuild the view with
 * refreshView, which also runs each time the page becomes visible. The recycler is looked up only
 * when a CustomViewPager was set before initViews, and until then refreshView returns without
 * drawing. Event bus registration happens in initViews and is undone in onDestroyView.
 */
package com.privelio.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.orderbusiness.R;

import com.privelio.adapter.BillIamgeAdapter;
import com.privelio.cysinterface.ICallBack;
import com.privelio.view.viewpager.CustomViewPager;
import com.zg.basebiz.bean.order.OrderImageTypeList;
import com.zg.basebiz.event.EventOrderPicList;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.LazyFragment;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProofOfPictureFragment extends LazyFragment implements XRecyclerView.LoadingListener, ICallBack {

    private CustomViewPager customViewPager;
    private XRecyclerView mRecyclerView;
    /**
     * Starts as an empty list and is replaced, not appended to, by setData and by events.
     */
    List<OrderImageTypeList> mList = new ArrayList<>();
    BillIamgeAdapter mAdapter;

    public void setCustomViewPager(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    /**
     * Keeps the given list reference. If the recycler is not bound yet, nothing is drawn until a
     * later refreshView, for example when the page becomes visible.
     */
    public void setData(List<OrderImageTypeList> mList) {
        this.mList = mList;
        refreshView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proofofpicture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        //注册刷新监听
        EventBusUtils.register(this);
        if (customViewPager != null && mRootView != null) {
            // Registers this page's root view with the pager at index 3.
            customViewPager.setObjectForPosition(mRootView, 3);
            mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs on the main thread for EventOrderPicList posts; the event's list replaces the current
     * one.
     */
    public void onEventMainThread(EventOrderPicList eventOrderPicList) {
        mList = eventOrderPicList.getOrderImageTypeLists();
        refreshView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViews.
        EventBusUtils.unregister(this);
    }


    @Override
    public void onLoadMore() {

    }

    /**
     * Rebuilds everything on each call: a new layout manager, a new adapter over the current
     * mList, and the recycler settings reapplied.
     */
    private void refreshView() {
        // With no recycler bound yet (no pager set, or called before initViews), there is nothing
        // to draw.
        if (mRecyclerView == null) {
            return;
        }
        LinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(getContext());
        mAdapter = new BillIamgeAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
        // Sets a pending scroll to item 0 with 0 px offset. It is applied on the first layout
        // after the manager is attached.
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoaddingMoreProgressStyle(4);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.loadMoreComplete(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the list is rebuilt and the view returns to item 0.
        if (isVisibleToUser) {//加载数据
            refreshView();
        }
    }

    @Override
    public void callback(int index) {

    }
}
