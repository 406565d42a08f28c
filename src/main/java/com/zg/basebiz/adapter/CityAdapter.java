/*
 * Adapter for City choices built on BaseMyAdapter that shows each city's name and switches the row
 * background and text colour by isSelected.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zg.basebiz.BaseMyAdapter;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.City;
import com.zg.common.util.ResourceUtils;

import java.util.List;

@SuppressWarnings("all")
public class CityAdapter extends BaseMyAdapter<City> {


    public CityAdapter(Context context, List<City> list) {
        super(context, list);
    }

    static class ViewHolder {
        TextView tv_type;
        LinearLayout lin_back;
    }

    /**
     * Called by BaseMyAdapter.getView with the element at position already fetched, so data is
     * never looked up here.
     */
    @Override
    public View getView(int position, View convertView, City data) {
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // A null parent on inflate means the root's layout params are not resolved against a
            // parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_startarea, null);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.lin_back = convertView.findViewById(R.id.lin_back);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_type.setText(data.getName());
        if (data.isSelected()) {
            vh.tv_type.setTextColor(mContext.getResources().getColor(R.color.text_white_color));
            // ViewCompat.setBackground sets the drawable on lin_back across API levels.
            ViewCompat.setBackground(vh.lin_back,ResourceUtils.getDrawable(R.drawable.btn_bluewhite));
        } else {
            vh.tv_type.setTextColor(0xff333333);
            // The hint colour is set only in this branch, so a row recycled from unselected to
            // selected keeps this hint colour.
            vh.tv_type.setHintTextColor(0xff333333);
            ViewCompat.setBackground(vh.lin_back,ResourceUtils.getDrawable(R.drawable.btn_startlineback));
        }
        return convertView;
    }
}
