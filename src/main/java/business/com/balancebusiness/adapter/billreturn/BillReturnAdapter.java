/*
 * Binds a list of CarrierOrderDto rows into the item_accounts_bill_return layout. Each row shows
 * the order code, a creation time formatted by Util.timeNew8 and, for receipt statuses "1" and "4"
 * only, an extra status line. onCreateViewHolder inflates a row and ItemDefaultHolder caches its
 * views once. onBindViewHolder fills those views and wires a row click that passes the bound
 * position to the listener from setOnItemClickListener. The listener may be null, in which case
 * clicks do nothing. responseTime is only stored and returned by its accessors.
 */
package business.com.balancebusiness.adapter.billreturn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.adapter.OnItemClickListener;
import com.zg.basebiz.bean.accounts.CarrierOrderDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.List;

public class BillReturnAdapter extends BaseAdapter<CarrierOrderDto, RecyclerView.ViewHolder> {

    private String responseTime;
    /**
     * Read when a click happens, not at bind time, so a listener set after rows are bound still
     * receives clicks.
     */
    private OnItemClickListener clickListener;

    public BillReturnAdapter(Context context, List<CarrierOrderDto> items) {
        super(context, items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_accounts_bill_return, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null item skips every view update, but the click handler below is still attached.
        CarrierOrderDto item = mItems.get(position);
        if (item != null) {
            ItemDefaultHolder itemDefaultHolder = (ItemDefaultHolder) holder;
            itemDefaultHolder.tv_remark_bill.setText(item.getOrderCode());
            itemDefaultHolder.tv_time.setText(Util.timeNew8(item.getCreatedTime()));

            // The receipt status picks what tv_bill_state shows. "1" shows the receipt remark and
            // "4" shows the problem description, each only when isBlankStrict says it is not
            // blank. Any other status, null included, hides the line.
            String curRece = item.getReceiptStatus();
            // only the first item shows the headline divider
            if (position == 0) {
                // Both branches set visibility explicitly because RecyclerView reuses holders; a
                // holder first bound at position 0 would otherwise keep the divider when rebound
                // elsewhere.
                itemDefaultHolder.vw_headline.setVisibility(View.VISIBLE);
                // Every visibility change is repeated to VdsAgent with the same value, so each
                // pair of calls must stay together.
                VdsAgent.onSetViewVisibility(itemDefaultHolder.vw_headline, View.VISIBLE);
            } else {
                itemDefaultHolder.vw_headline.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.vw_headline, View.GONE);
            }

            // As with the divider, every path ends in an explicit VISIBLE or GONE, so a recycled
            // row never keeps the previous item's state text showing.
            if ("1".equals(curRece)) {
                if (!StringUtils.isBlankStrict(item.getReceiptRemark())) {
                    itemDefaultHolder.tv_bill_state.setText(item.getReceiptRemark());
                    itemDefaultHolder.tv_bill_state.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_bill_state, View.VISIBLE);
                } else {
                    itemDefaultHolder.tv_bill_state.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_bill_state, View.GONE);
                }
            } else if ("4".equals(curRece)) {
                if (!StringUtils.isBlankStrict(item.getProblemDesc())) {
                    itemDefaultHolder.tv_bill_state.setText(item.getProblemDesc());
                    itemDefaultHolder.tv_bill_state.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_bill_state, View.VISIBLE);
                } else {
                    itemDefaultHolder.tv_bill_state.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_bill_state, View.GONE);
                }
            } else {
                itemDefaultHolder.tv_bill_state.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_bill_state, View.GONE);
            }
        }

        // The lambda captures the position from this bind, so a click reports that index rather
        // than a freshly looked-up adapter position.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_remark_bill;
        public final TextView tv_time;
        public final TextView tv_bill_state;
        public final View vw_headline;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_remark_bill = (TextView) view.findViewById(R.id.tv_remark_bill);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_bill_state = (TextView) view.findViewById(R.id.tv_bill_state);
            vw_headline = view.findViewById(R.id.vw_headline);
        }
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }


}
