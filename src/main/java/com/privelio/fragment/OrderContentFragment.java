/*
 * Shows a paged, pull-to-refresh list of carrier orders for the signed-in user and sends badge
 * counts for the order tabs. Requests go through DataManagementCenter, and results come back
 * through the IBaseView callbacks apiSuccessResp and showErrorMsg, tagged with an action id. The
 * public filterData variants and filterDataByObjectionStatus store filter fields and call refresh.
 * refresh makes the refresh layout fire onRefresh, which resets to page 1 and calls loadData;
 * onLoadMore advances the page instead. dataManagementCenter, mOrderAdapter and the listeners are
 * only created in doBusiness, so loading, removal and the callbacks depend on it having run.
 */
package com.privelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.FragmentTabOrderBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.activity.CarDispatchOneActivity;
import com.privelio.activity.CarListModifyActivity;
import com.privelio.activity.OrderDetailActivity;
import com.privelio.adapter.OrderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CarrierOrderDto;
import com.zg.basebiz.bean.TransLineDto;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.bean.order.OrderFeed;
import com.zg.basebiz.event.EventOrderCountState;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.widget.BaseFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.LogUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单Fragment页
 **/
public class OrderContentFragment extends BaseFragment<FragmentTabOrderBinding> implements IBaseView {
    /**
     * Action ids passed to getData and handed back to the callbacks, so a full list load can be
     * told apart from the count-only request made by reflashOderTabNumber.
     */
    private static final int TYPE_REFLASH_LIST = 0;
    private static final int TYPE_REFLASH_ODRDER_NUM = 1;
    /**
     * Rows shown by the list; doBusiness reassigns it to a new list and passes that instance to
     * OrderAdapter, and every click handler reads rows from it by adapter position.
     */
    ArrayList<CarrierOrderDto> mList = new ArrayList<>();
    OrderAdapter mOrderAdapter;
    /**
     * Sent as the page size, and refreshList treats a returned page of at least this many rows
     * (10) as a sign that another page exists.
     */
    private static final int pageSize = 10;
    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore increments it before loading, and
     * showErrorMsg decrements it after a failed load-more so the retry asks for the same page.
     */
    private int pageIndex = 1;
    private DataManagementCenter dataManagementCenter;
    public static final String MESSAGE_RECEIVED_ACTION = "com.elririx.pangpanggou.toRefreshTabBadge.intent.MESSAGE_RECEIVED";
    /**
     * Status filter, sent as newStatus; loadData handles the value "1" separately, and
     * onVisibleChange checks it to decide whether to reload.
     */
    private String type = "";
    private String dateType = "";
    /**
     * Objection filter, set to "1" by loadData when type is "1", set by
     * filterDataByObjectionStatus, and cleared by the two- and eight-argument filterData.
     */
    private String objectionStatus = "";
    private final String keyWord = "";
    private final static int CARDISPATCH_G7_LIST_ACTVITY = 3;
    /**
     * True for a page-1 reload and false during load-more; refreshList uses it to choose between
     * replacing and appending rows, and showErrorMsg uses it to decide whether to roll back
     * pageIndex.
     */
    private boolean isRefresh = true;
    /**
     * Region filters, set only by the eight-argument filterData and cleared by the one-argument
     * filterData and onVisibleChange; the list request sends them but the count request does not.
     */
    private String loadingProvince = "";
    private String loadingCity = "";
    private String loadingArea = "";
    private String recipientProvince = "";
    private String recipientCity = "";
    private String recipientArea = "";

    /**
     * Does nothing when the response has no count object. Otherwise each count goes through
     * StringUtils.parseInt with fallback 0 and is turned back into a string before being put on
     * the event.
     */
    private void toRefreshTabBadge(OrderFeed dto) {
        if (dto.getOrderStatusCountDto() != null) {
            EventOrderCountState eocs = new EventOrderCountState();
            eocs.setWaitAssignVehicleCount("" + StringUtils.parseInt(dto.getOrderStatusCountDto().getWaitAssignVehicleCount(), 0));
            eocs.setWaitPickPpCount("" + StringUtils.parseInt(dto.getOrderStatusCountDto().getWaitPickPpCount(), 0));
            eocs.setWaitUploadReceiptCount("" + StringUtils.parseInt(dto.getOrderStatusCountDto().getWaitUploadReceiptCount(), 0));
            eocs.setErrorCount("" + StringUtils.parseInt(dto.getOrderStatusCountDto().getErrorHandleCount(), 0));
            // The event travels as the serializable extra "eocs" along with the message "404";
            // requireActivity throws if the fragment is no longer attached.
            Intent intent = new Intent(MESSAGE_RECEIVED_ACTION);
            Bundle bundle = new Bundle();
            bundle.putSerializable("eocs", eocs);
            intent.putExtra("message", "404");
            intent.putExtras(bundle);
            requireActivity().sendBroadcast(intent);
        }
    }

