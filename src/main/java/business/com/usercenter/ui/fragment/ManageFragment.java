/*
 * Shows a paged list of member accounts for one of three account kinds, chosen by the
 * "TRANSACTION_DETAIL_ARG" argument (mType 1, 2 or 3), and lets the user unbind an entry.
 * Pull-to-refresh and load-more call loadData, which picks the page index; list replies arrive
 * with code 50 and notifyCarData merges them into list. Confirming an unbind opens the loading
 * dialog and sends a removal request. Replies with codes 56, 57 and 58 close the dialog, reload
 * the list and post a matching EventManageType; for 57 and 58 the user is logged out instead when
 * mUnbingPhone equals the stored account.
 */
package business.com.usercenter.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.ManagerAdapter;
import business.com.usercenter.dialog.UnBindDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.basebiz.bean.manager.ResponseAccountListBean;
import com.zg.basebiz.event.EventManageType;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/***
 * 成员管理
 */
public class ManageFragment extends LazyFragment implements IBaseView, XRecyclerView.LoadingListener {

    private XRecyclerView xRecyclerView;
    private EmptyLayout emptyLayout;
    private ManagerAdapter managerAdapter;
    private ArrayList<AccountDto> list;
    /**
     * Current page number, starting at 1. loadData advances or resets it, and showErrorMsg steps
     * it back when a load-more fails.
     */
    private int index = 1;
    /**
     * Set once a list reply has been applied, or when the first lazy load found no network; after
     * that lazyLoad does nothing.
     */
    private boolean isFirst;
    /**
     * Becomes false when a page brings fewer than 10 items; loadData advances the page only while
     * it is true.
     */
    private boolean hasNextPage = true;
    private int requestType = 1;
    /**
     * 0 before any reload, 1 for pull-to-refresh, 2 for load-more. Values 0 and 1 replace the list
     * contents; 2 appends.
     */
    private int refreshType = 0;
    private int mType;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Phone of the account chosen for unbinding in modes 2 and 3; it is compared with the stored
     * account after a 57 or 58 success.
     */
    private String mUnbingPhone = "";

    /**
     * Filled when the router's injector runs; unbind replies use it to log the user out.
     */
    @Autowired
    IUserInfoService userInfoService;

