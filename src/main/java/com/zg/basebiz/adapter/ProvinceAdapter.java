/*
 * Shows provinces as selectable chips. The base adapter supplies mContext and the Province for
 * each row, and getView only binds that item. A selected province gets its own text color and
 * background; the flag is read again on each bind, so a selection change appears only after the
 * adapter redraws.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.basebiz.BaseMyAdapter;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.Province;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class ProvinceAdapter extends BaseMyAdapter<Province> {


    public ProvinceAdapter(Context context, List<Province> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, Province item) {
        ViewHolder2 holder = null;
        // A new holder is made only for a newly inflated view; recycled views carry theirs in the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_startarea, null);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.lin_back = (LinearLayout) convertView.findViewById(R.id.lin_back);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        Province province = item;
        holder.tv_type.setText(province.getName());
        if (province.isSelected()) {
            holder.tv_type.setTextColor(ResourceUtils.getColor(R.color.text_white_color));
            holder.lin_back.setBackgroundResource(R.drawable.btn_bluewhite);
        } else {
            holder.tv_type.setTextColor(ResourceUtils.getColor(R.color.completed_text_color));
            holder.lin_back.setBackgroundResource(R.drawable.btn_startlineback);
        }

        return convertView;
    }

    /**
     * An inner class that only caches the two child views.
     */
    class ViewHolder2 {
        TextView tv_type;
        LinearLayout lin_back;
    }

}
