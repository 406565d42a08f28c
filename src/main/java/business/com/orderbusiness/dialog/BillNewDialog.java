/*
 * Shows a settlement summary for a carrier order in a dialog: the weight used, the unit or fixed
 * price with its tax rate, the incidental charge and the payable total. The second constructor
 * supplies the current order, a mode (1 预提, 2 终提) and an earlier copy of the order. onCreate binds
 * the views, then calls loadWaitDate, which reads the carrier order DTOs of both beans and writes
 * every figure. The two buttons hand the dialog and mode to optional callbacks registered through
 * the chaining setters, or dismiss the dialog when none is set.
 */
package business.com.orderbusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.util.StringUtils;
import com.zg.common.util.Tools;

import java.math.BigDecimal;

/**
 * 结算单 详情
 */
@NBSInstrumented
public class BillNewDialog extends Dialog implements View.OnClickListener {

    private TextView tv_yuti_count_weight;//预提计算重量
    private TextView tv_yuti_price;//预提单价
    private TextView tv_yunfei_shui;
    private TextView tv_outprice;//进/出场费

    private LinearLayout lin_yundiaotishi, lin_dianfuzafei;
    /**
     * Copied from the carrier order in loadWaitDate; the value "1" shows the lin_yundiaotishi row
     * and hides lin_dianfuzafei, and any other value does the reverse.
     */
    private String otherChargesRateType = "";

    private TextView tv_shui;
    private TextView tv_allprice;
    private TextView tv_clean;
    private TextView tv_next;
    private Context context;
    /**
     * Incidental charge, shown in tv_outprice and added to the total. Only loadWaitDate assigns
     * it, so it stays at its default 0 when the rate type is 1.
     */
    private double zafei;

    /**
     * Optional button callbacks; when one is null, its button just dismisses the dialog.
     */
    private onClickToAnywhere toClean;
    private onClickToAnywhere toNext;

    /**
     * Selects how loadWaitDate builds the total: 1 or 2. Any other value leaves tv_allprice with
     * its layout text. The value is also passed back to the callbacks.
     */
    private int type = 1;
    /**
     * Placeholders that the second constructor replaces; loadWaitDate dereferences their carrier
     * order DTOs without null checks.
     */
    OrderDetailBean billDetailBean = new OrderDetailBean();
    OrderDetailBean oldBean = new OrderDetailBean();

    /**
     * Returns the dialog so both setters can be chained; the fields are read only when a button is
     * clicked.
     */
    public BillNewDialog setCancelClickListener(onClickToAnywhere onClickCancel) {
        this.toClean = onClickCancel;
        return this;
    }

    public BillNewDialog setNextClickListener(onClickToAnywhere onClickNext) {
        this.toNext = onClickNext;
        return this;
    }


