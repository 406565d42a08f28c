/*
 * Shows one mall order's details. initViews binds the views and reads the order id from the
 * launching intent, then initData requests the order detail over the network. The result comes
 * back through apiSuccessResp or showErrorMsg, which tell requests apart by request code. A
 * successful detail response fills in the status, product list, amounts, receiver and remark;
 * lists with more than two products start collapsed to the first two, with a toggle to expand.
 * Confirming the cancel dialog sends a cancel request, and when that succeeds the screen posts an
 * order-status event and closes.
 */
package business.com.usercenter.ui.activity.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyOrderDetailAdapter;
import business.com.usercenter.dialog.DeleteDialogFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.mallorder.MallOderDetailResponseBean;
import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.basebiz.event.EventOrderStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * 订单详情
 */
@NBSInstrumented
public class MyOrderDetailActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Each getData call is tagged with one of these codes so the shared callbacks can tell detail
     * responses from cancel responses.
     */
    private static final int REQUEST_GET_ORDER_DETAIL = 75;
    private static final int REQUEST_CANCLE_ORDER = 77;

    public NBSTraceUnit _nbs_trace;
    private LinearLayout ll_back;
    private RecyclerView mRecylerView;
    private TextView tv_right, tv_order_state, tv_call_servicer, tv_order_code, tv_num, tv_amount, tv_price_original, tv_discount, tv_receiver_user, tv_receiver_address , tv_remark_detail;
    private RelativeLayout rl_remark;

    private DataManagementCenter dataManagementCenter;

    /**
     * Taken from the "orderId" intent extra and reused for both the detail request and the cancel
     * request.
     */
    private String orderId;

    private MyOrderDetailAdapter orderDetailAdapter;

    /**
     * goodsList holds the full product list from the detail response, and each response replaces
     * it rather than adding to it. productDetailTwoList holds what the collapsed view shows: the
     * first two products, or every product when there are two or fewer.
     */
    private ArrayList<ProductDetail> goodsList = new ArrayList<>();
    private ArrayList<ProductDetail> productDetailTwoList = new ArrayList<>();

    private LinearLayout ll_switch;
    private ImageView iv_switch;
    private TextView tv_switch;
    /**
     * True while the adapter shows goodsList and false while it shows productDetailTwoList; each
     * click on ll_switch flips it.
     */
    private boolean isShowAll = false;

    /**
     * Filled from the detail response. When the mobile number is blank, the call button falls back
     * to the number stored under "customerphone".
     */
    private String customerServiceMobile, customerServiceName;


    /**
     * Returning false here and in isShowTitleBar turns off the base tinted status bar and title
     * bar; the layout supplies its own back button, ll_back.
     */
    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        return  false ;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order_detail);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        mRecylerView = (RecyclerView) findViewById(R.id.rv_order_info);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        tv_order_code = (TextView) findViewById(R.id.tv_order_code);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_price_original = (TextView) findViewById(R.id.tv_price_original);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_receiver_user = (TextView) findViewById(R.id.tv_receiver_user);
        tv_receiver_address = (TextView) findViewById(R.id.tv_receiver_address);
        tv_remark_detail = (TextView) findViewById(R.id.tv_remark_detail);
        rl_remark = (RelativeLayout) findViewById(R.id.rl_remark);
        tv_call_servicer = (TextView) findViewById(R.id.tv_call_servicer);

        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        iv_switch = (ImageView) findViewById(R.id.iv_switch);
        tv_switch = (TextView) findViewById(R.id.tv_switch);


        tv_right.setOnClickListener(this);
        tv_call_servicer.setOnClickListener(this);
        ll_switch.setOnClickListener(this);

        // The adapter starts with the still-empty goodsList, and rows appear only once
        // notifyCarData calls setData.
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        orderDetailAdapter = new MyOrderDetailAdapter(this, goodsList);
        mRecylerView.setAdapter(orderDetailAdapter);

        // initData passes this value to the detail request, so it has to be read before that call.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The center receives this activity, which implements IBaseView through the two callbacks
        // below.
        dataManagementCenter = new DataManagementCenter(this);
        getOrderDetailInfo(orderId);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetailInfo(String orderId) {
        // The name and value arrays are parallel: paramsName[i] names paramsValue[i]. The cancel
        // request sends the same pair.
        String customerId = SharedPreferencesHelper.getUserId();
        String[] paramsName = new String[]{"orderId", "customerId"};
        String[] paramsValue = new String[]{orderId, customerId};

        dataManagementCenter.getData(Api.getMallOrderDetail(paramsName, paramsValue), DataType.net, REQUEST_GET_ORDER_DETAIL, true);
    }

    /**
     * 取消订单
     */
    private void cancleOder(String orderId){
        String customerId = SharedPreferencesHelper.getUserId();
        String[] paramsName = new String[]{"orderId", "customerId"};
        String[] paramsValue = new String[]{orderId, customerId};

        dataManagementCenter.getData(Api.cancleMallOrder(paramsName, paramsValue), DataType.net, REQUEST_CANCLE_ORDER, true);
    }


    @Override
    public void showErrorMsg(int requestCode, String errCode, String errMsg) {
        // Only the cancel branch dismisses a loading dialog, because onConfirmCallback shows one
        // before sending the cancel request. Other request codes are ignored.
        switch (requestCode) {
            case REQUEST_GET_ORDER_DETAIL:
                ToastUtils.toast(errMsg);
                break;

            case REQUEST_CANCLE_ORDER:
                dismissLoadingDialog();
                ToastUtils.toast(errMsg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case REQUEST_GET_ORDER_DETAIL:
                notifyCarData(response);
                break;

            // After dismissing the dialog and showing a toast, the screen posts
            // EventOrderStatus(11) to other subscribers and then closes.
            case REQUEST_CANCLE_ORDER:
                dismissLoadingDialog();
                ToastUtils.toast("取消成功");
                EventBusUtils.post(new EventOrderStatus(11));
                finish();

        }
    }



    /**
     * Casts the response to MallOderDetailResponseBean. Any exception thrown during binding, such
     * as a failed cast or a null product list, is caught and shown as the generic server error
     * toast. A success value other than "1" shows the server's message instead.
     */
    private void notifyCarData(BaseResponse response) {
        try {
            MallOderDetailResponseBean bean = (MallOderDetailResponseBean) response;
            if ("1".equals(bean.getSuccess())) {
                if (bean != null) {
                    customerServiceMobile = bean.getCustomerServiceMobile();
                    customerServiceName = bean.getCustomerServiceName();
                    goodsList = (ArrayList<ProductDetail>) bean.getOrderDetailProductList();
                    // Example: with 5 products, the collapsed view shows products 0 and 1, and the
                    // toggle appears reading "全部" with a down arrow. With 2 products, both are
                    // shown and the toggle is hidden.
                    if (goodsList.size() > 2){
                        productDetailTwoList.add(goodsList.get(0));
                        productDetailTwoList.add(goodsList.get(1));
                        ll_switch.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_switch, View.VISIBLE);
                        isShowAll = false ;
                        tv_switch.setText("全部");
                        iv_switch.setImageResource(R.mipmap.rrow_down);
                    }else{
                        productDetailTwoList.addAll(goodsList);
                        ll_switch.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_switch, View.GONE);
                    }
                    orderDetailAdapter.setData(productDetailTwoList);
                    tv_order_code.setText("订单号: " + bean.getOrderCode());
                    String status = bean.getStatus(); //订单状态 0取消 1待发货 2待签收 3已签收
                    // Statuses "0" and "3" hide tv_right, the cancel button. "1" and "2" leave it
                    // visible. Any other value leaves both the state text and the button
                    // untouched.
                    if ("0".equals(status)) {
                        tv_order_state.setText("已取消");
                        tv_right.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_right, View.GONE);
                    } else if ("1".equals(status)) {
                        tv_order_state.setText("待发货");
                    } else if ("2".equals(status)) {
                        tv_order_state.setText("待签收");
                    } else if ("3".equals(status)) {
                        tv_order_state.setText("已签收");
                        tv_right.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_right, View.GONE);
                    }
                    tv_num.setText("共 " + bean.getTotalCount() + " 件");
                    tv_amount.setText("¥" + bean.getDiscountAmount());
                    tv_price_original.setText("原价: " + bean.getTotalSaleAmount() + "元");
                    // The strike-through flag is ORed in so the paint's existing flags stay set.
                    tv_price_original.getPaint().setFlags(tv_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_discount.setText( bean.getDiscountRate() + "折" );

                    // Both amounts are parsed with 0 as the fallback; equal values mean no
                    // discount, so the original price and the rate are hidden. For example, "100"
                    // and "100.0" both parse to 100.0, so they are hidden, while "90" against
                    // "100" shows them. Two unparseable values both become 0 and also hide them.
                    if (Util.parseDoubleDefault(bean.getDiscountAmount(), 0) == Util.parseDoubleDefault(bean.getTotalSaleAmount(), 0)){
                        tv_price_original.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_price_original, View.GONE);
                        tv_discount.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_discount, View.GONE);
                    }else{
                        tv_price_original.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tv_price_original, View.VISIBLE);
                        tv_discount.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tv_discount, View.VISIBLE);
                    }
                    tv_receiver_user.setText(bean.getConsigneeInfo());
                    tv_receiver_address.setText(bean.getAddress());

                    // The remark row is made visible only when there is a remark. It is never
                    // hidden here, so otherwise its visibility stays as the layout sets it.
                    if (!TextUtils.isEmpty(bean.getRemark())){
                        tv_remark_detail.setText(bean.getRemark());
                        rl_remark.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rl_remark, View.VISIBLE);
                    }

                }
            } else {
                ToastUtils.toast(bean.getMessage());
            }

        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }


    }


    /**
     * Each block checks the clicked view id in its own if statement. The instrumentation enter and
     * exit calls bracket all of them.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }

        if (id == R.id.tv_right) {
            // Confirming shows the loading dialog and then sends the cancel request; dismissal is
            // handled in the callbacks above. Choosing "取消" does nothing.
            DeleteDialogFragment dialogFragment = DeleteDialogFragment.newInstance("确定要取消此订单吗？", "取消", "确定");
            dialogFragment.setOnClickListener(new DeleteDialogFragment.ClickListener() {
                @Override
                public void onConfirmCallback() {
                    showDefaultLoadingDialog();
                    cancleOder(orderId);
                }

                @Override
                public void onCancleCallBack() {

                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogFragment.show(fragmentManager, "DeleteDialogFragment");
            VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "DeleteDialogFragment");
        }

        if (id == R.id.tv_call_servicer){
            // Read before the check, but used only when customerServiceMobile is blank. The
            // one-argument TelCall form is used for this fallback, while the service name is
            // passed only with the response's number.
            String mobile = (String) SharedPreferencesHelper.get("customerphone", "");
            if (StringUtils.isBlankStrict(customerServiceMobile)) {
                new TelCall(this, mobile, 0).showTelDialog(getSupportFragmentManager());
            } else {
                new TelCall(this, customerServiceMobile, customerServiceName ,1).showTelDialog(getSupportFragmentManager());
            }

        }

        if (id == R.id.ll_switch){
            // The flag is flipped first, so the branch below applies the new state: the expanded
            // state shows "收起" with an up arrow and goodsList, and the collapsed state shows "全部"
            // with a down arrow and the first two products.
            isShowAll = !isShowAll;
            if (isShowAll){
                tv_switch.setText("收起");
                iv_switch.setImageResource(R.mipmap.rrow_up);
                orderDetailAdapter.setData(goodsList);
            }else{
                tv_switch.setText("全部");
                iv_switch.setImageResource(R.mipmap.rrow_down);
                orderDetailAdapter.setData(productDetailTwoList);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each lifecycle override wraps its superclass call with monitoring begin and end hooks.
     * Tracing starts before super.onCreate so the base setup is included in the trace.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
