/*
 * Binds CaptainBillDto bill rows in a RecyclerView. Each row shows order code, status, route,
 * quantity and weight, unit price, receivable amount and vehicle number. mPayType picks between
 * two layouts: 0 shows the send time, and any other value shows the paid amount, settlement time
 * and payment account instead. All texts are always filled, and only visibility differs by mode.
 * The two-argument constructor leaves mPayType at 0.
 */
package business.com.balancebusiness.adapter.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.zg.basebiz.bean.accounts.CaptainBillDto;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.List;

/**
 * 账单列表
 */
public class BillCaptainAdapter extends BaseAdapter<CaptainBillDto, RecyclerView.ViewHolder>{

    /**
     * Fixed at construction. 0 selects the unsettled layout, and every other value selects the
     * settled layout.
     */
    private int mPayType;

    public BillCaptainAdapter(Context context, List<CaptainBillDto> data, int payType) {
        super(context,data);
        mPayType = payType;
    }
    /**
     * mPayType keeps its default 0, so rows use the send-time layout.
     */
    public BillCaptainAdapter(Context context, List<CaptainBillDto> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillCaptainAdapter.ItemDefaultHolder(mInflater.inflate(R.layout.item_bill_captain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final CaptainBillDto item = mItems.get(position);
        // A null entry returns early and leaves the recycled holder's old contents visible.
        if(item == null)return;

        BillCaptainAdapter.ItemDefaultHolder itemDefaultHolder = (BillCaptainAdapter.ItemDefaultHolder) holder;
        itemDefaultHolder.tv_order_no.setText(item.getOrderCode());
        itemDefaultHolder.tv_bill_status.setText(item.getOrderStatus());
        itemDefaultHolder.tv_start.setText(item.getLoadingAdress());
        // The weight is formatted by doubleTrans to 3 places, and the price and amounts below to 2
        // places. Each value first goes through Double.valueOf.
        itemDefaultHolder.tv_num_ton.setText(item.getQuantity() + "件" + "  " + StringUtils.doubleTrans(Double.valueOf(item.getWeight()), 3) + "吨");
        itemDefaultHolder.tv_end.setText(item.getRecipientAdress());
        itemDefaultHolder.tv_price.setText(StringUtils.doubleTrans(Double.valueOf(item.getUnitPrice()), 2) + "元/吨");
        itemDefaultHolder.tv_car_no.setText(item.getVehicleNumber());
        itemDefaultHolder.tv_amount.setText("应收: " + StringUtils.doubleTrans(Double.valueOf(item.getOrderAmount()), 2) + "元");
        // 发车时间
        itemDefaultHolder.tv_send_time.setText(item.getCreatedTime());
        // 实收金额
        itemDefaultHolder.tv_amount_paid.setText(StringUtils.doubleTrans(Double.valueOf(item.getPaidAmount()), 2) + "元");
        // 结算时间
        itemDefaultHolder.tv_pay_time.setText(item.getSettlementTime());
        // 支付方式
        itemDefaultHolder.tv_pay_type.setText(item.getBankAccout());
        // Both branches set all four rows, because a reused holder may come from the other mode.
        if (mPayType == 0){
            itemDefaultHolder.ll_pay_type.setVisibility(View.GONE);
            itemDefaultHolder.ll_pay_time.setVisibility(View.GONE);
            itemDefaultHolder.ll_amount_paid.setVisibility(View.GONE);
            itemDefaultHolder.ll_send_time.setVisibility(View.VISIBLE);
        }else {
            itemDefaultHolder.ll_pay_type.setVisibility(View.VISIBLE);
            itemDefaultHolder.ll_pay_time.setVisibility(View.VISIBLE);
            itemDefaultHolder.ll_amount_paid.setVisibility(View.VISIBLE);
            itemDefaultHolder.ll_send_time.setVisibility(View.GONE);
        }
    }

    /**
     * These fields are private, but Java lets the enclosing adapter read them directly in
     * onBindViewHolder.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        private TextView tv_car_no;
        private TextView tv_order_no;
        private TextView tv_bill_status;

        private TextView tv_start;
        private TextView tv_num_ton;
        private TextView tv_end;
        private TextView tv_price;
        private TextView tv_amount;

        private TextView tv_send_time;
        private TextView tv_amount_paid;
        private TextView tv_pay_type;
        private TextView tv_pay_time;

        private LinearLayout ll_pay_type;
        private LinearLayout ll_pay_time;
        private LinearLayout ll_amount_paid;
        private LinearLayout ll_send_time;
        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_car_no = itemView.findViewById(R.id.tv_car_no);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_bill_status = itemView.findViewById(R.id.tv_bill_status);

            tv_start = itemView.findViewById(R.id.tv_start);
            tv_num_ton = itemView.findViewById(R.id.tv_num_ton);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_amount = itemView.findViewById(R.id.tv_amount);

            tv_send_time = itemView.findViewById(R.id.tv_send_time);
            tv_amount_paid = itemView.findViewById(R.id.tv_amount_paid);
            tv_pay_type = itemView.findViewById(R.id.tv_pay_type);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);

            ll_pay_type = itemView.findViewById(R.id.ll_pay_type);
            ll_pay_time= itemView.findViewById(R.id.ll_pay_time);
            ll_amount_paid = itemView.findViewById(R.id.ll_amount_paid);
            ll_send_time = itemView.findViewById(R.id.ll_send_time);
        }
    }
}
