/*
 * Shows a list of strings as selectable rows, one TextView per row, and highlights the row whose
 * index equals mSelectPostion with an indicator view and a different background. Row taps are
 * passed with their position to the OnItemClick set through setOnItemClickListener. The adapter
 * does not change the selection itself, so the caller sets it with setmSelectPostion and then asks
 * for a rebind.
 */
package com.rallezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.zg.basebiz.view.recyclerview.OnItemClick;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RejectTypeAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;
    // 被选中的位置
    private int mSelectPostion;

    /**
     * The caller's list is kept as is, not copied, so addAll and clear below change that same
     * list.
     */
    public RejectTypeAdapter(Context mContext, List<String> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }
    public void addAll(List<String> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    public void clear(){
        this.listBean.clear();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reject_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String recommendedBean = listBean.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_type.setText(recommendedBean);
        // mSelectPostion defaults to 0, so row 0 is highlighted until another index is set. A
        // value outside 0..size-1 highlights no row.
        if (mSelectPostion == position) {
            mHolder.vw_reject.setVisibility(View.VISIBLE);
            mHolder.ll_rejct_type.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            mHolder.vw_reject.setVisibility(View.GONE);
            mHolder.ll_rejct_type.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        // The click reports the position captured at bind time. A new listener is set on every
        // bind, so it matches the row's current position.
        mHolder.ll_rejct_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public int getmSelectPostion() {
        return mSelectPostion;
    }

    /**
     * Only stores the index, so rows keep their old highlight until they are rebound.
     */
    public void setmSelectPostion(int mSelectPostion) {
        this.mSelectPostion = mSelectPostion;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        LinearLayout ll_rejct_type;
        View vw_reject;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_rejct_type = itemView.findViewById(R.id.ll_rejct_type);
            vw_reject = itemView.findViewById(R.id.vw_reject);
        }
    }

}
