/*
 * Recycler adapter for a single-choice filter list of FilterBean items. Each row shows the name,
 * with a check icon and blue text when selected. Row clicks are forwarded with the bound position
 * to an OnItemClick listener set through setOnItemClickListener. The adapter works on the list
 * passed to its constructor, so addAll and clear change that same list. Size and show-more values
 * are held for callers and returned through getters.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.FilterBean;
import com.zg.basebiz.view.recyclerview.OnItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选框Adapter
 */
public class FilterSingleAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<FilterBean> listBean = new ArrayList<>();
    private Context mContext;
    private OnItemClick onItemClickListener;
    private int type = 0;
    private int oldDataSize = 0;
    private int currentDataSize = 0;
    private boolean isShowMore = true;

    public int getOldDataSize() {
        return oldDataSize;
    }

    public void setOldDataSize(int oldDataSize) {
        this.oldDataSize = oldDataSize;
    }

    public int getCurrentDataSize() {
        return currentDataSize;
    }

    public void setCurrentDataSize(int currentDataSize) {
        this.currentDataSize = currentDataSize;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * Refreshes all rows whenever the flag is set, even to the same value.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
        notifyDataSetChanged();
    }

    public FilterSingleAdapter(Context mContext, List<FilterBean> listBean, int type) {
        this.mContext = mContext;
        // The caller's list is kept, not copied; a null list gives a count of 0 but would make
        // addAll and clear throw NullPointerException.
        this.listBean = listBean;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addAll(List<FilterBean> list) {
        this.listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list as well, since it is the same object.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FilterBean data = listBean.get(position);
        // A null element leaves the holder unbound, so a recycled row keeps the previous item's
        // text and listener.
        if (data == null) return;
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.getName());
        if (data.isSelected()) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(0xff4682f5);
        } else {
            viewHolder.iv.setVisibility(View.GONE);
            viewHolder.tv_name.setTextColor(0xff333333);
        }
        // A new listener is set on every bind and captures position as of this bind, so the
        // reported position is only current until the data changes and the row is rebound.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Enter runs before the listener callback and exit runs after it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // With no listener set, the click is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listBean == null) return 0;
        return listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        RelativeLayout rl_info;
        ImageView iv;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
            rl_info = view.findViewById(R.id.rl_info);
            iv = view.findViewById(R.id.iv);
        }
    }
}