    /**
     * Builds the key array and a value array written in the same order, one value per key, and
     * requests the current page with the current filters. The result is handled under
     * TYPE_REFLASH_LIST.
     */
    private void loadData() {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if(!StringUtils.isBlankStrict(userRoleType)){
            // 角色 4、5 不加载订单列表
            if(userRoleType.equals("4") || userRoleType.equals("5")){
                ((FragmentTabOrderBinding) mBinding).refreshLayout.finishRefresh();
                // No request is made here, so no callback will arrive; finishing the refresh first
                // keeps the pull spinner from staying up.
                return;
            }
        }

        // The user id is sent both as userId and, for role 6, as driverId.
        String userId = SharedPreferencesHelper.getUserId();
        String userRole = "";

        // 角色 6 按角色 3 查询，并带上当前用户 id 作为 driverId
        if (userRoleType.equals("6")) {
            userRoleType = "3";
            userRole = userId;
        }

        // The 19 keys line up with the 19 values below; startTime, endTime, orderCode and
        // keywordWeight are always sent empty.
        String[] param = {"userId", "pageSize", "pageIndex","objectionStatus","startTime","endTime","orderCode", "newStatus","dateType","keywordWeight",
                "loadingProvince", "loadingCity","loadingArea", "recipientProvince","recipientCity","recipientArea","roleType", "driverId","driverTelephone",
        };
        // Type "1" filters by objection instead of by status. It sets objectionStatus to "1" and
        // sends an empty newStatus, and the field keeps that value until another filter resets it.
        String newStatus = type;
        if (type.equals("1")) {
            objectionStatus = "1";
            newStatus = "";
        }

        // The stored account name is sent under the key driverTelephone.
        String userName02 = (String) SharedPreferencesHelper.get("useraccount", "");

        String[] values = {userId, pageSize + "", pageIndex + "",objectionStatus,"","",""
                , newStatus,dateType, "",loadingProvince,loadingCity,loadingArea,recipientProvince,recipientCity,recipientArea
                ,userRoleType, userRole,userName02
        };


        dataManagementCenter.getData(Api.getOrderList(param, values), DataType.net, TYPE_REFLASH_LIST, true);
    }

    /**
     * Returns early when the fragment is not added. It clears the date and region filters but
     * leaves objectionStatus as it was.
     */
    public void filterData(String type) {
        if (!isAdded()) {
            return;
        }
        this.type = type;
        dateType = "";
        loadingProvince = "";
        loadingCity = "";
        loadingArea = "";
        recipientProvince = "";
        recipientCity = "";
        recipientArea = "";
        refresh();
    }

    /**
     * 按类型和时间筛选
     */
    public void filterData(String pageType, String dateType) {
        // Leaves the region filters as they were, unlike the one-argument variant.
        this.type = pageType;
        this.dateType = dateType;
        this.objectionStatus = "";
        refresh();
    }

