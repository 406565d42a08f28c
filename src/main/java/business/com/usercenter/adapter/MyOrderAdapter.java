/*
 * Lists mall orders, one item_my_oder row per MallOrderItem, showing product head, item count,
 * discount amount, order code, creation time and a status label. onBindViewHolder fills the holder
 * from the BaseAdapter list. It also sets a row click that reports the position to the
 * OnItemClickListener given by setOnItemClickListener.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.mallorder.MallOrderItem;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter<MallOrderItem, RecyclerView.ViewHolder> {

    public MyOrderAdapter(Context context, List<MallOrderItem> list) {
        super(context, list);
    }

    /**
     * Null until set; row taps are ignored while it is null.
     */
    private OnItemClickListener mClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_my_oder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entries are used without a null check, so the list must hold non-null items.
        MallOrderItem item = mItems.get(position);
        ItemDefaultHolder holder1 = (ItemDefaultHolder) holder;
        holder1.tv_goods_name.setText(item.getHead());
        // The count is prefixed with x, e.g. a total of 3 shows "x3".
        holder1.tv_goods_num.setText("x"+item.getProductItemTotal());
        // Unlike the other texts, the amount goes through Util.parseDoubleStr2 before display.
        holder1.tv_total_amount.setText(Util.parseDoubleStr2(item.getDiscountAmount(), 0.0));
        // The order code is appended to a fixed prefix ending in a full-width colon.
        holder1.tv_order_no.setText("销售单号："+item.getOrderCode());
        holder1.tv_order_date.setText(item.getCreatedTime());

        // The "0".equals(state) form means a null status matches no branch instead of throwing. A
        // status outside "0" to "3" clears tv_order_state.
        String state = item.getStatus();
        if("0".equals(state)) {
            holder1.tv_order_state.setText("已取消");
        }else  if("1".equals(state)) {
            holder1.tv_order_state.setText("待发货");
        }else  if("2".equals(state)) {
            holder1.tv_order_state.setText("待签收");
        }else  if("3".equals(state)) {
            holder1.tv_order_state.setText("已签收");
        }else {
            // Setting empty text, rather than skipping the call, keeps a recycled row from showing
            // the previous order's status.
            holder1.tv_order_state.setText("");
        }

        // A fresh lambda is attached on each bind and captures the bound position, e.g. the row
        // bound at 4 reports 4 to onItemClick.
        holder1.rl_order.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (null != mClickListener) {
                mClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Receives the adapter position of the tapped rl_order row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Caches the eight views found once per inflated item_my_oder row.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_goods_name;
        public final ImageView iv_order;
        public final TextView tv_goods_num;
        public final RelativeLayout rl_order;
        public final TextView tv_total_amount;
        public final TextView tv_order_no;
        public final TextView tv_order_state;
        public final TextView tv_order_date;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            iv_order = (ImageView) view.findViewById(R.id.iv_order);
            tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
            rl_order = (RelativeLayout) view.findViewById(R.id.rl_order);
            tv_total_amount = (TextView) view.findViewById(R.id.tv_total_amount);
            tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
            tv_order_state = (TextView) view.findViewById(R.id.tv_order_state);
            tv_order_date = (TextView) view.findViewById(R.id.tv_order_date);
        }
    }
}
