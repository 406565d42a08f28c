/*
 * Fills a grid of hot-city chips from CargoEntity items, each showing the city name. Text color
 * and background follow the entity's isSelected flag. The selection lives in the entities, so a
 * change appears only after notifyDataSetChanged or updateListView, which swaps in a new list
 * reference.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.CargoEntity;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    /**
     * Held by reference and must not be null, since getCount calls size() on it directly.
     */
    List<CargoEntity> addressList;
    private Context mContext;

    public HotCityAdapter(Context context, List<CargoEntity> list) {
        addressList = list;
        mContext = context;
    }

    public void updateListView(List<CargoEntity> list) {
        addressList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id can't tell entities apart; use position or getItem
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // The holder is kept in the view's tag, so child lookups run only when a cell is first
        // inflated.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_type_item, null);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.rl_hot_type = (RelativeLayout) convertView.findViewById(R.id.rl_hot_type);
            holder.iv_selected_city = (ImageView) convertView.findViewById(R.id.iv_selected_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }


        final CargoEntity selectCity = addressList.get(position);
        holder.tv_type.setText(selectCity.getCity());

        // Both branches hide the selected-city icon; only the text color and background differ.
        if (selectCity.isSelected()) {
            holder.tv_type.setTextColor(ResourceUtils.getColor(R.color.login_blue_text));
            holder.rl_hot_type.setBackgroundResource(R.drawable.shape_hot_city_focus);
            holder.iv_selected_city.setVisibility(View.GONE);
        } else {
            holder.tv_type.setTextColor(ResourceUtils.getColor(R.color.tc6));
            holder.iv_selected_city.setVisibility(View.GONE);
            holder.rl_hot_type.setBackgroundResource(R.drawable.shape_hot_city_nomal);
        }

        return convertView;
    }

}
