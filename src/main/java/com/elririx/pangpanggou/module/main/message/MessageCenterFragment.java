/*
 * Shows the paged message list. Pull-to-refresh and load-more call the view model, and its
 * LiveData then fill the adapter and close the refresh layout's indicators. The unread total from
 * each list response is copied into the activity-scoped MainViewModel, so the bottom tab badge
 * follows the list. onResume re-reads the notification setting and reloads from the first page
 * each time the screen comes back.
 */
package com.elririx.pangpanggou.module.main.message;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.widget.BaseFragment;
import com.zg.common.util.IntentActionUtils;
import com.zg.router.utils.RouteConstant;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.databinding.FragmentMessageCenterBinding;
import com.elririx.pangpanggou.module.main.MainViewModel;

/**
 * 消息中心（首页第3个tab）
 */
@Route(path = RouteConstant.MAIN_MESSAGE_CENTER_FRAGMENT)
public class MessageCenterFragment extends BaseFragment<FragmentMessageCenterBinding> {

    private MessageViewModel viewModel;
    private MessageAdapter adapter;

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void doBusiness() {
        // Scoped to this fragment, so the list state goes away with it; MainViewModel is fetched
        // from the activity instead.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mBinding.setViewModel(viewModel);

        adapter = new MessageAdapter();
        mBinding.rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvMessage.setAdapter(adapter);
        // Both listeners only send a request; the view model's LiveData close the indicator once
        // the answer arrives.
        mBinding.refreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        mBinding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadMore());

        initObserver();
    }

    private void initObserver() {
        viewModel.msgListLd.observe(getViewLifecycleOwner(), list -> adapter.setNewData(list));
        viewModel.noMoreDataLd.observe(getViewLifecycleOwner(), noMore -> mBinding.refreshLayout.setNoMoreData(noMore));
        // The flag does not say which request ended, so refresh and load-more are both finished
        // with the same success value.
        viewModel.loadFinishOb.observe(getViewLifecycleOwner(), success -> {
            mBinding.refreshLayout.finishRefresh(success);
            mBinding.refreshLayout.finishLoadMore(success);
        });
        // 未读数同步到底部tab角标
        viewModel.unreadCountLd.observe(getViewLifecycleOwner(), count -> {
            // Looked up on every update; when it is null, the count is not forwarded.
            MainViewModel mainViewModel = getActivityViewModel(MainViewModel.class);
            if (mainViewModel != null) {
                mainViewModel.unReadMsgCount.postValue(count);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从系统设置返回后刷新通知开关提示
        viewModel.isNotificationEnable.setValue(IntentActionUtils.isNotificationEnabled());
        // Runs on every return to the screen and resets paging to page 1.
        viewModel.refresh();
    }
}
