/*
 * Binds TypeItemBean items into a RecyclerView with one row layout, showing checked items with a
 * blue name and a visible check icon. A tap on the name is forwarded to the listener set through
 * setOnItemCheckListener, along with the row position and the item's current checked state. This
 * class never changes a bean's flag, so the listener has to update the data and refresh the list.
 * The inflater and the item list come from the shared base adapter.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.common.BaseAdapter;

import java.util.List;

public class TypeAdapter extends BaseAdapter<TypeItemBean, RecyclerView.ViewHolder> {
    private TypeAdapter.OnItemCheckListener mListener = null;


    public TypeAdapter(Context context, List<TypeItemBean> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeAdapter.ItemDefaultHolder(mInflater.inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TypeItemBean bean = mItems.get(position);
        // A null entry binds nothing, so a recycled holder keeps whatever it showed before.
        if (bean != null) {
            // The cast holds because onCreateViewHolder builds an ItemDefaultHolder for every view
            // type.
            TypeAdapter.ItemDefaultHolder itemHolder = (TypeAdapter.ItemDefaultHolder) holder;
            if (bean.isChecked()) {
                itemHolder.iv_choiced.setVisibility(View.VISIBLE);
                itemHolder.tv_name.setTextColor(Color.parseColor("#4682f5"));
            } else {
                itemHolder.tv_name.setTextColor(Color.parseColor("#333333"));
                itemHolder.iv_choiced.setVisibility(View.GONE);
            }
            itemHolder.tv_name.setText(bean.getName());

            // Captures position and bean at bind time. setOnItemCheckListener must be called
            // before any tap reaches this listener.
            itemHolder.tv_name.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Sends the state from before the tap; the listener decides what the new state
                // should be.
                mListener.onItemClick(v, position, bean.isChecked());
            });
        }
    }

    public interface OnItemCheckListener {
        void onItemClick(View view, int position, boolean isChecked);
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;
        public final ImageView iv_choiced;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_choiced = itemView.findViewById(R.id.iv_choiced);
        }
    }

    public void setOnItemCheckListener(TypeAdapter.OnItemCheckListener mListener) {
        this.mListener = mListener;
    }
}
