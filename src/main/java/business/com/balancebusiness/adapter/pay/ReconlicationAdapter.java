/*
 * Renders monthly reconciliation summaries in the item_reconlication layout: freight and
 * incidental amounts, their order counts and a month heading. The type given to the constructor is
 * fixed for the adapter's life and decides whether counts show and whether the first row is
 * tinted. Row clicks pass the bound position to the listener set through setOnItemClickListener,
 * and do nothing while it is null.
 */
package business.com.balancebusiness.adapter.pay;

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
import com.zg.basebiz.adapter.OnItemClickListener;
import com.zg.basebiz.bean.accounts.ReconlicationBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class ReconlicationAdapter extends BaseAdapter<ReconlicationBean, RecyclerView.ViewHolder> {

    private OnItemClickListener itemClickListener;
    /**
     * 0 shows both count views and tints row 0. Any other value hides both count views and leaves
     * the background as it is.
     */
    private int type;

    public ReconlicationAdapter(Context context, List<ReconlicationBean> items,int type) {
        super(context, items);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_reconlication, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ReconlicationBean item = mItems.get(position);
        if (item != null) {
            ItemDefaultHolder itemDefaultHolder = (ItemDefaultHolder) holder;
            // Amounts go through Util.parseDoubleStr2 with 0.0 and get "元". Counts are appended
            // with "单" exactly as the bean returns them.
            itemDefaultHolder.tv_yunfei_money.setText(Util.parseDoubleStr2(item.getFreightAmount(), 0.0)+"元");
            itemDefaultHolder.tv_yunfei_no.setText(item.getFreightCount()+"单");

            itemDefaultHolder.tv_zaifei_money.setText(Util.parseDoubleStr2(item.getIncidentalAmount(), 0.0) + "元");
            itemDefaultHolder.tv_zafei_no.setText(item.getIncidentalCount() + "单");
            // Every "-" is replaced with 年 and 月账单 is appended, so "YYYY-MM" becomes "YYYY年MM月账单".
            itemDefaultHolder.tv_month_reconcilication.setText(item.getYearMonth().replace("-","年") + "月账单");

            if(type==0){
                itemDefaultHolder.tv_zafei_no.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_zafei_no, View.VISIBLE);
                itemDefaultHolder.tv_yunfei_no.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_yunfei_no, View.VISIBLE);
                // Row 0 gets #FFFDEE and every other row is set back to white, so a recycled
                // first-row holder does not carry the tint into another position.
                if(position==0){
                    itemDefaultHolder.ll_reconlication.setBackgroundColor(Color.parseColor("#FFFDEE"));
                }else{
                    itemDefaultHolder.ll_reconlication.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }else{
                itemDefaultHolder.tv_zafei_no.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_zafei_no, View.GONE);
                itemDefaultHolder.tv_yunfei_no.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemDefaultHolder.tv_yunfei_no, View.GONE);
            }
        }

        // Attached even when the item is null. It uses this bind's position and reads the listener
        // only when clicked.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if(itemClickListener!=null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_month_reconcilication;
        public final TextView tv_zaifei_money;
        public final TextView tv_zafei_no;
        public final TextView tv_yunfei_money;
        public final TextView tv_yunfei_no;
        public final LinearLayout ll_reconlication;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_month_reconcilication = (TextView) view.findViewById(R.id.tv_month_reconcilication);
            tv_zaifei_money = (TextView) view.findViewById(R.id.tv_zafei_money);
            tv_zafei_no = (TextView) view.findViewById(R.id.tv_zafei_no);
            tv_yunfei_money = (TextView) view.findViewById(R.id.tv_yunfei_money);
            tv_yunfei_no = (TextView) view.findViewById(R.id.tv_yunfei_no);
            ll_reconlication = (LinearLayout) view.findViewById(R.id.ll_reconlication);
        }
    }

}