    public BillNewDialog(Context context, int themeResId) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Back press cancels, but touches outside do not. The beans are kept by reference and read
     * when onCreate runs.
     */
    public BillNewDialog(Context context, OrderDetailBean billDetailBean, int type, OrderDetailBean oldBean) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.billDetailBean = billDetailBean;
        this.context = context;
        this.type = type;
        this.oldBean = oldBean;
    }

    protected BillNewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bill);

        tv_yuti_count_weight = (TextView) findViewById(R.id.tv_yuti_count_weight);
        tv_yuti_price = (TextView) findViewById(R.id.tv_yuti_price);

        tv_yunfei_shui = (TextView) findViewById(R.id.tv_yunfei_shui);
        tv_outprice = (TextView) findViewById(R.id.tv_outprice);

        tv_shui = (TextView) findViewById(R.id.tv_shui);

        tv_allprice = (TextView) findViewById(R.id.tv_allprice);

        tv_clean = (TextView) findViewById(R.id.tv_clean);
        tv_next = (TextView) findViewById(R.id.tv_next);
        lin_yundiaotishi = (LinearLayout) findViewById(R.id.lin_yundiaotishi);
        lin_dianfuzafei = (LinearLayout) findViewById(R.id.lin_dianfuzafei);

        tv_clean.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // Must come after the findViewById calls, because loadWaitDate writes into all of those
        // views.
        loadWaitDate();

    }

    private void loadWaitDate() {
        // Uses pickOutWeight when it parses to a positive number, else budgetWeight; e.g. a pickup
        // weight of "0" shows the budget weight.
        if (Util.parseDouble(billDetailBean.getCarrierOrderDto().getPickOutWeight(), 0) > 0) {//提货重量
            tv_yuti_count_weight.setText("" + billDetailBean.getCarrierOrderDto().getPickOutWeight() + "吨");
        } else {
            tv_yuti_count_weight.setText("" + billDetailBean.getCarrierOrderDto().getBudgetWeight() + "吨");
        }

        // 杂费只在费率类型不为1时按提货重量重新取值
        int rateType = StringUtils.parseInt(billDetailBean.getCarrierOrderDto().getOtherChargesRateType(), 0);
        // Any rate type that does not parse to 1 takes the else branch.
        if (rateType == 1) {// zafei不变
        } else {
            // With a positive pickup weight the charge is incidentalExpenses, otherwise
            // warehouseCharges.
            if (Util.parseDouble(billDetailBean.getCarrierOrderDto().getPickOutWeight(), 0) > 0) {//提货重量
                zafei = Util.parseDouble(billDetailBean.getCarrierOrderDto().getIncidentalExpenses(), 0);
            } else {
                zafei = Util.parseDouble(billDetailBean.getCarrierOrderDto().getWarehouseCharges(), 0);
            }
        }
        String orderType = billDetailBean.getCarrierOrderDto().getOrderType();
        String price = "";
        String priceUnit = "";
        // Type "1" prices per ton and type "2" is a fixed price; any other type leaves price and
        // unit empty. The tax percentage is taxRate × 100 cast to int, which truncates, so "0.13"
        // shows 13. taxRate must parse, or Double.valueOf throws.
        if ("1".equals(orderType)) {
            price = Util.parseDoubleStr(billDetailBean.getCarrierOrderDto().getOrderUnitPrice(), 0) + "";
            priceUnit = "元/吨 (含税" + (int) (Double.valueOf(
                    billDetailBean.getCarrierOrderDto().getTaxRate()) * 100) + "%)";
        } else if ("2".equals(orderType)) {
            price = Util.parseDoubleStr(billDetailBean.getCarrierOrderDto().getOrderFixedPrice(), 0);
            priceUnit = "元 (一口价, 含税" + (int) (Double.valueOf(
                    billDetailBean.getCarrierOrderDto().getTaxRate()) * 100) + "%)";
        }
        tv_yuti_price.setText(Util.parseDoubleStr2(price + "", 0) + priceUnit);

        // Mode 1 total is carrierExpenses + zafei, e.g. 1000 + 50 gives 1050 before formatting to
        // two decimals.
        if (type == 1) {// 1 预提   2 终提
            double allp = Util.parseDouble(billDetailBean.getCarrierOrderDto().getCarrierExpenses(), 0) + zafei;  //应付合计 = 运费+杂费
            tv_allprice.setText(Util.parseDoubleStr(allp + "", 2) + "元");
        } else if (type == 2) {// 1 预提   2 终提
            //终提的时候：如果修改后的预提或终提单价，合计等于 属性orderFixedPrice *| pickOutWeight + incidentalExpenses
            // 没有修改的，就是在历史基础上加上杂费
            //判断是否是一口价：
            if (billDetailBean.getCarrierOrderDto().getOrderType().equals("1")) {//单价
                // change is decided by exact string equality, so "10" and "10.0" count as
                // different. Either a new unit price or a new pickOutWeight switches to
                // recomputing the total.
                boolean change = !(billDetailBean.getCarrierOrderDto().getOrderUnitPrice().equals(oldBean.getCarrierOrderDto().getOrderUnitPrice())
                        && billDetailBean.getCarrierOrderDto().getPickOutWeight().equals(oldBean.getCarrierOrderDto().getPickOutWeight()));
                // Logs the four compared strings under tag heji, so the branch taken can be
                // traced.
                Log.d("heji", "newUnitPrice:" + billDetailBean.getCarrierOrderDto().getOrderUnitPrice() + "|oldUnitPrice:"
                        + oldBean.getCarrierOrderDto().getOrderUnitPrice() + "newPickOutWeight:" + billDetailBean.getCarrierOrderDto().getPickOutWeight()
                        + "|oldPickOutWeight:" + oldBean.getCarrierOrderDto().getPickOutWeight());
                if (change) {
                    double newUnitPrice = Util.parseDouble(billDetailBean.getCarrierOrderDto().getOrderUnitPrice(), 0);
                    double pickOutWeight = Util.parseDouble(billDetailBean.getCarrierOrderDto().getPickOutWeight(), 0);
                    double INCIDENTAL_EXPENSES = Util.parseDouble(billDetailBean.getCarrierOrderDto().getIncidentalExpenses(), 0);
                    double newUnitPriceD = Double.valueOf(billDetailBean.getCarrierOrderDto().getOrderUnitPrice());
                    double pickOutWeightD = Double.valueOf(billDetailBean.getCarrierOrderDto().getPickOutWeight());
                    double INCIDENTAL_EXPENSES2 = Double.valueOf(billDetailBean.getCarrierOrderDto().getIncidentalExpenses());

                    // Price and weight are multiplied through BigDecimals built from
                    // Double.toString, so 12.5 × 30.2 gives exactly 377.5; adding
                    // incidentalExpenses of 20 gives 397.5.
                    BigDecimal one = new BigDecimal(Double.toString(newUnitPriceD));
                    BigDecimal two = new BigDecimal(Double.toString(pickOutWeightD));
                    BigDecimal rs = one.multiply(two);
                    double result = rs.doubleValue();
                    // The product goes back through double and new BigDecimal(double), so the sum
                    // carries the double's binary value until Tools.round trims it to two places.
                    BigDecimal one2 = new BigDecimal(result);
                    BigDecimal two2 = new BigDecimal(Double.toString(INCIDENTAL_EXPENSES2));
                    BigDecimal rs2 = one2.add(two2);
                    double result2 = rs2.doubleValue();
                    result2 = Tools.round(result2, 2);
                    tv_allprice.setText(Util.parseDoubleStr(result2 + "", 2) + "元");
                } else {
                    // Unchanged unit price and weight: the total is carrierExpenses plus zafei, not
                    // a fresh price × weight product.
                    double carrierExpenses = Double.valueOf(billDetailBean.getCarrierOrderDto().getCarrierExpenses());

                    // new BigDecimal(double) keeps each operand's binary value; rounding to two
                    // places comes only afterwards. E.g. carrierExpenses 800 with zafei 30 gives
                    // 830.
                    BigDecimal one = new BigDecimal(carrierExpenses);
                    BigDecimal two = new BigDecimal(zafei);
                    BigDecimal rs = one.add(two);
                    double result2 = rs.doubleValue();
                    result2 = Tools.round(result2, 2);
                    tv_allprice.setText(Util.parseDoubleStr(result2 + "", 2) + "元");
                }
            } else {//一口价
                // Same exact-string test, applied to orderFixedPrice and pickOutWeight; a change
                // in weight alone also counts as a change.
                boolean change = !(billDetailBean.getCarrierOrderDto().getOrderFixedPrice().equals(oldBean.getCarrierOrderDto().getOrderFixedPrice())
                        && billDetailBean.getCarrierOrderDto().getPickOutWeight().equals(oldBean.getCarrierOrderDto().getPickOutWeight()));
                if (change) {
                    // The fixed-price total is orderFixedPrice + incidentalExpenses, with no
                    // weight factor; e.g. 5000 + 200 = 5200.
                    double newUnitPriceD = Double.valueOf(billDetailBean.getCarrierOrderDto().getOrderFixedPrice());
                    double INCIDENTAL_EXPENSES2 = Double.valueOf(billDetailBean.getCarrierOrderDto().getIncidentalExpenses());

                    BigDecimal one2 = new BigDecimal(newUnitPriceD);
                    BigDecimal two2 = new BigDecimal(INCIDENTAL_EXPENSES2);
                    BigDecimal rs2 = one2.add(two2);
                    double result2 = rs2.doubleValue();
                    result2 = Tools.round(result2, 2);
                    tv_allprice.setText(Util.parseDoubleStr(result2 + "", 2) + "元");
                } else {
                    // Unchanged fixed price: carrierExpenses + zafei, the same as the unchanged
                    // unit-price case.
                    double newUnitPriceD = Double.valueOf(billDetailBean.getCarrierOrderDto().getCarrierExpenses());
                    BigDecimal one2 = new BigDecimal(newUnitPriceD);
                    BigDecimal two2 = new BigDecimal(zafei);
                    BigDecimal rs2 = one2.add(two2);
                    double result2 = rs2.doubleValue();
                    result2 = Tools.round(result2, 2);
                    tv_allprice.setText(Util.parseDoubleStr(result2 + "", 2) + "元");
                }
            }

        }

        otherChargesRateType = billDetailBean.getCarrierOrderDto().getOtherChargesRateType();
        // Exact string test, so only "1" matches. Each setVisibility is followed by the matching
        // VdsAgent call, so the GrowingIO agent sees the change.
        if ("1".equals(otherChargesRateType)) {
            lin_yundiaotishi.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lin_yundiaotishi, View.VISIBLE);
            lin_dianfuzafei.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lin_dianfuzafei, View.GONE);
        } else {
            lin_yundiaotishi.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lin_yundiaotishi, View.GONE);
            lin_dianfuzafei.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lin_dianfuzafei, View.VISIBLE);
        }

        // Shows zafei with outWarehouseTaxRate as a truncated percentage; that rate must parse,
        // like taxRate.
        tv_outprice.setText(Util.parseDoubleStr2(zafei + "", 0) + "元 (含税" + (int) (Double.valueOf(
                billDetailBean.getCarrierOrderDto().getOutWarehouseTaxRate()) * 100) + "%)");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every path through the handler, so new
        // branches belong between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_clean) {
            // A registered callback replaces the default dismiss and must close the dialog itself
            // if the dialog should close.
            if (this.toClean != null) {
                this.toClean.onClick(this, type);
            } else {
                this.dismiss();
            }
        } else if (v.getId() == R.id.tv_next) {
            if (this.toNext != null) {
                this.toNext.onClick(this, type);
            } else {
                this.dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives the dialog and its mode, so one listener can serve both buttons and both modes.
     */
    public interface onClickToAnywhere {
        void onClick(BillNewDialog dialog, int type);

    }
}
