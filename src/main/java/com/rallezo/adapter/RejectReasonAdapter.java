/*
 * Lists reject-reason strings, one text view per row, drawing the row at the selected index in the
 * accent colour and all other rows in dark grey. A tap only reports its position through
 * OnRightItemClick. The highlight moves when setmSelectPostion is called, which redraws every row.
 * mSelectPostion starts at 0, so the first reason is highlighted until it is set.
 */
package com.rallezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.rallezo.interfaces.OnRightItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<String> listBean = new ArrayList<>();
    private Context mContext;
    private OnRightItemClick onItemClickListener;
    private int mSelectPostion;

    /**
     * The caller's list is kept by reference, not copied, so addAll and clear change that same
     * list.
     */
    public RejectReasonAdapter(Context mContext, List<String> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws every row. This method and clear require that the
     * constructor was given a non-null list; getItemCount alone tolerates null.
     */
    public void addAll(List<String> beans) {
        listBean.addAll(beans);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reject_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String rejectBean = listBean.get(position);
        ViewHolder ViewHolder = (ViewHolder) holder;
        ViewHolder.tv_reject_reason.setText(rejectBean);

        //用来标记当前选择的postion
        if (mSelectPostion == position) {
            // Both branches set a colour so a recycled row never keeps a stale highlight. For
            // example, with mSelectPostion 2 only row 2 is drawn in the accent colour.
            ViewHolder.tv_reject_reason.setTextColor(Color.parseColor("#4682F5"));
        } else {
            ViewHolder.tv_reject_reason.setTextColor(Color.parseColor("#333333"));
        }
        ViewHolder.tv_reject_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The selection is not changed here; the host receives the bound position and
                    // decides whether to call setmSelectPostion.
                    onItemClickListener.onRightItemClick(view, position);
                }
            }
        });
    }

    public int getmSelectPostion() {
        return mSelectPostion;
    }

    /**
     * A full redraw is used so the previously highlighted row loses the accent colour and the new
     * row gains it in the same pass.
     */
    public void setmSelectPostion(int mSelectPostion) {
        this.mSelectPostion = mSelectPostion;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(OnRightItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_reject_reason;

        ViewHolder(View itemView) {
            super(itemView);
            tv_reject_reason = (TextView) itemView.findViewById(R.id.tv_reject_reason);
        }
    }

}