    /**
     * Does not load directly: autoRefresh makes the layout call onRefresh, which resets paging and
     * calls loadData. Any exception, for example from an unset binding, is printed and ignored.
     */
    private void refresh() {
        try {
            ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(4);
            ((FragmentTabOrderBinding) mBinding).refreshLayout.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 按地区和时间筛选
     */
    public void filterData(String type, String time, String fAdress, String tAdress, String recipientCityStr, String loadingCityStr, String recipientAreaStr, String loadingAreaStr) {
        // Arguments are stored by position, not by name: fAdress goes to loadingProvince, tAdress
        // to loadingCity, recipientCityStr to loadingArea, loadingCityStr to recipientProvince,
        // recipientAreaStr to recipientCity and loadingAreaStr to recipientArea.
        this.type = type;
        this.dateType = time;
        this.loadingProvince = fAdress;
        this.loadingCity = tAdress;
        this.loadingArea = recipientCityStr;
        this.recipientProvince = loadingCityStr;
        this.recipientCity = recipientAreaStr;
        this.recipientArea = loadingAreaStr;
        this.objectionStatus = "";
        refresh();
    }

    /**
     * Drops one row locally without reloading the list. position must be a valid index whenever
     * the list is non-empty, or ArrayList.remove throws; then the empty state is updated and the
     * badge counts are requested again.
     */
    public void reMovePosition(int position) {
        if (mList.size() > 0) {
            mList.remove(position);
            mOrderAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            ((FragmentTabOrderBinding) mBinding).errorLayout.setNoDataContent("暂无数据");
            ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(9);
        } else {
            ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(4);
        }
        reflashOderTabNumber();
    }

    /**
     * Requests only page 1 with 11 keys and no date or region filters, because only the badge
     * counts in the response are used. Roles 4 and 5 are sent with an empty roleType instead of
     * being skipped. Role 6 is sent as "3" with the user id as driverId.
     */
    public void reflashOderTabNumber() {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if(!StringUtils.isBlankStrict(userRoleType)){
            // 角色 4、5 不带角色查询
            if(userRoleType.equals("4") || userRoleType.equals("5")){
                userRoleType = "";
            }
        }
        String userId = SharedPreferencesHelper.getUserId();
        String userRole = "";
        String userName = (String) SharedPreferencesHelper.get("useraccount", "");
        String roleType = "3";
        if (userRoleType.equals("6")) {
            userRole = userId;
            userRoleType = roleType;
        }
        String[] param = {
                "userId",
                "pageSize",
                "pageIndex",
                "objectionStatus",
                "startTime",
                "endTime",
                "orderCode",
                "newStatus",
                "roleType",
                "driverId",
                "driverTelephone"
        };

        // type is sent as newStatus unchanged here, without the "1" remapping that loadData
        // applies.
        String[] values = {
                userId,
                pageSize + "",
                1 + "",
                objectionStatus,
                "",
                "",
                "",
                type,
                userRoleType,
                userRole,
                userName
        };
        dataManagementCenter.getData(Api.getOrderList(param, values), DataType.net, TYPE_REFLASH_ODRDER_NUM, true);
    }

    /**
     * Clears type so that the objection status is the only status filter sent.
     */
    public void filterDataByObjectionStatus(String objectionStatus) {
        this.objectionStatus = objectionStatus;
        this.type = "";
        refresh();
    }

    /**
     * Handles failures of both request kinds: it stops the refresh spinner, sets the error layout
     * from whether rows exist, and shows the message only for role "1" or a blank role.
     */
    @Override
    public void showErrorMsg(int actionId, String code, String msg) {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");

        mOrderAdapter.notifyDataSetChanged();
        ((FragmentTabOrderBinding) mBinding).refreshLayout.finishRefresh();
        // Only a failed load-more is rolled back; for example, pageIndex 3 becomes 2 and the
        // load-more is marked failed. A failed page-1 refresh keeps the rows already shown.
        if (actionId == TYPE_REFLASH_LIST && !isRefresh) {
            pageIndex--;
            ((FragmentTabOrderBinding) mBinding).refreshLayout.finishLoadMore(false);
        }
        if (mList != null && mList.size() != 0) {
            ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(4);
        } else {
            ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(9);
        }
        if(userRoleType.equals("1") || StringUtils.isBlankStrict(userRoleType)){
            ToastUtils.toast(msg);
        }
    }

    /**
     * Stops the refresh spinner for either action, then sends list responses to refreshList and
     * count responses only to the badge broadcast.
     */
    @Override
    public void apiSuccessResp(BaseResponse base, int actionId) {
        ((FragmentTabOrderBinding) mBinding).refreshLayout.finishRefresh();
        switch (actionId) {
            case TYPE_REFLASH_LIST:
                refreshList(base);
                break;
            case TYPE_REFLASH_ODRDER_NUM:
                // A response that is not an OrderFeed fails the cast and produces the server-error
                // toast instead of a crash. The response time is stored under "systemtime" before
                // the badge update.
                try {
                    OrderFeed feed = (OrderFeed) base;
                    SharedPreferencesHelper.put("systemtime",feed.getResponseTime());
                    toRefreshTabBadge(feed);
                } catch (Exception e) {
                    ToastUtils.toast(getString(R.string.server_error));
                }
                break;
        }
    }


    /**
     * Also stores the response time and updates the badges before handling rows. hasNext is true
     * only when the page has at least pageSize rows: 10 rows leaves load-more enabled, while 7
     * rows or a null list marks no more data.
     */
    public void refreshList(BaseResponse base) {
        try {
            OrderFeed feed = (OrderFeed) base;
            SharedPreferencesHelper.put("systemtime",feed.getResponseTime());
            toRefreshTabBadge(feed);
            boolean hasNext = false;
            if (feed.getCarrierOrderDtoList() != null) {
                if (feed.getCarrierOrderDtoList().size() > 0) {
                    if (feed.getCarrierOrderDtoList().size() >= pageSize) {
                        hasNext = true;
                    }

                    /**
                     * 订单处理
                     */
                    ArrayList<CarrierOrderDto> arrayList = restOrderList(feed.getCarrierOrderDtoList(), feed.getResponseTime());
                    // A refresh replaces the rows and scrolls to the top; a load-more appends the
                    // new page after the existing rows.
                    if (isRefresh) {
                        mList.clear();
                        ((FragmentTabOrderBinding) mBinding).recyclerView.scrollToPosition(0);
                    }
                    mList.addAll(arrayList);
                    mOrderAdapter.notifyDataSetChanged();

                } else {
                    // An empty page clears the adapter only on refresh; an empty load-more keeps
                    // what is shown.
                    if (isRefresh) {
                        mOrderAdapter.clear();
                    }
                }
            }
            ((FragmentTabOrderBinding) mBinding).refreshLayout.finishLoadMore(0, true, !hasNext);
            // The empty state is chosen from mList after the update, so it covers both the refresh
            // and the append paths.
            if (mList.size() == 0) {
                ((FragmentTabOrderBinding) mBinding).errorLayout.setNoDataContent("暂无数据");
                ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(9);
            } else {
                ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(4);
            }
        } catch (Exception e) {
            // Any exception while parsing or updating, including the cast, ends in the
            // server-error toast; the spinner was already stopped by apiSuccessResp.
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * Changes the given orders in place and returns them in a new list. Each order gets the
     * current device time, the server time parsed from responseTime (device time when blank), and
     * an end time parsed from its dispatch time string.
     */
    private ArrayList<CarrierOrderDto> restOrderList(List<CarrierOrderDto> list, String responseTime) {

        ArrayList<CarrierOrderDto> arrayList = new ArrayList<>();

        if (list.size() > 0) {
            CarrierOrderDto dto = null;
            for (int i = 0; i < list.size(); i++) {
                dto = list.get(i);
                dto.setPhoneTime(System.currentTimeMillis());

                if (!StringUtils.isBlankStrict(responseTime)) {
                    dto.setServiceTime(Util.timeStrToLong(responseTime));
                } else {
                    dto.setServiceTime(System.currentTimeMillis());
                }

                dto.setEndTime(Util.timeStrToLong(dto.getDispatchVehicleTimeStr()));
                arrayList.add(dto);
            }
        }
        return arrayList;
    }

    /**
     * When the fragment becomes visible with type "0", "2220" or "2440", the filters and rows are
     * kept. Any other type clears the date and region filters and reloads.
     */
    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {

            if (type.equals("0")||type.equals("2220")||type.equals("2440")) {
                LogUtils.e("type="+type);
                // 不需要刷新处理
            } else {
                dateType = "";
                loadingProvince = "";
                loadingCity= "";
                loadingArea = "";
                recipientProvince = "";
               recipientCity = "";
               recipientArea = "";
                refresh();
            }
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_tab_order;
    }

    @Override
    public void doBusiness() {
        mList = new ArrayList<>();
        ((FragmentTabOrderBinding) mBinding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before loadData so the response is appended and a failure rolls pageIndex
                // back.
                isRefresh = false;
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline, the spinner is stopped at once and the paging state is left unchanged.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    ((FragmentTabOrderBinding) mBinding).refreshLayout.finishRefresh();
                } else {
                    pageIndex = 1;
                    isRefresh = true;
                    loadData();
                }
            }
        });
        mOrderAdapter = new OrderAdapter(getActivity(), mList
                , null);
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

                CarrierOrderDto dto = mList.get(position);
                int newStatus = Integer.parseInt(dto.getNewStatus());
                ArrayList<VehicleDriverDto> vehicleDriverDtoList = dto.getVehicleDriverDtoList();
                if (newStatus == 2200) {

                    String individualOrder = mList.get(position).getIndividualOrder();
                    if (!dto.getObjectionStatus().equals("1")) {
                        Bundle bundle = new Bundle();
                        Intent intent;
                        if ("1".equals(individualOrder)) {
                            intent = new Intent(getActivity(), CarDispatchOneActivity.class);
                        } else {
                            intent = new Intent(getActivity(), CarListModifyActivity.class);
                        }
                        intent.putExtra("carrierOrderId", dto.getCarrierOrderId());
                        bundle.putSerializable("vehicleDriverDtoList", vehicleDriverDtoList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }


            /**
             * 按钮点击事件
             */
            @Override
            public void onBtnClick(View view, int position) {
                // Status 2050 first shows a confirmation dialog and dispatches only on confirm;
                // any other status opens OrderDetailActivity with the order's route text.
                int newStatus = Integer.parseInt(mList.get(position).getNewStatus());
                if (newStatus == 2050) {
                    DispatchNoticeDialog dispatchNoticeDialog = DispatchNoticeDialog.newInstance();
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    dispatchNoticeDialog.show(childFragmentManager, "");
                    // Reports the shown dialog to the GrowingIO agent after show.
                    VdsAgent.showDialogFragment(dispatchNoticeDialog, childFragmentManager, "");
                    // Rows are read by the captured position when the user confirms, not when the
                    // dialog opens, so changes to mList in between change which order is used.
                    dispatchNoticeDialog.setOnConfirmListener(()->{

                        CarrierOrderDto dto01 = mList.get(position);
                        String individualOrder = dto01.getIndividualOrder();

                        String publishChannel = dto01.getPublishChannel();
                        // 发布渠道为 "1" 的订单走 G7 派车列表
                        if("1".equals(publishChannel)){

                            String pickOutWeight = dto01.getPickOutWeight();
                            String budgetWeight = dto01.getBudgetWeight();
                            // pickOutWeight is used when it parses to more than 0.0 (for example
                            // "12.5"); otherwise, for example with "0", budgetWeight is sent as
                            // the total weight.
                            String totalWeight = Util.parseDouble(pickOutWeight,0.0) > 0.0?pickOutWeight:budgetWeight;

                            ElririxRoute<String> route = new ElririxRoute(null);
                            HashMap<String,String> mapParams = new HashMap<>();
                            mapParams.put("carrierOrderId",mList.get(position).getCarrierOrderId());
                            mapParams.put("predictPickUpTime",mList.get(position).getPredictPickUpTime());
                            mapParams.put("promiseArriveTime",mList.get(position).getPromiseArriveTime());
                            mapParams.put("userId",mList.get(position).getUserId());
                            mapParams.put("postion", "" + position);
                            mapParams.put("totalWeight",totalWeight);
                            // Starts the route-based screen with request code 3
                            // (CARDISPATCH_G7_LIST_ACTVITY).
                            route.startActivity(getActivity(), "/order/CarDispatchG7ListActivity", mapParams, CARDISPATCH_G7_LIST_ACTVITY);
                        } else {
                            if ("1".equals(individualOrder)) {
                                Intent intent = new Intent(getActivity(), CarDispatchOneActivity.class);
                                intent.putExtra("carrierOrderId", mList.get(position).getCarrierOrderId());
                                intent.putExtra("postion", "" + position);
                                startActivity(intent);
                            } else {
                                // The multi-vehicle path sends operateType "2" with empty update
                                // vehicle and driver ids, and request code 1.
                                HashMap<String, String> param = new HashMap<>();
                                param.put("carrierOrderId", mList.get(position).getCarrierOrderId());
                                param.put("updateVehicleId", "");
                                param.put("updateDriverId", "");
                                param.put("operateType", "2");
                                param.put("postion", "" + position);
                                ElririxRoute<String> route = new ElririxRoute(null);
                                HashMap<String, Object> mapParam = new HashMap<>();
                                route.startActivity(getActivity(), "/order/CarDispatchListActivity", param, mapParam, 1);
                            }
                        }
                    });
                } else {
                    // The route text joins city name and area name from the first trans line only;
                    // with no trans lines, both texts stay empty.
                    CarrierOrderDto dto = mList.get(position);
                    String startLocationText = "";
                    String endLocationText = "";

                    if(CollectionUtils.isNotEmpty(dto.getTransLineDto())){
                        startLocationText = ((TransLineDto) dto.getTransLineDto().get(0)).getLoadingCityName()+((TransLineDto) dto.getTransLineDto().get(0)).getLoadingAreaName();
                        endLocationText = ((TransLineDto) dto.getTransLineDto().get(0)).getRecipientCityName()+((TransLineDto) dto.getTransLineDto().get(0)).getRecipientAreaName();
                    }

                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("carrierOrderId", mList.get(position).getCarrierOrderId());
                    intent.putExtra("individualOrder", mList.get(position).getIndividualOrder());
                    intent.putExtra("publishChannel",mList.get(position).getPublishChannel());
                    intent.putExtra("userId", mList.get(position).getUserId());
                    // The row index is passed as a string under the key "postion", as spelled.
                    intent.putExtra("postion", "" + position);
                    intent.putExtra("startLocationText", startLocationText);
                    intent.putExtra("endLocationText",endLocationText);
                    startActivity(intent);
                }

            }

            /**
             *  查看详情按钮
             */
            @Override
            public void onCheckoutPositionItemClick(View view, int position) {
                // Builds the same route text as onBtnClick but opens the detail screen by route
                // path, and adds individualOrder and totalPayeeAuthTip in place of the publish
                // channel and user id.
                CarrierOrderDto dto = mList.get(position);
                String startLocationText = "";
                String endLocationText = "";

                if(CollectionUtils.isNotEmpty(dto.getTransLineDto())){
                    startLocationText = ((TransLineDto) dto.getTransLineDto().get(0)).getLoadingCityName()+((TransLineDto) dto.getTransLineDto().get(0)).getLoadingAreaName();
                    endLocationText = ((TransLineDto) dto.getTransLineDto().get(0)).getRecipientCityName()+((TransLineDto) dto.getTransLineDto().get(0)).getRecipientAreaName();
                }

                ElririxRoute<String> route = new ElririxRoute(null);
                HashMap<String,String> mapParams = new HashMap<>();
                mapParams.put("carrierOrderId",mList.get(position).getCarrierOrderId());
                mapParams.put("postion", "" + position);
                mapParams.put("individualOrder",mList.get(position).getIndividualOrder());
                mapParams.put("totalPayeeAuthTip",mList.get(position).getTotalPayeeAuthTip());
                mapParams.put("startLocationText",startLocationText);
                mapParams.put("endLocationText",endLocationText);
                route.startActivity(getActivity(), "/orderModule/OrderDetailActivity", mapParams);
            }

            // The end-time and like callbacks are required by the listener interface and do
            // nothing here.
            @Override
            public void onEndTime(View view, String time) {

            }

            @Override
            public void onLikeItemClick(View view, int position, TextView likeCountTV) {

            }
        });
        ((FragmentTabOrderBinding) mBinding).recyclerView.setAdapter(mOrderAdapter);
        ((FragmentTabOrderBinding) mBinding).errorLayout.setOnLayoutClickListener(v -> {
            // Offline, the layout shows error type 2 and then switches to type 1 after 500 ms;
            // online, tapping triggers a full refresh.
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(2);
                new Handler().postDelayed(() -> ((FragmentTabOrderBinding) mBinding).errorLayout.setErrorType(1), 500);
            } else {
                refresh();
            }
        });
        // Created after the listeners are set; loadData and reflashOderTabNumber both call it.
        dataManagementCenter = new DataManagementCenter(this);
        if (getArguments() != null) {
            // Replaces the default empty type with the "type" argument; Bundle.getString returns
            // null when that key is missing.
            type = getArguments().getString("type");
        }



        // Without a network, only the toast and the spinner stop happen; no retry is scheduled.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            ((FragmentTabOrderBinding) mBinding).refreshLayout.finishRefresh();
        } else{
            pageIndex = 1;
            isRefresh = true;
        }
    }
}
