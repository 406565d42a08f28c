/*
 * Recycler adapter listing companies from an internal list. Callers append pages with addAll or
 * empty the list with clear, and each bind shows the company name with a blue or grey pill
 * depending on isChoice.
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
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;

/**
 * 企业列表 Adapter
 */
public class ChoiceCompanyAdapter extends RecyclerAdapter<ChoiceCompanyAdapter.ViewHolder> {

    /**
     * addAll copies elements into this list, so the caller's list is not retained.
     */
    private ArrayList<CompanyInfoDto> listBean = new ArrayList<>();
    private Context mContext;

    public ChoiceCompanyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends without removing duplicates, and each call refreshes the whole list.
     */
    public void addAll(ArrayList<CompanyInfoDto> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the root's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyInfoDto data = listBean.get(position);
        holder.tv_company.setText(data.getCompanyName());
        // Both states set background and text colour, so a recycled holder shows only the current
        // item's choice state.
        if (data.isChoice()) {
            holder.tv_company.setBackgroundResource(R.drawable.button_blue_circle22);
            holder.tv_company.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tv_company.setBackgroundResource(R.drawable.button_grey_cirlce22);
            holder.tv_company.setTextColor(Color.parseColor("#030303"));
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_company;

        public ViewHolder(View view) {
            super(view);
            tv_company = view.findViewById(R.id.tv_company);
        }
    }
}
