/*
 * Holds one row's views: a type label, a selection icon and a layout.
 */
package com.zg.basebiz.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder2 {
    TextView tv_type;
    ImageView iv_selected_city;
    RelativeLayout rl_hot_type;
}
