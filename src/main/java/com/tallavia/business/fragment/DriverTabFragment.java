/*
 * Shows the user's drivers as a paged list of 10 per page in a pull-to-refresh recycler and runs
 * driver actions (delete, apply, unbind, cancel, add or edit) against the server. Every request
 * goes through DataManagementCenter with an integer kind, and apiSuccessResp and showErrorMsg
 * branch on that kind: 0 is the list, 1 add or update, 2 delete, 5 to 7 apply, unbind and cancel.
 * The fields index, refreshType, postion and operateType carry state from the call that sends a
 * request to the callback that handles its answer. initData uses the recycler found in initViews,
 * so initViews must run first. Successful edits post EventDriverState, which this fragment also
 * receives in onEventMainThread, and that triggers a refresh.
 */
package com.tallavia.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.tallavia.business.R;
import com.tallavia.business.adapter.DriverNewAdapter;
import com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment;
import com.tallavia.business.ui.CheckDriverInfoActivity;
import com.tallavia.business.ui.DriverAddActivity;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverAddResponBean;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.DriverResponseBean;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 司机库
 */

public class DriverTabFragment extends LazyFragment implements IBaseView, XRecyclerView.LoadingListener, AddOrUpdateDriverDialogFragment.OnClickConfirmListener {


    /**
     * Search box supplied from outside through setmEdtSearch; when it is set, its trimmed text
     * replaces keyword on every load.
     */
    private EditText mEdtSearch;
    /**
     * 1-based page number sent as pageIndex; loadData advances or resets it, and a failed
     * load-more steps it back.
     */
    private int index = 1;
    private EmptyLayout emptyLayout;
    /**
     * Passed to the adapter when it is built and changed in place before each
     * notifyDataSetChanged; positions from adapter callbacks index into it.
     */
    private ArrayList<DriverItem> list;
    private String keyword;
    private DataManagementCenter dataManagementCenter;
    /**
     * lazyLoad starts the first refresh only while this is false; it becomes true after a
     * replacing list response, or when the first show finds no network.
     */
    private boolean isFirst;
    private DriverNewAdapter driverAdapter;
    private XRecyclerView xRecyclerView;
    /**
     * True when the last page came back full (10 or more items); decides whether load-more
     * advances the page.
     */
    private boolean hasNextPage = true;

    private int requestType = 1;

    /**
     * "1" means the next add/update request and its response are treated as an update; any other
     * value means add.
     */
    private String operateType = "0";
    DriverInfoCallback driverInfoCallback;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * 1 for pull-to-refresh and 2 for load-more; 0 or 1 makes notifyCarData clear the list before
     * adding the page, while 2 appends.
     */
    private int refreshType = 0;

    /**
     * Row targeted by the last delete, apply, unbind or cancel request; the kind 2 and kind 4
     * handlers read it back, so it must still point at that row when the response arrives.
     */
    private int postion = 0;
    /**
     * Read by the kind 4 handler: enabledStatus "1" re-enables the row, "0" disables it and stores
     * this remark.
     */
    private String disableRemark;
    private String enabledStatus;

