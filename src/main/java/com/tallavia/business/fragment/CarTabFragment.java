/*
 * Shows the user's vehicles as a paged, pull-to-refresh XRecyclerView list and runs the
 * per-vehicle actions (edit, delete, unbind, apply for and withdraw authentication) from the
 * adapter's item callbacks. Network calls go through DataManagementCenter or UserInfoRequest with
 * this fragment as the view, and results return to apiSuccessResp or showErrorMsg, told apart by
 * request code: 0 is a list page, 1 add or update, 2 delete, and 96, 97 and 98 each toast a result
 * and post EventCarState(1). Paging state (index, hasNextPage, refreshType) is shared by loadData,
 * notifyCarData and the error path, so refreshType must be set before loadData runs. EventCarState
 * events, including those this fragment posts itself, come back through onEventMainThread and
 * trigger reloads or an add.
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
import com.tallavia.business.adapter.CarNewAdapter;
import com.tallavia.business.dialog.AddOrUpdateCarDialogFragment;
import com.tallavia.business.ui.AuthCarActivity;
import com.tallavia.business.ui.CarAddActivity;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.car.VehiceResponseBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleResponseBean;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

// 车队Tab
public class CarTabFragment extends LazyFragment implements IBaseView, XRecyclerView.LoadingListener, AddOrUpdateCarDialogFragment.OnClickConfirmListener {

    /**
     * Created in initData with this fragment as its view and detached in onDestroy.
     */
    private DataManagementCenter dataManagementCenter;
    private CarNewAdapter carAdapter;
    /**
     * Backs carAdapter; it is changed in place (clear, addAll, remove) and the adapter is notified
     * after each change.
     */
    private ArrayList<Vehicle> list; // 车辆列表数据
    private EmptyLayout emptyLayout;
    /**
     * One-based page number. loadData adds one for a load-more and otherwise resets it to 1; a
     * failed load-more subtracts one in showErrorMsg. Example: page 2 shown, load-more asks for 3,
     * it fails, index returns to 2, and the next load-more asks for 3 again.
     */
    private int index = 1; // 分页请求起始页值
    /**
     * Once true, lazyLoad does nothing; it is set by a successful first or refresh load, or by
     * lazyLoad finding no network.
     */
    private boolean isFirst; // 是否已加载过数据
    /**
     * True only when the last page held at least 10 vehicles, the page size sent by loadData.
     */
    private boolean hasNextPage = true; // 下一页是否有数据
    private int requestType = 1;
    private String keyword = ""; // 查询关键字
    private XRecyclerView xRecyclerView; // 车辆列表View
    /**
     * Chooses the update or the add API in AddOrUpdateCar and how a request-code-1 result is
     * reported; the edit click sets "1" and event 5 sets "0".
     */
    private String operateType = "0"; // 0是添加操作 1是修改操作
    /**
     * notifyCarData replaces the list for 0 or 1 and appends for 2.
     */
    private int refreshType = 0; // 0第一次加载数据 1刷新数据 2加载更多
    /**
     * Optional host listener for vehicle and driver totals; every use is null-checked.
     */
    CarInfoCallBack carInfoCallBack;
    /**
     * Installed on the recycler in initData, replacing the manager set in initViews; both scroll
     * helpers read it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private int postion = 0; // 记录要操作的position
    private int deletePosition = 0; // 记录要删除的position

    @Override
    public void showErrorMsg(int tag, String responseInfo, String errorMsg) {
        // Tag 1 is an add or update failure. For a failed add, "102" is broadcast on the same
        // action that a successful add uses for "101".
        if (tag == 1) {
            if ("0".equals(operateType)) {
                Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment" + ".intent.MESSAGE_RECEIVED");
                intent.putExtra("message", "102");
                getActivity().sendBroadcast(intent);
            }
            ToastUtils.toast(errorMsg);
        } else if (tag == 0) {
            // Reverts the increment loadData made for this page, so the next load-more requests
            // the same page again.
            if (2 == refreshType && hasNextPage) {
                index -= 1;
            }
            // The response can arrive after the fragment is detached, when its views and resources
            // should not be touched.
            if (this.isAdded()) {
                carAdapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete(hasNextPage);
                // Same empty-state choice as notifyCarData: 4 when rows remain, 9 when none.
                if (null != list && list.size() != 0) {
                    emptyLayout.setErrorType(4); // 设置为有数据
                } else {
                    emptyLayout.setErrorType(9); // 设置为无数据
                }
                ToastUtils.toast(errorMsg);
            }
        } else {
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {

        if (requestCode == 0) {
            // Ends the pull indicator before the rows are rebuilt.
            xRecyclerView.refreshComplete();
            notifyCarData(response); // 刷新界面
        } else if (requestCode == 96) {
            ToastUtils.toast("解绑成功");
            // State 1 comes back through onEventMainThread and calls setRefreshing, so the list
            // reloads to show the new status.
            EventBusUtils.post(new EventCarState(1));
        } else if (requestCode == 97) {
            ToastUtils.toast("申请成功");
            EventBusUtils.post(new EventCarState(1));
        } else if (requestCode == 98) {
            ToastUtils.toast("撤回成功");
            EventBusUtils.post(new EventCarState(1));
        } else if (requestCode == 1) {
            // Code 1 is the add or update request sent by AddOrUpdateCar, whose result is read
            // here as VehiceResponseBean.
            VehiceResponseBean addCarBase = (VehiceResponseBean) response;
            if ("1".equals(addCarBase.getSuccess())) {
                if ("1".equals(operateType)) {
                    ToastUtils.toast("修改成功");
                    EventBusUtils.post(new EventCarState(1));
                } else {
                    // A successful add posts state 3, which reloads the list, and broadcasts
                    // "101".
                    EventBusUtils.post(new EventCarState(3));
                    Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment" + ".intent.MESSAGE_RECEIVED");
                    intent.putExtra("message", "101");
                    getActivity().sendBroadcast(intent);
                    ToastUtils.toast("添加成功");
                }
            } else {
                if ("0".equals(operateType)) {
                    Intent intent = new Intent("com.elririx.pangpanggou.toCarFragment" + ".intent.MESSAGE_RECEIVED");
                    intent.putExtra("message", "102");
                    getActivity().sendBroadcast(intent);
                }
                ToastUtils.toast(addCarBase.getMessage());
            }
        } else {
            // Any exception in the delete branch, such as a bad cast or index, ends in the generic
            // server-error toast.
            try {
                if (requestCode == 2) {
                    if ("1".equals(response.getSuccess())) {
                        ToastUtils.toast("删除成功");
                        // deletePosition is written only by deleteCar, so the row removed here is
                        // the one whose deletion was confirmed last.
                        list.remove(list.get(deletePosition));
                        if (carInfoCallBack != null) {
                            // Tells the host that one vehicle was removed so its counts can change
                            // without a reload.
                            carInfoCallBack.vehiclesDeleteNumbers(1);
                        }
                        carAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_item;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; events arrive in onEventMainThread.
        EventBusUtils.register(this);
        // initData later uses this view, so initViews has to run before initData.
        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
        xRecyclerView.setLoaddingMoreProgressStyle(4);//设置加载更多样式
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offline, the layout shows state 2 and then, after 300 ms, state 1, the same
                // state lazyLoad sets when offline, so a tap still gives feedback.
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
                    // setRefreshing is the way this class starts every full reload.
                    xRecyclerView.setRefreshing();
                }
            }
        });


    }

    /**
     * Brings the item at position to the top of the list. If it is at or above the first visible
     * row, or below the last, scrollToPosition is used; if it is visible, the list scrolls by that
     * child's top offset. Example: rows 3 to 8 visible, target 5, child index 2, scrollBy its top.
     */
    private void moveToPosition(int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            xRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = xRecyclerView.getChildAt(position - firstItem).getTop();
            xRecyclerView.scrollBy(0, top);
        } else {
            xRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<Vehicle>();
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        carAdapter = new CarNewAdapter(mBaseActivity, list);

        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new CarNewAdapter.onItemClickListener() {

            @Override
            public void onUpdateItemClick(View view, int position) {
                // Marks the next add/update result as an update before the edit screen opens.
                operateType = "1";
                Intent intent = new Intent(getActivity(), CarAddActivity.class);
                Bundle bundle = new Bundle();
                // The key is spelled "vehilce"; the receiving screen must read that exact key.
                bundle.putSerializable("vehilce", (Serializable) list.get(position));
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onDeleteItemClick(View view, int position) {
                deleteCarDialog(position);
            }

            @Override
            public void onAuthItemClick(View view, int position) {
                // Only authentication status "3" opens the auth screen from the item itself.
                if ("3".equals(list.get(position).getAuthenticationStatus())) {
                    Intent intent = new Intent(view.getContext(), AuthCarActivity.class);
                    intent.putExtra("vehicle", (Serializable) list.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public void onAuthButtonClick(View view, int position) {
                String curStats = list.get(position).getAuthenticationStatus();
                // The auth button opens the auth screen only for statuses "10", "30" and "40".
                if ("10".equals(curStats) || "30".equals(curStats) || "40".equals(curStats)) {
                    Intent intent = new Intent(getActivity(), AuthCarActivity.class);
                    intent.putExtra("vehicle", (Serializable) list.get(position));
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onApplyClick(View view, int position) {
                applyAuthCar(position);
            }

            @Override
            public void onUnBindClick(View view, int position) {
                unBindVehicleDialog(position);
            }

            @Override
            public void onFaceRecognitionClick(View view, int position) {

            }

            @Override
            public void onRebackClick(View view, int position) {
                cancleAuthCar(position);
            }

            @Override
            public void onDetailClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CarAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehilce", (Serializable) list.get(position));
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onCheckoutPositionItemClick(View view, int position) {

            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Runs only until isFirst is set. Offline it gives up and sets isFirst, so later retries
        // come from tapping the empty layout.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }
        }
    }

    public interface CarInfoCallBack {
        void vehiclesNumbers(String vehicleNumber, String driverNumber);

        void vehiclesDeleteNumbers(int number);
    }

    public void setCarInfoCallBack(CarInfoCallBack carInfoCallBack) {
        this.carInfoCallBack = carInfoCallBack;
    }

    public void deleteCarDialog(final int position) {
        // The position is captured when the dialog opens and is passed to deleteCar only after the
        // user confirms.
        if (list.size() > 0) {
            new SimpleMsgDialog()
                    .setMessage("是否确认删除车辆？")
                    .setPositive("确定", fragment -> {
                        fragment.dismiss();
                        deleteCar(position);
                    })
                    .setNegative("取消", null)
                    .show(getChildFragmentManager());
        } else {
            ToastUtils.toast("最后一辆车不允许删除");
        }

    }

    /**
     * 解绑车
     *
     * @param position
     */
    public void unBindVehicleDialog(final int position) {
        // The unbind request is sent only after confirmation; an empty list shows no dialog.
        if (list.size() > 0) {
            new SimpleMsgDialog()
                    .setMessage("确认将当前车辆剔除车库吗？")
                    .setPositive("确定", fragment -> {
                        fragment.dismiss();
                        unBindCar(position);
                    })
                    .setNegative("取消", null)
                    .show(getChildFragmentManager());
        }

    }


    public void deleteCar(int postion) {
        this.postion = postion;
        // deletePosition tells the code-2 success branch which row to remove.
        this.deletePosition = postion;
        String keys[] = {"userId", "operateUserName", "vehicleId"}; //移除车辆
        // The row's userVehicleId is sent under the key "vehicleId".
        String values[] = {(String) SharedPreferencesHelper.get("userId", ""), (String) SharedPreferencesHelper.get("username", ""), list.get(postion).getUserVehicleId()};
        dataManagementCenter.getData(Api.delCar(keys, values), DataType.net, 2, true);
    }

    public void unBindCar(int postion) {
        this.postion = postion;
        String keys[] = {"userId", "userVehicleId"}; //移除车辆
        String values[] = {(String) SharedPreferencesHelper.get("userId", ""), list.get(postion).getUserVehicleId()};
        dataManagementCenter.getData(Api.vehicleUnbunding(keys, values), DataType.net, 96, true);
    }

    public void applyAuthCar(int postion) {
        this.postion = postion;
        // An empty list or an out-of-range position sends no request.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (postion < 0 || postion >= list.size()) {
            return;
        }
        Vehicle vehicleBean = list.get(postion);
        // The result comes back through this fragment, which UserInfoRequest detaches in
        // onDestroy.
        UserInfoRequest.getInstance().applyAuthCar(vehicleBean.getVehicleNumber(), vehicleBean.getUserVehicleId(), vehicleBean.getOwnerShipType(), this);
    }

    public void cancleAuthCar(int postion) {
        this.postion = postion;
        UserInfoRequest.getInstance().cancelVehicleAuth(list.get(postion).getUserVehicleId(), this);
    }

    private EditText mEdtSearch;

    public void setmEdtSearch(EditText mEdtSearch) {
        this.mEdtSearch = mEdtSearch;
    }

    private void loadData(int requestType) {
        // Example: refreshType 2 with index 2 and hasNextPage true gives 3. A refresh, or a
        // load-more after the last page, gives 1.
        if (2 == this.refreshType && hasNextPage) {
            index += 1;
        } else {
            index = 1;
        }

        // 读取搜索框中的关键字
        if (null != mEdtSearch) {
            if (StringUtils.isBlankStrict(mEdtSearch.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = mEdtSearch.getText().toString().trim();
            }

        }

        String userId = SharedPreferencesHelper.getUserId();

        String keys[] = {"userId", "pageSize", "pageIndex", "keyword"};
        // Page size "10" matches the 10-item test in notifyCarData that decides hasNextPage.
        String values[] = {userId, "10", index + "", keyword};
        dataManagementCenter.getData(Api.queryVehicleList(keys, values), DataType.net, 0, true);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 刷新界面
     *
     * @param response
     */
    private void notifyCarData(BaseResponse response) {
        // Any exception here, such as a failed cast, shows the generic server-error toast instead
        // of updating the list.
        try {
            ArrayList<Vehicle> vehicleList = new ArrayList<>(); // 车辆列表数据
            VehicleResponseBean base = (VehicleResponseBean) response;
            if ("1".equals(base.getSuccess())) {
                if (null != base) {
                    vehicleList = base.getVehicles();
                    // Totals are reported only for the first page, so a load-more does not report
                    // them again.
                    if (carInfoCallBack != null && index == 1) {
                        carInfoCallBack.vehiclesNumbers(base.getVehicleTotal(), base.getDriverTotal());
                    }
                }
                if (null != vehicleList) {
                    // Example: 10 vehicles leaves paging on, 7 turns it off. A total that is an
                    // exact multiple of 10 costs one more request that returns fewer.
                    if (vehicleList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // First load and refresh replace the rows; load-more appends to them.
                if (0 == refreshType || 1 == refreshType) {
                    list.clear();
                    isFirst = true;
                }
                if (null != vehicleList) {
                    list.addAll(vehicleList);
                }
                carAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9); // 设置为无数据
                } else {
                    emptyLayout.setErrorType(4); // 设置为有数据
                }
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After a first page the list scrolls back to the top, which matters when a
                // refresh comes from a scrolled position.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(base.getMessage());
            }

        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the indicator is stopped and index and refreshType are left unchanged.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            refreshType = 1;
            loadData(requestType);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before loadData, which reads it to decide whether to advance index.
        refreshType = 2;
        loadData(requestType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Both request sources are detached so late responses are not delivered to this destroyed
        // fragment.
        UserInfoRequest.getInstance().detachView(this);
        if (null != dataManagementCenter) {
            dataManagementCenter.detachView();
        }
    }

    public void onEventMainThread(EventCarState type) {
        // States 1 to 3 reload through setRefreshing, 4 and 6 reload directly as a refresh, and 5
        // adds a vehicle.
        switch (type.getState()) {
            case 1:
                xRecyclerView.setRefreshing();
                break;
            case 2:
                xRecyclerView.setRefreshing();
                break;
            case 3:
                xRecyclerView.setRefreshing();
                break;
            case 4:
                // This keyword is kept only when no search box was set, because loadData
                // overwrites it from mEdtSearch.
                keyword = type.getKeyWord();
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    xRecyclerView.refreshComplete();
                } else {
                    refreshType = 1;
                    loadData(requestType);
                }
                break;
            case 5:
                // Event 5 always adds: operateType is reset to "0" first, so an earlier edit click
                // does not make it an update.
                operateType = "0";
                AddOrUpdateCar(type.getVehicle());
                break;
            case 6:
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    xRecyclerView.refreshComplete();
                } else {
                    refreshType = 1;
                    loadData(requestType);
                }
                break;
        }
    }

    private void AddOrUpdateCar(Vehicle vehicle) { // 添加车辆或者修改车辆
        String vehicleNumber = vehicle.getVehicleNumber();
        String vehicleType = vehicle.getVehicleType();
        String userId = SharedPreferencesHelper.getUserId();
        String userName = (String) SharedPreferencesHelper.get("username", "");
        // An update sends the vehicle type and userVehicleId but not the number; an add sends the
        // number and type. Both use request code 1.
        if ("1".equals(operateType)) {// 更新车辆
            String keys[] = {"userId", "operateUserName", "vehicleType", "vehicleId"};
            String values[] = {userId, userName, vehicleType, vehicle.getUserVehicleId()};
            dataManagementCenter.getData(Api.getUpdateCar(keys, values), DataType.net, 1, true);
        } else {
            String keys[] = {"userId", "operateUserName", "vehicleNumber", "vehicleType"};
            String values[] = {userId, userName, vehicleNumber, vehicleType};
            dataManagementCenter.getData(Api.getAddCar(keys, values), DataType.net, 1, true);
        }
    }

    @Override
    public void onClickConfirm(Vehicle vehicleBean, String verifyCodeString) {
        // Uses whatever operateType is current to choose between update and add.
        AddOrUpdateCar(vehicleBean);
    }

    @Override
    public void onClickCancel() {

    }
}