    @Override
    public void showErrorMsg(int type, String errorCode, String msg) {
        switch (type) {
            case 50:
                xRecyclerView.refreshComplete();
                // A failed load-more steps index back, e.g. from 3 to 2, so the next load-more
                // asks for page 3 again.
                if (2 == refreshType && index > 1) {
                    index -= 1;
                    xRecyclerView.loadMoreComplete(hasNextPage);
                }
                ToastUtils.toast(msg);
                // With nothing loaded, the no-data text is shown with type 9; otherwise type 4 is
                // set, the same type notifyCarData uses for a non-empty list.
                if (CollectionUtils.isEmpty(list)) {
                    emptyLayout.setNoDataContent("暂无数据");
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                break;
            case 56:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
            case 57:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
            case 58:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
            default:
                break;
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse result, int type) {
        switch (type) {
            case 50:
                xRecyclerView.refreshComplete();
                notifyCarData(result);
                break;
            case 56:
                dismissLoadingDialog();
                xRecyclerView.setRefreshing();
                EventBusUtils.post(new EventManageType(56));
                break;
            case 57:
                dismissLoadingDialog();
                // If the removed phone equals the stored login account, the user is logged out;
                // otherwise the list reloads and an event with the same code is posted.
                if (((String) SharedPreferencesHelper.get("useraccount", "")).equals(mUnbingPhone)) {
                    userInfoService.userLogout();
                } else {
                    xRecyclerView.setRefreshing();
                    EventBusUtils.post(new EventManageType(57));
                }
                break;
            case 58:
                dismissLoadingDialog();
                if (((String) SharedPreferencesHelper.get("useraccount", "")).equals(mUnbingPhone)) {
                    userInfoService.userLogout();
                } else {
                    xRecyclerView.setRefreshing();
                    EventBusUtils.post(new EventManageType(58));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_user;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so onEventMainThread receives events
        // only while the view exists.
        EventBusUtils.register(this);
        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);

        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Offline, the layout shows type 2 and switches to type 1 after 300 ms; online it
                // shows type 2 and starts the list's refresh.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);

                } else {
                    emptyLayout.setErrorType(2);
                    xRecyclerView.setRefreshing();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Selects which account list is loaded and which unbind request is sent. It defaults to 0
        // when the argument is absent, and 0 matches none of the branches.
        mType = getArguments().getInt("TRANSACTION_DETAIL_ARG", 0);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        managerAdapter = new ManagerAdapter(mBaseActivity, list);
        // Replaces the layout manager set in initViews; mLinearLayoutManager is kept so
        // notifyCarData can scroll to the top.
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(managerAdapter);

        managerAdapter.setOnItemClickListener(new ManagerAdapter.onItemClickListener() {
            @Override
            public void onUnBindItemClick(View view, int position) {
                UnBindDialogFragment unBindDialogFragment = UnBindDialogFragment.newInstance(mType);
                FragmentManager ft = getChildFragmentManager();
                unBindDialogFragment.show(ft, "");
                VdsAgent.showDialogFragment(unBindDialogFragment, ft, "");
                unBindDialogFragment.setOnUnBindListener(new UnBindDialogFragment.UnBindListener() {
                    @Override
                    public void onConfirmCallback() {
                        // position is the one captured when the unbind button was clicked; it is
                        // looked up in list only when the dialog is confirmed.
                        String id = list.get(position).getId();
                        // Mode 1 sends the admin request and leaves mUnbingPhone unchanged; modes
                        // 2 and 3 record the phone first for the logout check.
                        if (mType == 1) {
                            removeAdminAccountData(id);
                        } else {
                            if (mType == 2) {
                                mUnbingPhone = list.get(position).getMobilePhone();
                                removeNormalAccountData(id);
                            } else if (mType == 3) {
                                mUnbingPhone = list.get(position).getMobilePhone();
                                removeDriverAccountData(id);
                            }
                        }
                    }

                    @Override
                    public void onCancleCallBack() {

                    }
                });
            }
        });

    }


    @Override
    protected void lazyLoad() {
        // Offline, it shows the error layout and sets isFirst, so later calls do not retry.
        // Online, it starts a refresh, and isFirst is set once that reply is applied.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ((EmptyLayout) findViewById(R.id.error_layout)).setErrorType(1);
                isFirst = true;
            } else {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }
        }
    }


    /**
     * 数据处理
     */
    private void notifyCarData(BaseResponse result) {
        try {
            List<AccountDto> datas = new ArrayList<>();
            // A reply of another type makes the cast throw; the catch below then shows the
            // server-error toast.
            ResponseAccountListBean responseAccountListBean = (ResponseAccountListBean) result;
            if ("1".equals(responseAccountListBean.getSuccess())) {
                if (responseAccountListBean != null) {
                    datas = responseAccountListBean.getAccountList();
                }
                if (datas != null) {
                    // A full page is 10 items. Fewer items, or a null list, means no further page,
                    // so 7 items sets hasNextPage false.
                    hasNextPage = datas.size() >= 10 ? true : false;
                } else {
                    hasNextPage = false;
                }

                // Refresh replies replace the contents; load-more replies (refreshType 2) are
                // appended.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    isFirst = true;
                }
                if (datas != null) {
                    list.addAll(datas);
                    managerAdapter.notifyDataSetChanged();
                }

                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Tells the list whether more can be loaded, based on the page just received.
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After page 1 loads, the list scrolls back to the first item.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(responseAccountListBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            // Marks the next reply as a replacement; the value stays until the next refresh or
            // load-more changes it.
            refreshType = 1;
            loadData(requestType);
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, there is no network check here; a failed reply with code 50 rolls
        // index back in showErrorMsg.
        refreshType = 2;
        loadData(requestType);
    }


    /**
     * Events 51, 52 and 53 reload the list; other codes are ignored, including the 56 to 58 this
     * fragment posts.
     */
    public void onEventMainThread(EventManageType event) {
        switch (event.getmType()) {
            case 51:
                xRecyclerView.setRefreshing();
                break;
            case 52:
                xRecyclerView.setRefreshing();
                break;
            case 53:
                xRecyclerView.setRefreshing();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新加载数据
     */
    private void loadData(int loadType) {
        // Load-more with a next page moves from page n to n+1; every other call, including
        // load-more after the last page, restarts at 1.
        if (2 == refreshType && hasNextPage) {
            index += 1;
        } else {
            index = 1;
        }
        String type = "";
        // Maps the mode to the server's type string: 1 to "1", 2 to "0", 3 to "2"; any other mode
        // sends an empty type.
        if (mType == 1) {
            type = "1";
        } else if (mType == 2) {
            type = "0";
        } else if (mType == 3) {
            type = "2";
        }
        UserInfoRequest.getInstance().getManagerAccountList(index, type, this);
    }

    /**
     * 删除手机端管理员
     */
    private void removeAdminAccountData(String id) {
        showDefaultLoadingDialog();
        UserInfoRequest.getInstance().closeAdminAccount(id, this);
    }

    /**
     * 取消注册运送员
     */
    private void removeDriverAccountData(String id) {
        showDefaultLoadingDialog();
        UserInfoRequest.getInstance().unbindDriverAccount(id, this);
    }

    /**
     * 取消注册成员
     */
    private void removeNormalAccountData(String id) {
        showDefaultLoadingDialog();
        UserInfoRequest.getInstance().unbindNormalAccount(id, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment from the request singleton it was handed to in loadData and the
        // remove methods.
        UserInfoRequest.getInstance().detachView(this);
        EventBusUtils.unregister(this);
    }
}
