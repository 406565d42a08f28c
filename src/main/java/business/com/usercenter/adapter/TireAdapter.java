/*
 * Binds ProductItem rows in a RecyclerView with the head, subhead, a ¥-prefixed price and a
 * Glide-loaded image. Each row has two tap targets: the whole row reports onItemClick and the
 * add-to-cart area reports onAddCartClick. Both go through the OnClickListener set with
 * setClickListener and pass the position the row had when it was bound. With no listener set, taps
 * do nothing.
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

import com.bumptech.glide.Glide;
import com.zg.basebiz.bean.shop.ProductItem;
import com.zg.common.BaseAdapter;

import java.util.List;

public class TireAdapter extends BaseAdapter<ProductItem, RecyclerView.ViewHolder> {

    /**
     * Stays null until setClickListener is called. It is checked on each tap, so a listener set
     * after binding still receives taps.
     */
    private OnClickListener mClickListener;

    public TireAdapter(Context context, List<ProductItem> itemList) {
        super(context,itemList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_tire, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductItem model = mItems.get(position);
        ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;

        itemHolder.tv_goods_name.setText(model.getHead());
        itemHolder.tv_subhead.setText(model.getSubHead());
        // The price is shown exactly as the model returns it, with only the currency sign added.
        itemHolder.tv_price.setText("¥"+model.getPrice());

        // The placeholder shows while loading and the error drawable if loading fails; the image
        // is center-cropped to fill the view.
        Glide.with(mContext)
                .load(model.getImageUrl())
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_error)
                .centerCrop()
                .into(itemHolder.iv_goods);

        itemHolder.rl_tire.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(position);
            }
        });

        // Reports the add-to-cart tap through its own callback, separate from the row tap.
        itemHolder.rl_add_cart.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onAddCartClick(position);
            }
        });
    }

    public void setClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onAddCartClick(int position);
    }

    /**
     * Holds the views of one item_my_tire row, looked up once when the holder is created.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_goods_name;
        public final ImageView iv_goods;
        public final RelativeLayout rl_tire;
        public final RelativeLayout rl_add_cart;
        public final TextView tv_subhead;
        public final TextView tv_price;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            rl_tire = itemView.findViewById(R.id.rl_tire);
            rl_add_cart = itemView.findViewById(R.id.rl_add_cart);
            tv_subhead = itemView.findViewById(R.id.tv_subhead);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
