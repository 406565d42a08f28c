/*
 * Confirms a mall order before it is placed. It takes the product list passed in the starting
 * intent and shows the total of the chosen items, the user's name and account, and the wallet
 * balance. initViews binds the views and fills the list from the intent. initData creates the
 * DataManagementCenter and requests the balance with tag 83, and the settlement button sends the
 * order with tag 79. Replies arrive in apiSuccessResp and showErrorMsg, keyed by those tags; a
 * created order posts an order-status event and opens the success screen.
 */
package business.com.usercenter.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyOrderConfrimAdapter;
import business.com.usercenter.dialog.MyNoticeDialogFragment;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.mallorder.CreateOrderResponseBean;
import com.zg.basebiz.bean.mallorder.OrderProductItem;
import com.zg.basebiz.bean.my.WalletBalanceBean;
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
 * 个人订单-订单确认
 */
@NBSInstrumented
public class MyOrderConfrimActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout ll_back;
    private TextView tv_settlement;
    private LinearLayout ll_switch;
    private TextView tv_switch;
    private RecyclerView mRecylerView;
    private MyOrderConfrimAdapter orderDetailAdapter;
    private String orderId;//订单主ID
    private TextView tv_total_amount;//合计
    private TextView tv_user_phone;
    private DataManagementCenter dataManagementCenter;
    private TextView tv_amount_withdrawal;
    private ImageView iv_switch;
    private TextView tv_amount_tag;
    private EditText edt_address;
    private EditText edt_remark;
    /**
     * Value of the intent's "source" extra, sent unchanged with the created order; it stays 0 when
     * no product list was passed.
     */
    private int source;

    /**
     * Whether the adapter currently shows every product or only the first two.
     */
    private boolean isShowAll = false;//全部
    private ArrayList<ProductDetail> productDetailList = new ArrayList<>();//订单商品集合
    /**
     * Holds the first two products when there are more than two, otherwise every product; it
     * serves as the collapsed view of productDetailList.
     */
    private ArrayList<ProductDetail> productDetailTwoList = new ArrayList<>();//订单商品集合（只有2个）
    /**
     * Total of the chosen items, set by calculateTotal.
     */
    private double sum = 0.0F;
    /**
     * Balance string from the last successful wallet response; it stays "0.0" until one arrives.
     */
    private String TotalBalance = "0.0";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order_confirm);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);//返回
        tv_switch = (TextView) findViewById(R.id.tv_switch);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        tv_amount_tag = (TextView) findViewById(R.id.tv_amount_tag);
        tv_settlement = (TextView) findViewById(R.id.tv_settlement);//结算
        edt_address= (EditText) findViewById(R.id.edt_address);//收货地址
        edt_remark= (EditText) findViewById(R.id.edt_remark);//备注
        tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);//合计
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);//用户名+账号
        tv_amount_withdrawal = (TextView) findViewById(R.id.tv_amount_withdrawal);//可提现金额
        iv_switch = (ImageView) findViewById(R.id.iv_switch);//全部
        ll_switch.setOnClickListener(this);
        tv_amount_tag.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        tv_settlement.setOnClickListener(this);
        mRecylerView = (RecyclerView) findViewById(R.id.rv_order_info);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Must run after the views above are bound, because it writes the total, the user label
        // and the adapter into them.
        initDataView();
    }

    /**
     * 数据
     */
    private void initDataView() {
        // The starting intent must carry a Bundle under "bundle". productDetailList and source are
        // read only when that bundle holds a "productDetailList" entry; otherwise the list stays
        // empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle.getSerializable("productDetailList")!=null){
            productDetailList = (ArrayList<ProductDetail>) bundle.getSerializable("productDetailList");//订单商品集合
            source = bundle.getInt("source");
        }
        // The total is computed from the full list before it is split for display.
        calculateTotal();
        //User info
        String userName = (String) SharedPreferencesHelper.get("username", "");
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        tv_user_phone.setText(userName + " " + userAccount);
        // Example: with 5 products the first two are shown along with the "全部" toggle; with 2 or
        // fewer, all of them are shown and the toggle is hidden.
        if (productDetailList.size() > 2) {
            productDetailTwoList.add(productDetailList.get(0));
            productDetailTwoList.add(productDetailList.get(1));
            ll_switch.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_switch, View.VISIBLE);
            iv_switch.setImageResource(R.mipmap.rrow_down);
            isShowAll = false;
            tv_switch.setText("全部");
        } else {
            productDetailTwoList.addAll(productDetailList);
            ll_switch.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_switch, View.GONE);
        }
        // The adapter starts with the collapsed list.
        orderDetailAdapter = new MyOrderConfrimAdapter(this, productDetailTwoList);
        mRecylerView.setAdapter(orderDetailAdapter);

    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }


    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        getWalletBalance();
    }

    /**
     * Dispatches by view id; every path is wrapped by the instrumentation enter and exit calls.
     */
    @Override
    @Instrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_switch) {
            // Flips isShowAll, then swaps the adapter between the full list and the two-item list,
            // with the label and arrow to match.
            if (isShowAll == true) {
                // 点击它，收起
                isShowAll = false;
            } else {
                // 点击它，全部
                isShowAll = true;
            }
            if (isShowAll) {
                tv_switch.setText("收起");
                iv_switch.setImageResource(R.mipmap.rrow_up);
                orderDetailAdapter.setData(productDetailList);
            } else {
                tv_switch.setText("全部");
                iv_switch.setImageResource(R.mipmap.rrow_down);
                orderDetailAdapter.setData(productDetailTwoList);
            }
        } else if (id == R.id.tv_amount_tag) {
            //提示框
            MyNoticeDialogFragment dialogFragment = MyNoticeDialogFragment.newInstance("可提现余额和授信金额都可用来支付，系统将优先使用可提现余额支付。","我已知晓");
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogFragment.show(fragmentManager, "MyNoticeDialogFragment");
            VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "MyNoticeDialogFragment");
        } else if (id == R.id.tv_settlement) {
            //确认支付
            String address = edt_address.getText().toString().trim();
            // An empty address stops here with a toast. The exit hook is called before returning
            // so every enter call is matched by an exit, as at the end of the method.
            if(Util.checkNull(address)){
                ToastUtils.toast("请先填写收货地址");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The loading dialog stays up until showErrorMsg or apiSuccessResp for tag 79
            // dismisses it.
            showDefaultLoadingDialog();
            createMallOrder();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    //生成订单
    private void createMallOrder() {
        // Sends every product in productDetailList, whether chosen or not, as a JSON array of id,
        // count and sale price. The address, customer id, remark and source go with it, all under
        // tag 79.
        String customerId = SharedPreferencesHelper.getUserId();
        String address = edt_address.getText().toString().trim();
        String remark = edt_remark.getText().toString().trim();
        ArrayList<OrderProductItem> orderProductItems = new ArrayList<>();
        for (int i = 0; i < productDetailList.size(); i++) {
            OrderProductItem orderProductItem = new OrderProductItem();
            ProductDetail productDetail = productDetailList.get(i);
            orderProductItem.setProductItemId(productDetail.getProductItemId());
            orderProductItem.setProductItemCount(productDetail.getProductItemCount());
            orderProductItem.setProductItemSalePrice(productDetail.getSalePrice());
            orderProductItems.add(orderProductItem);
        }
        Gson gson=new Gson();
        // Gson serializes the item list through an instrumentation wrapper; the resulting string
        // becomes the orderProductItemJson value.
        String orderProductItemArray=NBSGsonInstrumentation.toJson(gson, orderProductItems);
        // Keys and values pair by position, so both arrays must keep the same order.
        String[] keys = new String[]{"address", "customerId", "orderProductItemJson", "remark","source"};
        String[] values = new String[]{address, customerId, orderProductItemArray, remark,source+""};
        //异步提交商城订单
        dataManagementCenter.getData(Api.createMallOrder(keys, values), DataType.net, 79, true);

    }
    //个人钱包-余额
    private void getWalletBalance() {
        // The balance request sends the stored "companyId" preference as its customerId,
        // defaulting to an empty string.
        String userCustomerId = (String) SharedPreferencesHelper.get("companyId", "");
        String[] keys = new String[]{"customerId"};
        String[] values = new String[]{userCustomerId};
        dataManagementCenter.getData(Api.getWalletBalance(keys, values), DataType.net, 83, true);
    }
    /***
     * 计算合计的钱
     */
    private void calculateTotal() {
        // Adds count × sale price for each chosen product, treating an unparsable count or price
        // as 0. Example: count "3" at price "2.5", plus one unchosen item, gives 7.5, shown after
        // "¥" as formatted by Util.parseDoubleStr2.
        double totalAmount = 0.0F;
        for (int i = 0; i < productDetailList.size(); i++) {
            ProductDetail productDetail = productDetailList.get(i);
            if (productDetail.isChoice()) {
                totalAmount = totalAmount + StringUtils.parseInt(productDetail.getProductItemCount(), 0) * Util.parseDoubleDefault(productDetail.getSalePrice(), 0.0);
            }

        }
        sum = totalAmount;
        tv_total_amount.setText("¥" + Util.parseDoubleStr2(totalAmount + "", 0.0));
    }



    @Override
    public void showErrorMsg(int type, String code, String msg) {
        // Only failures of order creation (tag 79) are handled; failures of the balance request
        // (tag 83) change nothing.
        if (type == 79) {
            dismissLoadingDialog();
            // With no error code, only the message is toasted; with a code, TelCall builds a
            // dialog from the code and the message.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.toast(msg);
                return;
            }
            TelCall telCall = new TelCall(this, code, msg, 2);
            telCall.showTelDialog(getSupportFragmentManager());

        }
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int type) {
        if (type == 79) {
            dismissLoadingDialog();
            // The status-11 event is posted before the response is inspected; MyOrderActivity
            // reacts to it by reloading its first page.
            EventBusUtils.post(new EventOrderStatus(11));
            CreateOrderResponseBean mBean = (CreateOrderResponseBean) resp;
            // Opens the success screen with the new order id, then finishes so that back does not
            // return to this confirmation.
            if (mBean != null) {
                Intent intent = new Intent(MyOrderConfrimActivity.this,MyOrderSuccessActivity.class);
                intent.putExtra("orderId",mBean.getOrderId());
                startActivity(intent);
                finish();
            }

        } else if (type == 83) {
            WalletBalanceBean mBean = (WalletBalanceBean) resp;
            // The balance label and TotalBalance change only when the success flag is "1";
            // otherwise the label keeps its previous text.
            if ("1".equals(mBean.getSuccess())) {
                tv_amount_withdrawal.setText(mBean.getTotalBalance() + "元");
                TotalBalance = mBean.getTotalBalance();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass call in
     * instrumentation hooks and keep its behaviour and return value.
     */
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
