/*
 * Shows an order's product lines, one row per ProductDetail, in the same item_my_order_detail
 * layout as MyOrderConfrimAdapter, with image, product head, spec and material, price and count.
 * Binding matches that adapter, except that the image URL and name come from getProductImageUrl
 * and getProductHead. A tap on ll_goods passes the row position to the OnClickListener set through
 * setClickListener.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class MyOrderDetailAdapter extends BaseAdapter<ProductDetail, RecyclerView.ViewHolder> {

    public MyOrderDetailAdapter(Context context, List<ProductDetail> list) {
        super(context, list);
    }

    /**
     * Left null until setClickListener is called; a tap with no listener does nothing.
     */
    private OnClickListener mClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_my_order_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items are used without a null check, so each list entry must be non-null.
        ProductDetail item = mItems.get(position);
        ItemDefaultHolder holder1 = (ItemDefaultHolder) holder;
        // Loading into the holder's ImageView through Glide swaps out any pending load for that
        // view. This matters when rows are recycled while images are still arriving.
        Glide.with(mContext)
                .load(item.getProductImageUrl())
                .placeholder(R.drawable.icon_default)    //图片加载出来前，显示的图片
                .error(R.drawable.icon_error)         //图片加载失败后，显示的图片
                .centerCrop()
                .into(holder1.iv_goods);

        holder1.tv_name.setText(item.getProductHead());
        holder1.tv_subhead.setText(item.getSubHead());
        // GONE hides the subhead after its text is set, removing it from the layout on each bind.
        holder1.tv_subhead.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder1.tv_subhead, View.GONE);
        // Concatenation joins spec and material with a single space, e.g. "2m" and "pine" become
        // "2m pine".
        holder1.tv_detail.setText(item.getSpec()+" "+item.getMaterial());
        holder1.tv_amount_price.setText("¥"+Util.parseDoubleStr2(item.getSalePrice(), 0.0));
        // The count text gets an "x " prefix, so a count of 5 shows "x 5".
        holder1.tv_goods_num.setText("x "+item.getProductItemCount());

        holder1.ll_goods.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (null != mClickListener) {
                mClickListener.onItemClick(position);
            }
        });
    }

    public void setClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }


    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;
        public final ImageView iv_goods;
        public final TextView tv_subhead;
        public final TextView tv_detail;
        public final LinearLayout ll_goods;
        public final TextView tv_amount_price;
        public final TextView tv_goods_num;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
            tv_subhead = (TextView) view.findViewById(R.id.tv_subhead);
            tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            ll_goods = (LinearLayout) view.findViewById(R.id.ll_goods);
            tv_amount_price = (TextView) view.findViewById(R.id.tv_amount_price);
            tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
        }
    }
}
