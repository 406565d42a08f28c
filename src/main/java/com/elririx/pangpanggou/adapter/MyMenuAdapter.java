/*
 * Lists the inherited mItems as item_my_menu rows, each showing a MenuItemModel's name and
 * drawable icon. Each bind gives the row a new click handler, which fires the analytics hook and
 * then reports that row's position to the single OnClickListener stored by setClickListener.
 */
package com.elririx.pangpanggou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.my.MenuItemModel;
import com.zg.common.BaseAdapter;
import com.elririx.pangpanggou.R;

import java.util.List;

public class MyMenuAdapter extends BaseAdapter<MenuItemModel, RecyclerView.ViewHolder> {


    private OnClickListener mClickListener;

    public MyMenuAdapter(Context context, List<MenuItemModel> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_my_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItemModel item = mItems.get(position);
        // The cast holds because onCreateViewHolder creates an ItemDefaultHolder for every view
        // type.
        ItemDefaultHolder defaultHolder = (ItemDefaultHolder) holder;
        int drawableId = item.getDrawableId();
        defaultHolder.tv_menu_name.setText(item.getName());
        defaultHolder.iv_menu_icon.setImageResource(drawableId);
        // The lambda captures the position of this bind, so tapping the third item reports 2. The
        // listener is read at tap time, so it may be set after binding.
        defaultHolder.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (mClickListener != null) mClickListener.onItemClick(position);
        });
    }


    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_menu_name;
        public final ImageView iv_menu_icon;

        /**
         * Both child views are looked up once per holder and reused on every later bind.
         */
        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_menu_name = itemView.findViewById(R.id.tv_menu_name);
            iv_menu_icon = itemView.findViewById(R.id.iv_menu_icon);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnClickListener {

        /** item click */
        void onItemClick(int position);
    }
}
