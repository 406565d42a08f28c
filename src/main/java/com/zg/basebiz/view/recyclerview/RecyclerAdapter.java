package com.zg.basebiz.view.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter whose rows report taps to the OnItemClick set on it. Subclasses that
 * handle taps themselves override setOnItemClickListener.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick listener) {
        onItemClick = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick(v, adapterPosition);
                }
            });
        }
    }
}
