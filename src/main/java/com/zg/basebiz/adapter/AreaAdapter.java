/*
 * Row adapter for a type-choice list of CargoEntity items that shows each name and paints selected
 * rows with highlight colours.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.CargoEntity;
import com.zg.common.util.ResourceUtils;

import java.util.List;

/**
 * 选择地区
 */
@SuppressWarnings("all")
public class AreaAdapter<E> extends BaseWidgetAdapter<E> {

    /**
     * Context used only to obtain the LayoutInflater for new rows.
     */
    private Context mContext;

    public AreaAdapter(Context context, List<E> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A new row has its TextView found once and stored in the tag; a recycled row reuses that
        // holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_type_item, null);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Each element must be a CargoEntity whatever E is, otherwise this cast throws
        // ClassCastException.
        CargoEntity basecargoDto = (CargoEntity) list.get(position);
        vh.tv_type.setText(basecargoDto.getName());
        // Both branches set text and background colours, so a recycled row never keeps the
        // previous row's highlight.
        if (basecargoDto.isSelected()) {
            vh.tv_type.setBackgroundColor(ResourceUtils.getColor(R.color.type_selected_color));
            vh.tv_type.setTextColor(ResourceUtils.getColor(R.color.bg_head_color));
        } else {
            vh.tv_type.setTextColor(ResourceUtils.getColor(R.color.text_black_color));
            vh.tv_type.setBackgroundColor(ResourceUtils.getColor(R.color.text_white_color));
        }
        return convertView;
    }

    static final class ViewHolder {
        TextView tv_type;
    }
}
