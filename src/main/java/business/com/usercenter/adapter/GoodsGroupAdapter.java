/*
 * Lists ClassSecondDto entries as name tiles, drawing a selected entry with white text on the blue
 * background and the rest with dark text on the grey one. A tap is passed on as the row position
 * to an optional OnItemClickListener. The adapter never changes isSelected itself, so the
 * highlight moves only when the caller updates the items and refreshes the list.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.adapter.OnItemClickListener;
import com.zg.basebiz.bean.highroute.ClassSecondDto;
import com.zg.common.BaseAdapter;

import java.util.List;

public class GoodsGroupAdapter extends BaseAdapter<ClassSecondDto, RecyclerView.ViewHolder> {
    private OnItemClickListener clickListener;

    public GoodsGroupAdapter(Context context, List<ClassSecondDto> items) {
        super(context, items);
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_group_name;
        public final RelativeLayout rl_group_bg;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            rl_group_bg = (RelativeLayout) view.findViewById(R.id.rl_group_bg);

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_goods_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ClassSecondDto item = mItems.get(position);
        // A null entry leaves the reused holder showing whatever it last displayed, though it
        // still gets a click listener.
        if (item != null) {
            ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;
            holder.setIsRecyclable(true);
            mHolder.tv_group_name.setText(item.getClassSecondLevel());
            // Both branches set the text color and background, since a holder reused from a
            // selected row would otherwise stay highlighted.
            if (item.isSelected()) {
                mHolder.tv_group_name.setTextColor(Color.parseColor("#ffffffff"));
                mHolder.rl_group_bg.setBackgroundResource(R.drawable.route_price_blue);
            } else {
                mHolder.tv_group_name.setTextColor(Color.parseColor("#ff333333"));
                mHolder.rl_group_bg.setBackgroundResource(R.drawable.route_price_grey);
            }
        }
        // The lambda keeps the position from this bind, so it is only correct until items are
        // inserted or removed without a rebind.
        holder.itemView.setOnClickListener((v) -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
