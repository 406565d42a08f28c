/*
 * Recycler adapter showing a user name and mobile number for each AccountDto. Both are coloured
 * blue when isChoice is set and dark grey otherwise. The list can be appended to with addAll or
 * swapped with setNewList.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;

/**
 * 选择用户Adapter
 */
public class ChoiceUserAdapter extends RecyclerAdapter<ChoiceUserAdapter.ViewHolder> {

    /**
     * Starts empty, so the adapter can show zero rows before any data arrives.
     */
    private ArrayList<AccountDto> listBean = new ArrayList<>();
    private Context mContext;

    public ChoiceUserAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to whatever list is current; after setNewList that is the caller's own list, which
     * is modified too.
     */
    public void addAll(ArrayList<AccountDto> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's reference rather than copying it; a null list makes getItemCount return
     * 0.
     */
    public void setNewList(ArrayList<AccountDto> list) {
        this.listBean = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountDto data = listBean.get(position);
        holder.tv_user_name.setText(data.getUserName());
        holder.tv_user_phone.setText(data.getMobilePhone());
        // Both text views get a colour in each branch, so recycled holders never keep the previous
        // user's state.
        if (data.isChoice()) {
            holder.tv_user_name.setTextColor(Color.parseColor("#658BD6"));
            holder.tv_user_phone.setTextColor(Color.parseColor("#658BD6"));
        } else {
            holder.tv_user_name.setTextColor(Color.parseColor("#333333"));
            holder.tv_user_phone.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        // The null check matters here because setNewList may store null.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_user_name;
        public final TextView tv_user_phone;

        public ViewHolder(View view) {
            super(view);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_user_phone = view.findViewById(R.id.tv_user_phone);
        }
    }
}
