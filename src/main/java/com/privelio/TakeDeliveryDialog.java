/*
 * Shows a centered confirmation dialog for a pickup (type 1) or a waybill change (type 2), using a
 * new order bean and an old one passed in through the arguments bundle. dialogBusiness reads and
 * checks the arguments, caches the two text views, wires the cancel and next buttons, then calls
 * loadWaitDate. loadWaitDate fills in the weight, the unit or fixed price, the total freight and
 * the incidental fee. The total is built from the new order alone for type 1, and from a
 * comparison of the new and old orders for type 2. The zaFei field is set early in loadWaitDate
 * and read later in the same call.
 */
package com.privelio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.DialogTakeDeliveryBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.CarrierOrderDetailDto;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.dialog.BaseCenterDialog;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

import java.math.BigDecimal;
import java.util.Objects;

public class TakeDeliveryDialog extends BaseCenterDialog<DialogTakeDeliveryBinding> {
    /**
     * Bundle keys that newInstance writes and dialogBusiness reads back, so the two must stay in
     * step.
     */
    private static final String BUNDLE_BILL_DETAIL = "bill_detail_tag";
    private static final String BUNDLE_OLD_BEAN = "old_bean_tag";
    private static final String BUNDLE_TYPE = "bundle_type_tag";
    private OnTakeDeliveryClickListener takeDeliveryClickListener;

    //默认提货，1是提货，2是修改运单
    private int type = 1;
    /**
     * Cached from the binding in dialogBusiness before loadWaitDate runs, since loadWaitDate
     * writes into them.
     */
    private TextView tv_yuti_count_weight,tv_yuti_price;
    /**
     * Incidental fee text picked in loadWaitDate; it stays null when the other-charges rate type
     * parses to 1.
     */
    private String zaFei;

