/*
 * Shows wallet amount flow entries, one row per TWalletAmountFlowingBean, with the operation type
 * text, creation time, amount and an icon chosen by operation type code. onCreateViewHolder
 * inflates item_my_money_water, and onBindViewHolder copies the bean's strings into the holder's
 * views.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.bean.my.TWalletAmountFlowingBean;
import com.zg.common.BaseAdapter;

import java.util.List;

public class MyAmountWaterAdapter extends BaseAdapter<TWalletAmountFlowingBean, RecyclerView.ViewHolder> {

    public MyAmountWaterAdapter(Context context, List<TWalletAmountFlowingBean> list) {
        super(context, list);
    }

    private OnItemClickListener mClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_my_money_water, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is no null check on the entry, so each item must be non-null. getOperateType()
        // must also return non-null, because equals is called on it.
        TWalletAmountFlowingBean item = mItems.get(position);
        ItemDefaultHolder holder1 = (ItemDefaultHolder) holder;
        // Each text is set on every bind, so no stale value survives recycling.
        holder1.tv_name.setText(item.getOperateTypeStr());
        holder1.tv_order_date.setText(item.getCreatedTime());
        // The amount is shown exactly as the bean returns it; unlike the order adapters, it does
        // not go through Util.
        holder1.tv_amount.setText(item.getOperateAmount());
        // Codes match on exact strings. "10", "20", "50" and "70" carry their own labels. A type
        // with no branch clears iv_order in this bind.
        if(item.getOperateType().equals("10")) {//充值
            holder1.iv_order.setImageResource(R.mipmap.chongzhi_icon);
        }else if(item.getOperateType().equals("20")) {//账户消费
            holder1.iv_order.setImageResource(R.mipmap.shopping_icon);
        }else if(item.getOperateType().equals("30")) {
            holder1.iv_order.setImageResource(R.mipmap.dazhe_icon);
        }else if(item.getOperateType().equals("50")) {//退款
            holder1.iv_order.setImageResource(R.mipmap.refund_icon);
        }else if(item.getOperateType().equals("70")) {//提现
            holder1.iv_order.setImageResource(R.mipmap.withdraw_icon);
        }else {
            // Clearing with null stops a recycled row from keeping an earlier icon, e.g. a row
            // first bound to code "10" and then reused for an unmatched code.
            holder1.iv_order.setImageDrawable(null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the views found once per inflated item_my_money_water row so that binding reuses them.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;
        public final ImageView iv_order;
        public final TextView tv_order_date;
        public final RelativeLayout rl_order;
        public final TextView tv_amount;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_order = (ImageView) view.findViewById(R.id.iv_order);
            tv_order_date = (TextView) view.findViewById(R.id.tv_order_date);
            rl_order = (RelativeLayout) view.findViewById(R.id.rl_order);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
