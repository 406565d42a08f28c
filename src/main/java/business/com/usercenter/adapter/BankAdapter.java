/*
 * Shows a list of bank entries as rows that display each bank's name, and reports a row tap by
 * list position to one optional listener. The item list and the inflater come from BaseAdapter.
 * Rows are inflated once per view holder and rebound with new items as the list scrolls.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.my.BankInfoBean;
import com.zg.common.BaseAdapter;

import java.util.List;

public class BankAdapter extends BaseAdapter<BankInfoBean, RecyclerView.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called. The click lambda reads this field at tap time,
     * so a listener set after binding still receives taps.
     */
    private OnItemClickListener mClickListener;

    public BankAdapter(Context context, List<BankInfoBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_bankinfo_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind attaches a fresh click listener, so a recycled row reports the position of the
        // item it now shows, as captured at bind time.
        BankInfoBean infobean = mItems.get(position);
        ((ItemDefaultHolder) holder).tv_name.setText(infobean.getBankName());

        ((ItemDefaultHolder) holder).rl_item.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Taps made while no listener is set are dropped.
            if (mClickListener != null) {
                mClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the name text and the tappable row container once per inflated row, so binding does
     * no view searches.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rl_item;
        public final TextView tv_name;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }
}
