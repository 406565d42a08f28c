/*
 * Binds a list of ReconlicationBean entries into RecyclerView rows that show freight and
 * incidental amounts, their counts, and a title built from the entry's year-month value. The type
 * given at construction applies to every row and decides whether the two count fields are shown
 * (type 0) or hidden (any other value). Row taps are passed by position to an optional
 * OnItemClickListener set through setOnItemClickListener. If no listener is set, taps are ignored.
 */
package business.com.balancebusiness.adapter.reconlication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.adapter.OnItemClickListener;
import com.zg.basebiz.bean.accounts.ReconlicationBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class AccountsBillMonthsAdapter extends BaseAdapter<ReconlicationBean, RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    /**
     * Fixed at construction and read on every bind. 0 shows the per-row order counts, and any
     * other value hides them.
     */
    private int type;

    public AccountsBillMonthsAdapter(Context context, List<ReconlicationBean> items, int type) {
        super(context, items);
        this.type = type;
    }

    /**
     * Can be called before or after rows are bound, because the click lambda reads this field at
     * tap time, not at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item_reconlication layout and viewType is ignored, so the cast
        // to ItemDefaultHolder in onBindViewHolder always matches.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_reconlication, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ReconlicationBean item = mItems.get(position);
        if (item != null) {
            ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
            // Amounts go through Util.parseDoubleStr2 with 0.0 as the second argument and get 元
            // appended. Counts are concatenated directly with 单.
            itemHolder.tv_yunfei_money.setText(Util.parseDoubleStr2(item.getFreightAmount(),0.0) + "元");
            itemHolder.tv_yunfei_no.setText(item.getFreightCount() + "单");
            itemHolder.tv_zaifei_money.setText(Util.parseDoubleStr2(item.getIncidentalAmount(),0.0) + "元");
            itemHolder.tv_zafei_no.setText(item.getIncidentalCount() + "单");
            // replace changes every hyphen, so a value shaped YYYY-MM becomes YYYY年MM月对账单. A null
            // yearMonth throws here.
            itemHolder.tv_month_reconcilication.setText(item.getYearMonth().replace("-", "年") + "月对账单");
            // Both branches set visibility explicitly because holders are recycled. Setting only
            // one state would leave a reused row with the previous row's visibility.
            if (type == 0) {
                itemHolder.tv_zafei_no.setVisibility(View.VISIBLE);
                // Each visibility change is reported to VdsAgent right after the View call, and
                // the two calls are kept in pairs.
                VdsAgent.onSetViewVisibility(itemHolder.tv_zafei_no, View.VISIBLE);
                itemHolder.tv_yunfei_no.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemHolder.tv_yunfei_no, View.VISIBLE);
            } else {
                itemHolder.tv_zafei_no.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemHolder.tv_zafei_no, View.GONE);
                itemHolder.tv_yunfei_no.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemHolder.tv_yunfei_no, View.GONE);
            }
        }
        // The listener is attached even when the item is null, and it reports the position
        // captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_month_reconcilication;
        public final TextView tv_zaifei_money;
        public final TextView tv_zafei_no;
        public final TextView tv_yunfei_money;
        public final TextView tv_yunfei_no;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_month_reconcilication = itemView.findViewById(R.id.tv_month_reconcilication);
            tv_zaifei_money = itemView.findViewById(R.id.tv_zafei_money);
            tv_zafei_no = itemView.findViewById(R.id.tv_zafei_no);
            tv_yunfei_money = itemView.findViewById(R.id.tv_yunfei_money);
            tv_yunfei_no = itemView.findViewById(R.id.tv_yunfei_no);
        }
    }
}