    /**
     * Only kind 1 (add/update) and kind 0 (list) failures get extra handling; every other kind
     * just shows the message.
     */
    @Override
    public void showErrorMsg(int kind, String errorType, String errorMessage) {
        ToastUtils.toast(errorMessage);
        if (kind == 1) {
            // A failed add, not an update, also broadcasts the fixed action with message code
            // "104".
            if ("0".equals(operateType)) {
                Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment.intent.MESSAGE_RECEIVED");
                intent.putExtra("message", "104");
                getActivity().sendBroadcast(intent);
            }

            ToastUtils.toast(errorMessage);
        } else if (kind == 0 && isAdded()) {
            // Undoes the increment of a failed load-more: index 3 falls back to 2, so the next
            // load-more asks for page 3 again.
            if (refreshType == 2 && index > 1) {
                index--;
            }
            driverAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete(hasNextPage);
            // The empty layout shows state 4 when rows remain visible and state 9 when there are
            // none.
            if (list != null && list.size() != 0) {
                emptyLayout.setErrorType(4);
            } else {
                emptyLayout.setErrorType(9);
            }
            ToastUtils.toast(errorMessage);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse spaceBean, int kind) {
        // Kind 0 is a list page; refreshComplete stops the pull indicator, and notifyCarData stops
        // the load-more indicator.
        if (kind == 0) {
            xRecyclerView.refreshComplete();
            notifyCarData(spaceBean);
        } else if (kind == 1) {
            // Kind 1 answers AddOrUpdateDriver, so the response is cast to the add response type.
            String success = ((DriverAddResponBean) spaceBean).getSuccess();
            if ("1".equals(success)) {
                String userId=(String) SharedPreferencesHelper.get("userId", "");
                // Both branches post an EventDriverState that this fragment receives itself, so
                // the list is reloaded after an edit (state 1) or an add (state 3).
                if ("1".equals(operateType)){
                    EventBusUtils.post(new EventDriverState(1));
                    ToastUtils.toast("修改成功");
                }else {
                    EventBusUtils.post(new EventDriverState(3));
                    Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment.intent.MESSAGE_RECEIVED");
                    intent.putExtra("message","103");
                    getActivity().sendBroadcast(intent);
                    ToastUtils.toast("添加成功");
                }

            }
        } else if (kind == 2) {
            try {
                if ("1".equals(spaceBean.getSuccess())) {
                    ToastUtils.toast("删除成功");
                    // Removes the first element equal to the item at the recorded position, then
                    // tells the callback that one driver was deleted.
                    list.remove(list.get(postion));
                    if (driverInfoCallback != null) {
                        driverInfoCallback.driverDeleteNumber(1);
                    }
                    driverAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A wrong response type or a position no longer in the list lands here and shows
                // the generic server error.
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else if (kind == 3) {
            try {
                if ("1".equals(spaceBean.getSuccess())) {
                    ToastUtils.toast("邀请成功");
                    EventBusUtils.post(new EventDriverState(3));
                }
            } catch (Exception e) {
            }
        } else if (kind == 4) {
            try {
                if ("1".equals(spaceBean.getSuccess())) {
                    // The row object is updated in place from the recorded position rather than
                    // reloaded.
                    DriverItem driverItem = list.get(postion);
                    if ("1".equals(enabledStatus)) {
                        ToastUtils.toast("启用成功");
                        driverItem.setEnabled("1");
                    } else if ("0".equals(enabledStatus)) {
                        ToastUtils.toast("禁用成功");
                        driverItem.setEnabled("0");
                        driverItem.setDisableRemark(disableRemark);
                        // Disabling, unlike enabling, also broadcasts message code "303" on the
                        // same action used for add results.
                        Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment.intent.MESSAGE_RECEIVED");
                        intent.putExtra("message","303");
                        getActivity().sendBroadcast(intent);
                    }
                    list.set(postion, driverItem);
                    driverAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        } else if (kind == 5) {
            // Apply, unbind and cancel answers do not patch the row; the whole list is refreshed
            // so it shows the server's status.
            ToastUtils.toast("申请成功");
            xRecyclerView.setRefreshing();
        } else if (kind == 6) {
            ToastUtils.toast("解绑成功");
            xRecyclerView.setRefreshing();
        } else if (kind == 7) {
            ToastUtils.toast("撤回成功");
            xRecyclerView.setRefreshing();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_item;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it, onEventMainThread never receives
        // driver state events.
        EventBusUtils.register(this);

        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        // This manager is replaced in initData by mLinearLayoutManager, the one used for scrolling
        // to the top.
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Tapping the empty layout retries the load when online; offline it shows state 2, then
        // returns to state 1 after 300 ms.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    xRecyclerView.setRefreshing();
                } else {
                    emptyLayout.setErrorType(2);
                    // Created on the main thread inside onClick, so the delayed runnable runs
                    // there as well.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<>();
        // Kept in a field because notifyCarData passes it to Util.moveToPosition after page 1
        // loads.
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        driverAdapter = new DriverNewAdapter(mBaseActivity, list);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new DriverNewAdapter.onItemClickListener() {
            @Override
            public void onUpdateItemClick(final View view, final DriverItem item) {
                operateType = "1";
                Intent intent = new Intent(getActivity(), DriverAddActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                intent.putExtra("userDriverId", String.valueOf(item.getUserDriverId()));
                bundle1.putSerializable("driverInfo", item);
                intent.putExtra("bundle", bundle1);
                startActivity(intent);
            }

            @Override
            public void onApplyForItemClick(View view, int postion) {
                // The adapter's position argument indexes directly into list, like every other
                // handler here.
                driverApplyAuth(postion);
            }

            @Override
            public void onUnbindItemClick(View view, final int postion) {
                // Unbind is sent only after the user confirms in the dialog; cancelling sends
                // nothing.
                new SimpleMsgDialog().setMessage("请确认该司机是否要解绑？").setPositive("确定", (fragment) -> {
                    fragment.dismiss();
                    unbindDriver(postion);
                })
                        .setNegative("取消", null).show(getChildFragmentManager());
            }

            @Override
            public void onCancelClick(View view, int postion) {
                cancelDriverAuth(postion);
            }

            @Override
            public void onCheckItemClick(View view, final int postion) {
                // The detail screen is opened with the same bundle layout as the editor and also
                // switches operateType to update.
                operateType = "1";
                Intent intent = new Intent(getActivity(), CheckDriverInfoActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                intent.putExtra("userDriverId", String.valueOf(list.get(postion).getUserDriverId()));
                bundle1.putSerializable("driverInfo", list.get(postion));
                intent.putExtra("bundle", bundle1);
                startActivity(intent);
            }

        });
    }

    public void setDriverInfoCallback(DriverInfoCallback driverInfoCallback) {
        this.driverInfoCallback = driverInfoCallback;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Records the position and sends a kind 2 request; the row is removed only when the server
     * reports success.
     */
    public void deleteDriver(int postion) {
        this.postion = postion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId", "driverId"};
        String[] value = new String[]{userId, list.get(postion).getUserDriverId()};
        dataManagementCenter.getData(Api.delDriver(key, value), DataType.net, 2, true);
    }

    public void setmEdtSearch(EditText mEdtSearch) {
        this.mEdtSearch = mEdtSearch;
    }

    @Override
    protected void lazyLoad() {
        // Offline on the first show, isFirst is set so later shows do not retry on their own; the
        // empty layout's tap handler retries instead.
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


    long startTime = 0L;

    /**
     * A load-more (page 2) moves to the next page only while hasNextPage is true; anything else
     * restarts at page 1, for example index 4 becomes 1 on a pull-to-refresh.
     */
    private void loadData(int pageIndex, int page) {
        startTime = System.currentTimeMillis();

        // 2 = load more, anything else restarts from the first page
        if (2 == page && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        if (mEdtSearch != null) {
            // Blank or whitespace-only input sends an empty keyword; otherwise the trimmed text
            // overrides any keyword set by setKeyword or by a search event.
            if (StringUtils.isBlankStrict(mEdtSearch.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = mEdtSearch.getText().toString().trim();
            }
        }
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId", "pageSize", "pageIndex", "keyword"};
        // The page size "10" matches the threshold notifyCarData uses to decide whether another
        // page exists.
        String[] value = new String[]{userId, "10", index + "", keyword};
        dataManagementCenter.getData(Api.queryDriverList(key, value), DataType.net, 0, true);
    }

    private void driverApplyAuth(int position) {
        this.postion = position;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId", "userDriverId", "mobilePhone", "name"};
        // Sends the row's driver id, phone and name; the answer arrives as kind 5.
        String[] value = new String[]{userId, list.get(position).getUserDriverId(), list.get(position).getMobilePhone(), list.get(position).getDriverName()};
        dataManagementCenter.getData(Api.driverApplyAuth(key, value), DataType.net, 5, true);
    }

    private void unbindDriver(int postion) {
        this.postion = postion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId", "userDriverId"};
        String[] value = new String[]{userId, list.get(postion).getUserDriverId()};
        dataManagementCenter.getData(Api.unbindDriver(key, value), DataType.net, 6, true);
    }

    private void cancelDriverAuth(int postion) {
        this.postion = postion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId", "userDriverId"};
        String[] value = new String[]{userId, list.get(postion).getUserDriverId()};
        dataManagementCenter.getData(Api.cancelDriverAuth(key, value), DataType.net, 7, true);
    }

    private void notifyCarData(BaseResponse spaceBean) {
        try {
            ArrayList<DriverItem> cars = new ArrayList<>();
            // The whole body sits in the try, so a cast failure, including a parent that is not a
            // CarFragment, shows the server-error toast.
            DriverResponseBean carInfoBean = (DriverResponseBean) spaceBean;
            String successState = carInfoBean.getSuccess();
            if ("1".equals(successState)) {
                cars = carInfoBean.getDrivers();
                String notSignedContractInfoText = carInfoBean.getNotSignedAuthedDriverListText();
                // A non-empty notice text makes the parent CarFragment show its bottom view with
                // that text; otherwise the view is hidden.
                if (notSignedContractInfoText != null && !"".equals(notSignedContractInfoText)) {
                    CarFragment carFragment = ((CarFragment) getParentFragment());
                    carFragment.showottomView(true, notSignedContractInfoText);
                } else {
                    CarFragment carFragment = ((CarFragment) getParentFragment());
                    carFragment.showottomView(false, "");
                }
                // Copies the response-level display flags onto each item so each row can read them
                // from its own item.
                for (DriverItem  driverItem:cars){
                    driverItem.setIsShowDriverAuthStatus(carInfoBean.getIsShowDriverAuthStatus());
                    driverItem.setIsShowDriverContractStatus(carInfoBean.getIsShowDriverContractStatus());
                }
                // Only page 1 reports the total, so load-more pages do not call driverTotalNumber
                // again.
                if (driverInfoCallback != null && index == 1) {
                    driverInfoCallback.driverTotalNumber(carInfoBean.getDriverTotal());
                }
                // Example: a page of 10 keeps hasNextPage true; a page of 7 sets it false.
                hasNextPage = cars.size() >= 10;
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    isFirst = true;
                }
                list.addAll(cars);
                driverAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After a first-page load the list scrolls back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                // A non-success answer rolls back a load-more page number the same way a network
                // failure does.
                if (refreshType == 2 && index > 1) {
                    index--;
                }
                ToastUtils.toast(carInfoBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onRefresh() {
        refreshType = 1;
        // Offline, the pull indicator is stopped and no request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            loadData(requestType, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more does not check the network; a failure comes back through showErrorMsg kind 0.
        refreshType = 2;
        loadData(requestType, 2);
    }

    @Override
    public void onClickDriverCancel() {
    }

    /**
     * States 1 to 3 reload the list, 4 searches with the event's keyword (the search box still
     * wins if it is set), and 5 adds the event's driver.
     */
    public void onEventMainThread(EventDriverState event) {
        int state = event.getState();
        switch (state) {
            case 1://编辑司机成功 刷新
                xRecyclerView.setRefreshing();
                break;
            case 2:
                xRecyclerView.setRefreshing();
                break;
            case 3:
                xRecyclerView.setRefreshing();
                break;
            // This path calls loadData directly and leaves refreshType unchanged.
            case 4: //搜索 关键字搜索
                keyword = event.getKeyWord();
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    xRecyclerView.refreshComplete();
                } else {
                    loadData(requestType, 1);
                }
                break;
            case 5: //新增
                operateType = "0";
                AddOrUpdateDriver(event.getDriverItem());
                break;
        }
    }

    @Override
    public void onClickDriverConfirm(DriverItem driverItem, String mAdmin) {
        AddOrUpdateDriver(driverItem);
    }

    /**
     * An update sends the driver id along with name and phone; an add leaves it out. Both report
     * back as kind 1.
     */
    private void AddOrUpdateDriver(DriverItem driverItem) {
        if ("1".equals(operateType)) {
            String[] argsKey = {"userId", "driverId", "driverName", "driverTelephone"};
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String[] argsValue = {userId, driverItem.getUserDriverId(), driverItem.getDriverName(), driverItem.getDriverTelephone()};
            dataManagementCenter.getData(Api.getUpdateDriver(argsKey, argsValue), DataType.net, 1, true);
        } else {
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String[] argsKey = {"userId", "driverName", "driverTelephone"};
            String[] argsValue = {userId, driverItem.getDriverName(), driverItem.getDriverTelephone()};
            dataManagementCenter.getData(Api.getAddDriver(argsKey, argsValue), DataType.net, 1, true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Detaching the view from the data center follows the event-bus unregister in teardown.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }

    }

    /**
     * Implemented by the host: driverTotalNumber gets the server's total string after each page-1
     * load, and driverDeleteNumber gets 1 after each successful delete.
     */
    public interface DriverInfoCallback {
        void driverTotalNumber(String driverTotal);

        void driverDeleteNumber(int size);
    }


}
