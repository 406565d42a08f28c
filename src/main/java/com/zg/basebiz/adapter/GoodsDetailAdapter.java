/*
 * Shows a vertical list of goods categories, each row giving the category name, total quantity and
 * total weight, with a nested list of that category's items under it. Rows come in through addAll,
 * which appends, or clear, which empties; both redraw the whole list. Each bind builds a new
 * LinearLayoutManager and a GoodsDetailChildAdapter over the bean's item list, so a row's nested
 * list is rebuilt whenever it scrolls into view.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.order.EntrustOrderGoodsDetailItemBean;
import com.zg.basebiz.view.MyRecyclerView;
import com.zg.basebiz.view.recyclerview.OnItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends RecyclerAdapter<GoodsDetailAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor never replaces this list, so addAll keeps adding to it: calling addAll twice
     * with the same two beans shows four rows until clear is called.
     */
    private List<EntrustOrderGoodsDetailItemBean> listBean = new ArrayList<>();

    public GoodsDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addAll(List<EntrustOrderGoodsDetailItemBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodsdetail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EntrustOrderGoodsDetailItemBean bean = listBean.get(position);
        holder.tv_name.setText(bean.getCateName());
        // The quantity and weight are concatenated with a unit suffix, so the bean's values appear
        // as they are, with no formatting.
        holder.tv_num.setText(bean.getTotalQty() + "件");
        holder.tv_weight.setText(bean.getTotalWet() + "吨");

        // A RecyclerView layout manager can only belong to one RecyclerView, so each bind of a
        // recycled holder creates a new one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_child.setLayoutManager(linearLayoutManager);
        // The child adapter holds the bean's own item list, so calling addAll or clear on it
        // changes the bean too.
        GoodsDetailChildAdapter goodsDetailChildAdapter = new GoodsDetailChildAdapter(mContext, bean.getItems());
        holder.rv_child.setAdapter(goodsDetailChildAdapter);

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name, tv_num, tv_weight;
        public final MyRecyclerView rv_child;


        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once, when the holder is created, and reused on every later
            // bind.
            rv_child = (MyRecyclerView) itemView.findViewById(R.id.rv_child);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
        }
    }

    private OnItemClick onItemClickListener;
}
