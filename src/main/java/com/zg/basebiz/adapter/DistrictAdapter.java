/*
 * Adapter for District choices on BaseMyAdapter that uses the same row layout as CityAdapter and
 * toggles the background drawable and text colour by isSelected.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.basebiz.BaseMyAdapter;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.District;
import com.zg.common.util.ResourceUtils;

import java.util.List;

/**
 * 选择地区
 */
@SuppressWarnings("all")
public class DistrictAdapter extends BaseMyAdapter<District> {

    public DistrictAdapter(Context context, List<District> list) {
        super(context, list);
    }

    /**
     * Receives the element already taken from mDatas by BaseMyAdapter.getView.
     */
    @Override
    public View getView(int position, View convertView, District item) {
        final ViewHolder2 vh;
        // A new row stores its views in a ViewHolder2 tag; a recycled row gets them back from the
        // tag.
        if (convertView == null) {
            vh = new ViewHolder2();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_startarea, null);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.lin_back = convertView.findViewById(R.id.lin_back);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder2) convertView.getTag();
        }
        vh.tv_type.setText(item.getName());
        if (item.isSelected()) {
            vh.tv_type.setTextColor(mContext.getResources().getColor(R.color.text_white_color));
            // setBackgroundResource here and below replaces the whole background, so each branch
            // fully resets the row.
            vh.lin_back.setBackgroundResource(R.drawable.btn_bluewhite);
        } else {
            vh.tv_type.setTextColor(ResourceUtils.getColor(R.color.completed_text_color));
            vh.lin_back.setBackgroundResource(R.drawable.btn_startlineback);
        }
        return convertView;
    }

    /**
     * Not static, so every holder keeps a reference to its enclosing adapter.
     */
    class ViewHolder2 {
        TextView tv_type;
        LinearLayout lin_back;
    }
}