    /**
     * 创建对话框并传入参数；
     */
    public static TakeDeliveryDialog newInstance(int type, OrderDetailBean bill, OrderDetailBean old_bean) {
        // Values go into the fragment arguments rather than fields, so they are still there when
        // the fragment is recreated.
        TakeDeliveryDialog managerDialog = new TakeDeliveryDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_BILL_DETAIL, bill);
        bundle.putSerializable(BUNDLE_OLD_BEAN,old_bean);
        bundle.putInt(BUNDLE_TYPE,type);
        managerDialog.setArguments(bundle);
        return managerDialog;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_take_delivery;
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {
        // Without arguments the dialog shows a toast and closes itself at once.
        Bundle arguments = getArguments();
        if (null == arguments) {
            ToastUtils.toast("数据异常");
            dismiss();
            return;
        }
        type = arguments.getInt(BUNDLE_TYPE);
        OrderDetailBean bill_bean = (OrderDetailBean) arguments.getSerializable(BUNDLE_BILL_DETAIL);
        OrderDetailBean old_bean = (OrderDetailBean) arguments.getSerializable(BUNDLE_OLD_BEAN);
        // Both beans are required because type 2 compares the new order with the old one field by
        // field.
        if (null == bill_bean || old_bean == null) {
            ToastUtils.toast("缺失必要参数");
            dismiss();
            return;
        }
        CarrierOrderDetailDto dto = bill_bean.getCarrierOrderDto();
        CarrierOrderDetailDto old_dto = old_bean.getCarrierOrderDto();
        if (null == dto || old_dto == null) {
            ToastUtils.toast("缺失必要参数");
            dismiss();
            return;
        }

        tv_yuti_count_weight = mBinding.tvYutiCountWeight;
        tv_yuti_price = mBinding.tvYutiPrice;

        mBinding.tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        // When a listener is set, closing the dialog is left to it; with no listener, next behaves
        // like cancel.
        mBinding.tvNext.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (null != takeDeliveryClickListener) {
                takeDeliveryClickListener.onTakeDeliveryClick(this);
            } else {
                dismiss();
            }
        });

        loadWaitDate(dto, old_dto);
    }

    /**
     * 点击下一步的监听；
     */
    public TakeDeliveryDialog setNextClickListener(OnTakeDeliveryClickListener listener) {
        // Returns this so it can be chained straight after newInstance.
        takeDeliveryClickListener = listener;
        return this;
    }

    @SuppressLint("SetTextI18n")
    private void loadWaitDate(@NonNull CarrierOrderDetailDto dto,@NonNull CarrierOrderDetailDto old_dto) {
        // A picked-out weight above zero wins; for example "12.5" shows "12.5吨", while an empty or
        // zero value falls back to the budget weight.
        if(Util.parseDouble(dto.getPickOutWeight(),0.0)>0.0){
            tv_yuti_count_weight.setText(dto.getPickOutWeight() + "吨");
        }else{
            tv_yuti_count_weight.setText(dto.getBudgetWeight() + "吨");
        }

        // When the rate type is not 1, the fee is the incidental expenses if a weight was picked
        // out, and the warehouse charges otherwise.
        if(StringUtils.parseInt(dto.getOtherChargesRateType(),0)!= 1){
            if(Util.parseDouble(dto.getPickOutWeight(),0.0)>0.0) {
                zaFei = dto.getIncidentalExpenses();
            }else{
                zaFei = dto.getWarehouseCharges();
            }
        }

        String orderType = dto.getOrderType();
        String taxRate = dto.getTaxRate();

        // The tax note is shown only when showTaxRate parses true and the rate is nonzero.
        boolean isHideTaxRate = !(StringUtils.parseBoolean(dto.getShowTaxRate()) && StringUtils.parseDouble(taxRate) != 0);
        String price = "";
        String priceAppend = "";
        // Order type "1" is priced per ton and "2" at a fixed price; any other type leaves the
        // price and its suffix empty.
        if ("1".equals(orderType)) {
            price = Util.parseDoubleStr(dto.getOrderUnitPrice(), 0);
            // The rate is a fraction turned into a whole percent by truncation, so 0.25 shows
            // "含税25%".
            priceAppend = isHideTaxRate ? "元/吨 " : "元/吨 (含税" + (int) (Double.parseDouble(taxRate) * 100) + "%)";
        } else if ("2".equals(orderType)) {
            price = Util.parseDoubleStr(dto.getOrderFixedPrice(), 0);
            priceAppend = isHideTaxRate ? "元 (一口价)" : "元 (一口价, 含税" + (int) (Double.parseDouble(taxRate) * 100) + "%)";
        }
        tv_yuti_price.setText(Util.parseDoubleStr2(price, 0) + priceAppend);

        // For a pickup, the total is the carrier expenses plus the fee, so 1000 and 50 show
        // "1050.00元".
        if(type == 1){
            double carrierAmount = StringUtils.parseDouble(dto.getCarrierExpenses());
            double incidentalExpenses = StringUtils.parseDouble(zaFei);
            double seventAmount = carrierAmount + incidentalExpenses;
            mBinding.tvAllPrice.setText(Util.parseDoubleStr(String.valueOf(seventAmount), 2) + "元");
        }else if(type == 2){
            if(dto.getOrderType().equals("1")) {
                // The total is recomputed only if the unit price or the picked-out weight differs
                // from the old order; the weight check is null-tolerant.
                boolean b = !dto.getOrderUnitPrice().equals(old_dto.getOrderUnitPrice()) || !Objects.equals(dto.getPickOutWeight(), old_dto.getPickOutWeight());
                Log.d("heji","newUnitPrice:"+dto.getOrderUnitPrice()+"|oldUnitPrice:"+old_dto.getOrderUnitPrice()+"newPickOutWeight:"+dto.getPickOutWeight()+"|oldPickOutWeight:"+old_dto.getPickOutWeight());
                if(b){
                    double newUnitPrice = Double.parseDouble(dto.getOrderUnitPrice());
                    double newPickOutWeight = Double.parseDouble(dto.getPickOutWeight());
                    double incidentalExpenses1 = Double.parseDouble(dto.getIncidentalExpenses());
                    // Each double goes through Double.toString before becoming a BigDecimal, so
                    // the product uses the decimal form of each value; unit 50 times weight 10
                    // plus incidentals 20 gives 520.00.
                    BigDecimal decimal1 = new BigDecimal(Double.toString(newUnitPrice));
                    BigDecimal decimal2 = new BigDecimal(Double.toString(newPickOutWeight));
                    double newFreight = decimal1.multiply(decimal2).doubleValue();
                    double newFreight2 = Tools.round(new BigDecimal(newFreight).add(new BigDecimal(Double.toString(incidentalExpenses1))).doubleValue(), 2);
                    mBinding.tvAllPrice.setText(Util.parseDoubleStr(String.valueOf(newFreight2), 2) + "元");
                }else {
                    // When nothing changed, the stored carrier expenses plus the fee are shown,
                    // rounded to two places.
                    double carrierAmount3 = Double.parseDouble(dto.getCarrierExpenses());
                    double newFreight3 = Tools.round(new BigDecimal(carrierAmount3).add(new BigDecimal(Double.toString(StringUtils.parseDouble(zaFei)))).doubleValue(),2);
                    mBinding.tvAllPrice.setText(Util.parseDoubleStr(String.valueOf(newFreight3), 2) + "元");
                }

            }else{
                // This branch covers every order type other than "1" and compares the fixed price
                // instead of the unit price.
                boolean b = !dto.getOrderFixedPrice().equals(old_dto.getOrderFixedPrice()) ||!Objects.equals(dto.getPickOutWeight(), old_dto.getPickOutWeight());
                if(b){
                    double newUnitPrice = Double.parseDouble(dto.getOrderFixedPrice());
                    double incidentalExpenses2 = Double.parseDouble(dto.getIncidentalExpenses());
                    // A fixed price of 3000 plus incidentals of 100 shows "3100.00元".
                    double newFreight2 = Tools.round(new BigDecimal(newUnitPrice).add(new BigDecimal(incidentalExpenses2)).doubleValue(),2);
                    mBinding.tvAllPrice.setText(Util.parseDoubleStr(String.valueOf(newFreight2), 2) + "元");
                }else {
                    double carrierAmount = Double.parseDouble(dto.getCarrierExpenses());
                    double newFreight2 = Tools.round(new BigDecimal(carrierAmount).add(new BigDecimal(Double.toString(StringUtils.parseDouble(zaFei)))).doubleValue(),2);
                    mBinding.tvAllPrice.setText(Util.parseDoubleStr(String.valueOf(newFreight2), 2) + "元");
                }
            }
        }

        //1-是运抵服务，显示运抵提示
        if("1".equals(dto.getOtherChargesRateType())){
            // Rate type "1" shows the notice and hides the fee row, and any other value does the
            // reverse; each visibility change is also reported to the GrowingIO agent.
            AppCompatTextView linYunDiaoTiShi = mBinding.linYunDiaoTiShi;
            linYunDiaoTiShi.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linYunDiaoTiShi, View.VISIBLE);
            LinearLayout linDianfuzafei = mBinding.linDianfuzafei;
            linDianfuzafei.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linDianfuzafei, View.GONE);
        }else{
            AppCompatTextView linYunDiaoTiShi = mBinding.linYunDiaoTiShi;
            linYunDiaoTiShi.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linYunDiaoTiShi, View.GONE);
            LinearLayout linDianfuzafei = mBinding.linDianfuzafei;
            linDianfuzafei.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linDianfuzafei, View.VISIBLE);
        }

        // A nonzero out-warehouse tax rate adds a truncated percent to the fee, in the same way as
        // the order tax rate above.
        String outWarehouseTaxRate = dto.getOutWarehouseTaxRate();
        if (StringUtils.parseDouble(outWarehouseTaxRate) != 0) {
            mBinding.tvOutPrice.setText(StringUtils.parseDouble(zaFei, 0, 2) + "元 (含税" + (int) (Double.parseDouble(outWarehouseTaxRate) * 100) + "%)");
        } else {
            mBinding.tvOutPrice.setText(StringUtils.parseDouble(zaFei, 0, 2) + "元");
        }
    }

    /**
     * The dialog is passed to the listener so the caller can dismiss it after handling next.
     */
    public interface OnTakeDeliveryClickListener {
        void onTakeDeliveryClick(DialogFragment dialog);
    }
}
