/*
 * Shows a list of FilterBean entries as RecyclerView rows inflated from filter_item, painting a
 * row blue when its bean is selected and gray otherwise. The adapter keeps the caller's list
 * rather than copying it, so addAll and clear change that list and then rebind every row. Row taps
 * pass the row position to a single OnItemClick listener; with none set, taps do nothing. The
 * type, size and show-more fields are stored but never read during binding.
 */
package com.rallezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.rallezo.models.FilterBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.view.recyclerview.OnItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object passed to the constructor, so changes made to it outside the
     * adapter show only after a notify call.
     */
    private List<FilterBean> listBean = new ArrayList<>();
    private Context mContext;
    private int type = 0;
    private int oldDataSize = 0;
    private int currentDataSize = 0;
    private boolean isShowMore = true;
    private OnItemClick onItemClickListener;

    public FilterAdapter(Context context, List<FilterBean> listBean, int type) {
        mContext = context;
        this.listBean = listBean;
        this.type = type;
        notifyDataSetChanged();
    }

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


    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
        notifyDataSetChanged();
    }


    /**
     * Appends to the shared list and rebinds all rows; if the constructor was given a null list,
     * this call throws.
     */
    public void addAll(List<FilterBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Entries may be null, and holders are recycled, so each branch below sets every view
        // state again.
        final FilterBean bean = listBean.get(position);
        // A null entry shows an empty, unselected row with no click listener.
        if (bean == null) {
            ViewHolder emptyHolder = (ViewHolder) holder;
            emptyHolder.tv_name.setText("");
            emptyHolder.rl_info.setBackgroundResource(R.drawable.radius_gray_bg);
            emptyHolder.tv_name.setTextColor(0xff333333);
            // Clears any listener left in this recycled row by an earlier bean, so tapping an
            // empty row does nothing.
            emptyHolder.ll_item.setOnClickListener(null);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bean.getName());
        if(bean.isSelected()){
            viewHolder.rl_info.setBackgroundResource(R.drawable.radius_blue_bg);
            viewHolder.tv_name.setTextColor(Color.parseColor("#427CF4"));
        }else{
            viewHolder.rl_info.setBackgroundResource(R.drawable.radius_gray_bg);
            viewHolder.tv_name.setTextColor(0xff333333);
        }
        // Each bind creates a new listener that captures this position; every change made through
        // the adapter calls notifyDataSetChanged, which rebinds rows so the captured index stays
        // current.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The listener is read at click time, so one set after binding still receives taps
                // on rows already shown.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Finds the three row views once per inflated row, so binding does not repeat the findViewById
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        RelativeLayout rl_info;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            rl_info = (RelativeLayout) itemView.findViewById(R.id.rl_info);
        }
    }
}
