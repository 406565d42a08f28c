/*
 * Loads one carrier order by the id in the intent, then fills the header, the action bar and a
 * tabbed pager from the response. The detail request is posted to the pager so it runs after
 * layout. On success it builds the pages once and then sends payees, vehicles and pictures to them
 * through EventBus, which is how the page fragments get their data. Three task codes tag the
 * requests: loading the detail, confirming pick-up and reporting that goods cannot be picked up.
 * The last two post an EventOrderStateChange and close the screen. The detail is loaded again on
 * every onRestart.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.privelio.TakeDeliveryDialog;
import com.privelio.bills.UploadBillActivity;
import com.privelio.fragment.CancelReasonFragment;
import com.privelio.fragment.CarInfoFragment;
import com.privelio.fragment.OrderDetailContactsFragment;
import com.privelio.fragment.OrderDetailRemarkFragment;
import com.privelio.fragment.ProofOfPictureFragment;
import com.privelio.view.ObjectionDialogFragment;
import com.privelio.view.viewpager.CustomViewPager;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CarrierOrderDetailDto;
import com.zg.basebiz.bean.OrderPayeeInfo;
import com.zg.basebiz.bean.TransLineDto;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.bean.order.ContractInfoBean;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.event.EventCarList;
import com.zg.basebiz.event.EventContractInfo;
import com.zg.basebiz.event.EventOrderPicList;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单详情: the order's route, amounts and state on top, then the pages 备注 / 收款人 / 车辆信息 /
 * 单据 (取消原因 for a cancelled order). A waybill waiting for pick-up can be confirmed or reported
 * as not pickable here; one waiting for documents leads on to the upload page.
 */
