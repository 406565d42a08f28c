/*
 * RecyclerView adapter that shows each AccountBillOrderDto as a row with its order code, freight
 * amount and incidental amount. It uses the item list and inflater inherited from BaseAdapter. It
 * has no click handling and keeps no state of its own.
 */
package business.com.balancebusiness.adapter.reconlication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.zg.basebiz.bean.accounts.AccountBillOrderDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

/**
 * 货单适配器
 */
public class AccountsWaitOrderAdapter extends BaseAdapter<AccountBillOrderDto, RecyclerView.ViewHolder> {


    public AccountsWaitOrderAdapter(Context context, List<AccountBillOrderDto> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row and viewType is ignored, so the cast in onBindViewHolder
        // always matches.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_account_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountBillOrderDto bean = mItems.get(position);
        // A null entry leaves the recycled holder untouched, so that row keeps whatever the
        // previously bound item showed.
        if (bean != null) {
            ItemDefaultHolder ViewHolder = (ItemDefaultHolder) holder;
            ViewHolder.tv_bill_no.setText(bean.getOrderCode());
            // Both amounts go through Util.parseDoubleStr2 with 0.0 as the second argument, the
            // same as in AccountsReconliDetialAdapter.
            ViewHolder.tv_money.setText("" + Util.parseDoubleStr2(bean.getFreightAmount(), 0.0));
            ViewHolder.tv_bill_rate.setText(Util.parseDoubleStr2(bean.getIncidentalAmount(), 0.0));
        }
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_bill_no;
        public final TextView tv_money;
        public final TextView tv_bill_rate;


        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_bill_no = itemView.findViewById(R.id.tv_bill_no);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_bill_rate = itemView.findViewById(R.id.tv_bill_rate);
        }
    }
}
