/*
 * Renders the items of one goods category as rows showing material grade, quantity and weight.
 * GoodsDetailAdapter creates it with the item list of the parent bean, and it keeps that list by
 * reference. Its addAll and clear therefore change the parent bean's data, and both redraw every
 * row.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.order.GoodsDetailItemBean;
import com.zg.basebiz.view.recyclerview.OnItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailChildAdapter extends RecyclerAdapter<GoodsDetailChildAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor overwrites this empty list with the list it is given, which may be null.
     */
    private List<GoodsDetailItemBean> listBean = new ArrayList<>();

    public GoodsDetailChildAdapter(Context mContext, List<GoodsDetailItemBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
    }

    public void addAll(List<GoodsDetailItemBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodsdetail_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsDetailItemBean bean = listBean.get(position);
        String dimension = bean.getDimension(); //尺寸
        String grade = bean.getGrade(); //材质
        // The grade value is what fills the material-name text view.
        holder.tv_materialName.setText(grade);
        // Quantity and weight get unit suffixes, in the same way the parent row shows its totals.
        holder.tv_num_second.setText(bean.getQuantity() + "件");
        holder.tv_weight.setText(bean.getWeight() + "吨");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_materialName, tv_num_second, tv_weight;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_materialName = (TextView) itemView.findViewById(R.id.tv_materialName);
            tv_num_second = (TextView) itemView.findViewById(R.id.tv_num_second);
            tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
        }

    }

    private OnItemClick onItemClickListener;
}