@Route(path = "/orderModule/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * apiSuccessResp and showErrorMsg switch on these codes to tell the three requests apart.
     */
    private static final int TASK_ORDER_DETAIL = 1;
    private static final int TASK_TAKE_GOODS = 2;
    private static final int TASK_UN_TAKE_GOODS = 3;

    /**
     * Tab titles in page order. The fourth page is 取消原因 for a cancelled order and 单据 otherwise.
     */
    private static final String PAGE_REMARK = "备注";
    private static final String PAGE_CONTACTS = "收款人";
    private static final String PAGE_CARS = "车辆信息";
    private static final String PAGE_PICTURES = "单据";
    private static final String PAGE_CANCEL = "取消原因";

    private DataManagementCenter dataManagementCenter;
    /**
     * Overwritten in initViews by the intent extra, which is null when the caller leaves it out.
     */
    private String carrierOrderId = "";
    /**
     * The row position in the calling list, kept as text. It is parsed only when pick-up is
     * confirmed, with -1 as the parse default.
     */
    private String mChoicePostion;
    private String startLocationText = "";
    private String endLocationText = "";
    /**
     * Text from the caller, shown under the company name once the detail loads, and only when it
     * is not blank.
     */
    private String totalPayeeAuthTip = "";
    /**
     * The last detail response. It is null until the first load returns, and onClick and
     * showErrorMsg both check it.
     */
    private OrderDetailBean detailBean;

    private EmptyLayout emptyLayout;
    private View sv_detail;
    private TextView tv_order_status;
    private TextView tv_order_code;
    private TextView tv_entrust_code;
    private TextView tv_start_location;
    private TextView tv_start_address;
    private TextView tv_end_location;
    private TextView tv_end_address;
    private TextView tv_order_weight;
    private TextView tv_order_price;
    private TextView tv_pickup_time;
    private TextView tv_arrive_time;
    private TextView tv_company_name;
    private TextView tv_payee_auth_tip;
    private LinearLayout ll_customer_service;
    private TextView tv_customer_service;
    private TabLayout tab_detail;
    private CustomViewPager vp_detail;
    private LinearLayout ll_detail_action;
    private TextView tv_detail_left;
    private TextView tv_detail_right;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        mTitleBar.setTitle("运单详情");
        // The route texts from the caller are shown at once, before the detail arrives; showDetail
        // overwrites them when the order has a transport line.
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        mChoicePostion = getIntent().getStringExtra("postion");
        startLocationText = getIntent().getStringExtra("startLocationText");
        endLocationText = getIntent().getStringExtra("endLocationText");
        totalPayeeAuthTip = getIntent().getStringExtra("totalPayeeAuthTip");

        emptyLayout = findViewById(R.id.error_layout);
        sv_detail = findViewById(R.id.sv_detail);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_order_code = findViewById(R.id.tv_order_code);
        tv_entrust_code = findViewById(R.id.tv_entrust_code);
        tv_start_location = findViewById(R.id.tv_start_location);
        tv_start_address = findViewById(R.id.tv_start_address);
        tv_end_location = findViewById(R.id.tv_end_location);
        tv_end_address = findViewById(R.id.tv_end_address);
        tv_order_weight = findViewById(R.id.tv_order_weight);
        tv_order_price = findViewById(R.id.tv_order_price);
        tv_pickup_time = findViewById(R.id.tv_pickup_time);
        tv_arrive_time = findViewById(R.id.tv_arrive_time);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_payee_auth_tip = findViewById(R.id.tv_payee_auth_tip);
        ll_customer_service = findViewById(R.id.ll_customer_service);
        tv_customer_service = findViewById(R.id.tv_customer_service);
        tab_detail = findViewById(R.id.tab_detail);
        vp_detail = findViewById(R.id.vp_detail);
        ll_detail_action = findViewById(R.id.ll_detail_action);
        tv_detail_left = findViewById(R.id.tv_detail_left);
        tv_detail_right = findViewById(R.id.tv_detail_right);

        ll_customer_service.setOnClickListener(this);
        tv_detail_left.setOnClickListener(this);
        // One listener serves all three views, and onClick tells them apart by id.
        tv_detail_right.setOnClickListener(this);
        // The pager is as tall as its current page, so each page change measures the new page.
        vp_detail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                vp_detail.resetHeight(position);
            }
        });
        // Retry on the error view. Without network it shows type 2 and goes back to type 1 after
        // 300 ms. With network it shows type 2 and sends the detail request again.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                // A Handler built with no arguments uses the current thread's looper, which is the
                // main thread inside a click listener.
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                loadDetail();
            }
        });
        // The caller's text is applied only when it is not blank, so the layout's own text stays
        // otherwise.
        if (StringUtils.isNotBlankStrict(startLocationText)) {
            tv_start_location.setText(startLocationText);
        }
        if (StringUtils.isNotBlankStrict(endLocationText)) {
            tv_end_location.setText(endLocationText);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created with this activity as its view, so the results arrive in apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        // Closed again in both callbacks by dismissLoadingDialog.
        showDefaultLoadingDialog();
        // Posted so the request starts after the first layout: the pages are then added as soon
        // as the adapter is set, and they are registered for the events sent right after.
        vp_detail.post(this::loadDetail);
    }

    /**
     * Called from initData, from the retry view and from onRestart. The keys and values are
     * parallel arrays, so their order must match.
     */
    private void loadDetail() {
        String userId = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "carrierOrderId"};
        String[] values = {userId, carrierOrderId};
        dataManagementCenter.getData(Api.getOrderDetail(keys, values), DataType.net, TASK_ORDER_DETAIL, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every action needs the loaded order, so until a load succeeds these clicks do nothing.
        CarrierOrderDetailDto dto = detailBean == null ? null : detailBean.getCarrierOrderDto();
        if (id == R.id.ll_customer_service && dto != null) {
            // The row is only shown when a number exists, but the call is still guarded here.
            if (StringUtils.isNotBlankStrict(dto.getCustomerServiceMobilePhone())) {
                IntentActionUtils.callPhone(dto.getCustomerServiceMobilePhone());
            } else {
                ToastUtils.toast("电话号码不能为空");
            }
        } else if (id == R.id.tv_detail_left && dto != null) {
            // The left button is visible only for state 2200 without an objection (see
            // setActionView), so this dialog only serves orders waiting for pick-up.
            showUnTakeGoodsDialog();
        } else if (id == R.id.tv_detail_right && dto != null) {
            // The right button's action follows the state: 2200 confirms pick-up, and 2420 opens
            // the upload page with the whole detail. Other states do nothing.
            if ("2200".equals(dto.getNewStatus())) {
                showTakeGoodsDialog();
            } else if ("2420".equals(dto.getNewStatus())) {
                Intent intent = new Intent(this, UploadBillActivity.class);
                intent.putExtra("order_detail_data_tag", detailBean);
                startActivity(intent);
            }
        }
    }

    /**
     * 确认提货: shows tonnage, price and total first; confirming sends the pick-up.
     */
    private void showTakeGoodsDialog() {
        // Built from the loaded detail; the pick-up request is sent only when the dialog's next
        // button is clicked.
        TakeDeliveryDialog dialog = TakeDeliveryDialog.newInstance(1, detailBean, detailBean);
        dialog.setNextClickListener(dialogFragment -> {
            // The dialog closes before the request goes out, and the result comes back as
            // TASK_TAKE_GOODS.
            dialogFragment.dismiss();
            String[] keys = {"userId", "carrierOrderId"};
            Object[] values = {SharedPreferencesHelper.getUserId(), carrierOrderId};
            dataManagementCenter.getData(Api.getTakeGoods(keys, values), DataType.net, TASK_TAKE_GOODS, true);
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 无法提货: the reason type ("1" to "3") and the description go to the server.
     */
    private void showUnTakeGoodsDialog() {
        ObjectionDialogFragment dialog = ObjectionDialogFragment.newInStance();
        // The chosen type and text are sent as objectionType and objectionInfo, together with the
        // user and order ids.
        dialog.setOnClicSubmitListener((type, desc) -> {
            String[] keys = {"userId", "carrierOrderId", "objectionType", "objectionInfo"};
            Object[] values = {SharedPreferencesHelper.getUserId(), carrierOrderId, type, desc};
            dataManagementCenter.getData(Api.getUnTakeGoods(keys, values), DataType.net, TASK_UN_TAKE_GOODS, true);
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, ObjectionDialogFragment.TAG);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int taskId) {
        // Runs first, for every task.
        dismissLoadingDialog();
        switch (taskId) {
            case TASK_ORDER_DETAIL:
                // A null response, or one without the order DTO, shows the empty state with 暂无运单信息
                // and leaves the content hidden.
                detailBean = (OrderDetailBean) response;
                if (detailBean == null || detailBean.getCarrierOrderDto() == null) {
                    emptyLayout.setNoDataContent("暂无运单信息");
                    emptyLayout.setErrorType(9);
                    return;
                }
                // On a real detail, type 4 is set on the empty layout and the content is made
                // visible before it is filled.
                emptyLayout.setErrorType(4);
                sv_detail.setVisibility(View.VISIBLE);
                showDetail(detailBean.getCarrierOrderDto());
                break;
            case TASK_TAKE_GOODS:
                // Only a success value of "1" acts; any other value leaves the screen open without
                // a message.
                if ("1".equals(response.getSuccess())) {
                    ToastUtils.toast("确认提货成功");
                    // The order leaves the 待提货 list: state 2 with its row position.
                    EventBusUtils.post(new EventOrderStateChange(2, StringUtils.parseInt(mChoicePostion, -1)));
                    finish();
                }
                break;
            case TASK_UN_TAKE_GOODS:
                if ("1".equals(response.getSuccess())) {
                    ToastUtils.toast("已提交无法提货原因");
                    // No row position is sent for this outcome, so -1 goes with state 2.
                    EventBusUtils.post(new EventOrderStateChange(2, -1));
                    finish();
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(int taskId, String errorCode, String errorMsg) {
        dismissLoadingDialog();
        // The error view replaces the screen only when nothing has loaded yet. A failed reload
        // keeps the earlier detail on screen and only shows the toast.
        if (taskId == TASK_ORDER_DETAIL && detailBean == null) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils.toast(errorMsg);
    }

    private void showDetail(CarrierOrderDetailDto dto) {
        // Worked out once and reused for the status line, the vehicles page argument and the
        // EventCarList.
        String statusText = getStatusText(dto);
        tv_order_status.setText(statusText);
        tv_order_code.setText("运单号：" + StringUtils.nullStrToEmpty(dto.getOrderCode()));
        // The entrust code row is set visible only when a code exists.
        if (StringUtils.isNotBlankStrict(dto.getEntrustOrderCode())) {
            tv_entrust_code.setText("委托单号：" + dto.getEntrustOrderCode());
            tv_entrust_code.setVisibility(View.VISIBLE);
        }
        // Only the first transport line is shown, as in the list.
        if (CollectionUtils.isNotEmpty(dto.getTransLineDto())) {
            TransLineDto line = dto.getTransLineDto().get(0);
            tv_start_location.setText(StringUtils.nullStrToEmpty(line.getLoadingCityName()) + StringUtils.nullStrToEmpty(line.getLoadingAreaName()));
            tv_start_address.setText(StringUtils.nullStrToEmpty(line.getLoadingDetailAddress()));
            tv_end_location.setText(StringUtils.nullStrToEmpty(line.getRecipientCityName()) + StringUtils.nullStrToEmpty(line.getRecipientAreaName()));
            tv_end_address.setText(StringUtils.nullStrToEmpty(line.getRecipientDetailAddress()));
        }
        // A positive picked-out weight replaces the budget weight.
        String weight = Util.parseDouble(dto.getPickOutWeight(), 0.0) > 0.0 ? dto.getPickOutWeight() : dto.getBudgetWeight();
        tv_order_weight.setText(StringUtils.nullStrToEmpty(weight) + "吨");
        // The role type is read from preferences on every display, with an empty string as the
        // default.
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if ("6".equals(roleType)) {
            // Drivers do not see the freight price.
            tv_order_price.setText("--");
        } else if ("1".equals(dto.getOrderType())) {
            // Order type "1" is priced per ton from orderUnitPrice; every other type shows
            // orderFixedPrice as a single total.
            tv_order_price.setText(Util.parseDoubleStr(dto.getOrderUnitPrice(), 0) + "元/吨");
        } else {
            tv_order_price.setText(Util.parseDoubleStr(dto.getOrderFixedPrice(), 0) + "元（一口价）");
        }
        tv_pickup_time.setText(StringUtils.nullStrToEmpty(dto.getPredictPickUpTime()));
        tv_arrive_time.setText(StringUtils.nullStrToEmpty(dto.getPromiseArriveTime()));
        tv_company_name.setText(StringUtils.nullStrToEmpty(dto.getCompanyName()));
        if (StringUtils.isNotBlankStrict(totalPayeeAuthTip)) {
            tv_payee_auth_tip.setText(totalPayeeAuthTip);
            tv_payee_auth_tip.setVisibility(View.VISIBLE);
        }
        // The service row is only made visible when a phone number exists; the name may be empty.
        if (StringUtils.isNotBlankStrict(dto.getCustomerServiceMobilePhone())) {
            tv_customer_service.setText(StringUtils.nullStrToEmpty(dto.getCustomerServiceName()) + "  " + dto.getCustomerServiceMobilePhone());
            ll_customer_service.setVisibility(View.VISIBLE);
        }
        // The action bar and the pages follow the same dto. setPages runs last because its events
        // are meant for the pages that addPages creates.
        setActionView(dto);
        setPages(dto, statusText);
    }

    /**
     * 待提货 offers 无法提货 / 确认提货, 待传单据 offers 传单据; an order under objection offers
     * nothing.
     */
    private void setActionView(CarrierOrderDetailDto dto) {
        // An open objection ("1") hides every action, whatever the state.
        boolean objection = "1".equals(dto.getObjectionStatus());
        String newStatus = dto.getNewStatus();
        if (!objection && "2200".equals(newStatus)) {
            tv_detail_left.setText("无法提货");
            tv_detail_right.setText("确认提货");
            tv_detail_left.setVisibility(View.VISIBLE);
            ll_detail_action.setVisibility(View.VISIBLE);
        } else if (!objection && "2420".equals(newStatus)) {
            // Only the right button is kept for 2420, and onClick sends it to the upload page.
            tv_detail_right.setText("传单据");
            tv_detail_left.setVisibility(View.GONE);
            ll_detail_action.setVisibility(View.VISIBLE);
        } else {
            ll_detail_action.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the pages once and hands them the payees (the payees page adds what it receives to its
     * list, so they go once), then the vehicles and the documents on each load. The pager has been
     * laid out already, so setting the adapter creates the pages at once and they receive the events.
     */
    private void setPages(CarrierOrderDetailDto dto, String statusText) {
        String newStatus = StringUtils.nullStrToEmpty(dto.getNewStatus());
        // The adapter is null only on the first successful load. Later loads, such as the one in
        // onRestart, keep the tab set built then.
        if (vp_detail.getAdapter() == null) {
            addPages(dto, statusText);
            // The payee list is wrapped so that a null list reaches the contacts page as an empty
            // one.
            EventBusUtils.post(new EventContractInfo(new PayeeContractInfo(dto.getCarrierOrderPayeeInfoList()), newStatus));
        }
        ArrayList<VehicleDriverDto> vehicles = dto.getVehicleDriverDtoList();
        // Null lists are replaced with empty ones, so the receivers always get a list.
        EventBusUtils.post(new EventCarList(newStatus, vehicles == null ? new ArrayList<>() : vehicles, carrierOrderId, statusText));
        EventOrderPicList pictures = new EventOrderPicList(dto.getOrderImageTypeList() == null ? new ArrayList<>() : dto.getOrderImageTypeList());
        pictures.setNewStatus(newStatus);
        // Both codes are passed: newStatus as text and the order's raw status.
        pictures.setOrderStatus(dto.getStatus());
        EventBusUtils.post(pictures);
    }

    private void addPages(CarrierOrderDetailDto dto, String statusText) {
        String newStatus = StringUtils.nullStrToEmpty(dto.getNewStatus());
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // The remark page reads its text from the arguments; a null remark arrives as an empty
        // string.
        OrderDetailRemarkFragment remarkFragment = new OrderDetailRemarkFragment();
        Bundle remarkArgs = new Bundle();
        remarkArgs.putString("Remark", StringUtils.nullStrToEmpty(dto.getFreightRemark()));
        remarkFragment.setArguments(remarkArgs);
        remarkFragment.setCustomViewPager(vp_detail);
        titles.add(PAGE_REMARK);
        fragments.add(remarkFragment);

        OrderDetailContactsFragment contactsFragment = new OrderDetailContactsFragment();
        contactsFragment.setCustomViewPager(vp_detail);
        titles.add(PAGE_CONTACTS);
        fragments.add(contactsFragment);

        CarInfoFragment carInfoFragment = new CarInfoFragment();
        Bundle carArgs = new Bundle();
        carArgs.putString("orderStatus", statusText);
        carInfoFragment.setArguments(carArgs);
        carInfoFragment.setCustomViewPager(vp_detail);
        titles.add(PAGE_CARS);
        fragments.add(carInfoFragment);

        // A cancelled order ("0") gets the cancel-reason page in fourth place instead of the
        // documents page, so there are four tabs either way.
        if ("0".equals(newStatus)) {
            CancelReasonFragment cancelFragment = new CancelReasonFragment();
            Bundle cancelArgs = new Bundle();
            cancelArgs.putString("cancelRemark", StringUtils.nullStrToEmpty(dto.getCancelRemark()));
            cancelArgs.putString("objectionHandlerReason", StringUtils.nullStrToEmpty(dto.getObjectionHandlerReason()));
            cancelArgs.putString("cancelReasonType", StringUtils.nullStrToEmpty(dto.getCancelReasonType()));
            cancelArgs.putString("objectionActionType", StringUtils.nullStrToEmpty(dto.getObjectionActionType()));
            // "3" equals this page's position among the four pages.
            cancelArgs.putString("index", "3");
            cancelFragment.setArguments(cancelArgs);
            cancelFragment.setCustomViewPager(vp_detail);
            titles.add(PAGE_CANCEL);
            fragments.add(cancelFragment);
        } else {
            ProofOfPictureFragment pictureFragment = new ProofOfPictureFragment();
            pictureFragment.setCustomViewPager(vp_detail);
            titles.add(PAGE_PICTURES);
            fragments.add(pictureFragment);
        }

        // With four pages the limit is 3, so all pages stay created when the user switches tabs.
        vp_detail.setOffscreenPageLimit(fragments.size() - 1);
        vp_detail.setAdapter(new DetailPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab labels come from the adapter's getPageTitle, in the same order as the fragments.
        tab_detail.setupWithViewPager(vp_detail);
    }

    /**
     * The list's wording for the order state; an open objection wins over the state.
     */
    private String getStatusText(CarrierOrderDetailDto dto) {
        // An objection of "1" wins over any state; for example, 2200 under objection reads 异议处理中.
        if ("1".equals(dto.getObjectionStatus())) {
            return "异议处理中";
        }
        // nullStrToEmpty guards the switch, which throws on a null String. Codes not listed give
        // an empty status.
        String newStatus = StringUtils.nullStrToEmpty(dto.getNewStatus());
        switch (newStatus) {
            case "2050":
                return "待调车";
            case "2200":
                return "待提货";
            case "2220":
                return "待委托方确认";
            case "2420":
                return "待传单据";
            case "2440":
                return "待签收";
            case "2700":
                return "已签收";
            case "0":
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * The payees of this order as the contacts page reads them; a missing list reads as empty.
     */
    private static class PayeeContractInfo extends ContractInfoBean {
        private final List<OrderPayeeInfo> payees;

        PayeeContractInfo(List<OrderPayeeInfo> payees) {
            // A null list from the response becomes an empty list, so the contacts page never
            // reads null.
            this.payees = payees == null ? new ArrayList<>() : payees;
        }

        @Override
        public List<OrderPayeeInfo> getCarrierOrderPayeeInfoList() {
            return payees;
        }
    }

    private static class DetailPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        DetailPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            // The pages react to setUserVisibleHint, so the pager keeps sending it.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pages are created up front and handed out by position; FragmentPagerAdapter only
            // asks for one when the manager holds no fragment for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the center is created in initData, not when the activity is constructed.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * Back from the upload page (or the map), the order is read again: its state may have moved on.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // This reload shows no loading dialog. On success, showDetail rewrites the header, and
        // setPages sends vehicles and pictures again.
        loadDetail();
    }
}
