/*
 * Shows settlement detail rows in the item_accounts layout. Each row carries a fee-type label,
 * order number, paid or unpaid status with an amount row, route, weight, tax rate, invoice amount,
 * entrust date and a bill number chosen by tax type. onBindViewHolder fills a cached
 * ItemDefaultHolder and makes the order-number text clickable. That click calls orderDetail with
 * the bound position, which opens the order detail screen through ElririxRoute. Navigation needs
 * mContext to be an Activity. resTime is only stored and returned by its accessors.
 */
package business.com.balancebusiness.adapter.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.SettlementDetailDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;
import java.util.List;

public class AccountsPayAdapter extends BaseAdapter<SettlementDetailDto, RecyclerView.ViewHolder> {

    private String resTime;

    public AccountsPayAdapter(Context context, List<SettlementDetailDto> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_accounts, parent, false);
        return new ItemDefaultHolder(view);
    }

    /**
     * Lint suppression covers the display strings built by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SettlementDetailDto item = mItems.get(position);
        if (item != null) {
            // A null item leaves the holder untouched, including its old click handler.
            final ItemDefaultHolder itemDefaultHolder = (ItemDefaultHolder) holder;
            String curExpenseType = item.getExpenseType();
            // Only expense types "10" and "20" set a label. Any other type clears the label.
            if ("10".equals(curExpenseType)) {
                itemDefaultHolder.tv_fee_type.setText("运     费:");
            } else if ("20".equals(curExpenseType)) {
                itemDefaultHolder.tv_fee_type.setText("杂     费:");
            } else {
                itemDefaultHolder.tv_fee_type.setText("");
            }
            itemDefaultHolder.tv_accounts_bill_no.setText("订单编号: " + item.getOrderCode());
            // The colour is set on every bind, so recycled holders always show the same
            // order-number colour.
            itemDefaultHolder.tv_accounts_bill_no.setTextColor(Color.parseColor("#8C9BC0"));

            // Status "30" labels the row 已付款 and shows the amount row only when applyAmount is not
            // blank. Any other status, null included, labels it 未付款 and always hides the amount
            // row. Each path sets visibility explicitly so a reused holder does not keep a stale
            // amount row.
            String curStatus = item.getPayableStatus();
            if ("30".equals(curStatus)) {
                // “已付款”
                itemDefaultHolder.tv_accounts_bill_status.setText("已付款");
                if (StringUtils.isBlankStrict(item.getApplyAmount())) {
                    itemDefaultHolder.ll_accounts_bill_money.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.ll_accounts_bill_money, View.GONE);
                } else {
                    itemDefaultHolder.ll_accounts_bill_money.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.ll_accounts_bill_money, View.VISIBLE);
                }
            } else {
                // “未付款”
                String statusStr = "未付款";
                itemDefaultHolder.tv_accounts_bill_status.setText(statusStr);

                itemDefaultHolder.ll_accounts_bill_money.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.ll_accounts_bill_money, View.GONE);
            }

            // Tax type "2" shows the order code; "1" and every other value, null included, show
            // the apply code.
            String rentalBillNo;
            String curTaxType = item.getTaxType();
            if ("1".equals(curTaxType)) {
                rentalBillNo = item.getApplyCode();
            } else if ("2".equals(curTaxType)) {
                rentalBillNo = item.getOrderCode();
            } else {
                rentalBillNo = item.getApplyCode();
            }
            itemDefaultHolder.tv_accounts_remark_bill.setText(rentalBillNo);
            // Plain string concatenation, so a null city or area name appears as the text "null".
            itemDefaultHolder.tv_start.setText(item.getLoadingCityName() + "-" + item.getLoadingAreaName());
            itemDefaultHolder.tv_end.setText(item.getRecipientCityName() + "-" + item.getRecipientAreaName());
            itemDefaultHolder.tv_accounts_ton.setText(Util.parseThreeStr(item.getPickOutWeight(), 0.0) + " 吨");

            // The rate is parsed by StringUtils.parseDouble with 0.0 and 5, multiplied by 100.0
            // and turned into a string, then tidied by Util.getPrettyNumber before "%" is added.
            // For example, a parsed rate of 0.5 gives 50.0 and the string "50.0" before tidying.
            String percentage = Util.getPrettyNumber(StringUtils.parseDouble(item.getTaxRate(), 0.0, 5) * 100.0 + "") + "%";
            itemDefaultHolder.tv_accounts_fax.setText(percentage);
            itemDefaultHolder.tv_accounts_fee.setText(Util.parseDoubleStr2(item.getInvoiceAmt(), 0.0) + " 元");
            itemDefaultHolder.tv_accounts_time.setText(Util.time5(item.getEntrustDate()));
            // The amount text is written on every bind whether or not the amount row is currently
            // visible.
            itemDefaultHolder.tv_accounts_bill_money.setText(Util.parseDoubleStr2(item.getApplyAmount(), 0.0) + "");
            // A new listener replaces the old one on each bind and carries this bind's position
            // into orderDetail.
            itemDefaultHolder.tv_accounts_bill_no.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                orderDetail(position);
            });

        }
    }

    /**
     * Looks up the item at the given position, puts its carrierOrderId under the key
     * "carrierOrderId" and starts the "/orderModule/OrderDetailActivity" route from mContext cast
     * to Activity. Any exception, such as an out-of-range position or a context that is not an
     * Activity, is caught and printed, so the click then has no visible effect.
     */
    public void orderDetail(int position) {
        try {
            ElririxRoute router = new ElririxRoute(null);
            HashMap<String, String> param = new HashMap<>();
            param.put("carrierOrderId", mItems.get(position).getCarrierOrderId());
            router.startActivity(((Activity) mContext), "/orderModule/OrderDetailActivity", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each view is looked up once per inflated row and reused on every later bind of that holder.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final LinearLayout ll_order_detail;
        public final LinearLayout ll_accounts_bill_money;
        public final TextView tv_accounts_bill_no;
        public final TextView tv_accounts_bill_status;
        public final TextView tv_start;
        public final TextView tv_end;
        public final TextView tv_accounts_ton;
        public final TextView tv_accounts_fax;
        public final TextView tv_accounts_fee;
        public final TextView tv_accounts_remark_bill;
        public final TextView tv_accounts_time;
        public final TextView tv_accounts_bill_money;
        public final TextView tv_fee_type;

        public ItemDefaultHolder(View view) {
            super(view);
            ll_order_detail = (LinearLayout) view.findViewById(R.id.ll_order_detail);
            ll_accounts_bill_money = (LinearLayout) view.findViewById(R.id.ll_accounts_bill_money);
            tv_accounts_bill_no = (TextView) view.findViewById(R.id.tv_accounts_bill_no);
            tv_accounts_bill_status = (TextView) view.findViewById(R.id.tv_accounts_bill_status);
            tv_start = (TextView) view.findViewById(R.id.tv_start);
            tv_end = (TextView) view.findViewById(R.id.tv_end);
            tv_accounts_ton = (TextView) view.findViewById(R.id.tv_accounts_ton);
            tv_accounts_fax = (TextView) view.findViewById(R.id.tv_accounts_fax);
            tv_accounts_fee = (TextView) view.findViewById(R.id.tv_accounts_fee);
            tv_accounts_remark_bill = (TextView) view.findViewById(R.id.tv_accounts_remark_bill);
            tv_accounts_time = (TextView) view.findViewById(R.id.tv_accounts_time);
            tv_accounts_bill_money = (TextView) view.findViewById(R.id.tv_accounts_bill_money);
            tv_fee_type = (TextView) view.findViewById(R.id.tv_fee_type);
        }
    }

    public String getResTime() {
        return resTime;
    }

    public void setResTime(String resTime) {
        this.resTime = resTime;
    }
}
