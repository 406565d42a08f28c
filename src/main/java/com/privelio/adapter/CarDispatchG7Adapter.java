/*
 * Lists vehicles for dispatch, with per-row selection numbers and a search highlight. A selected
 * row shows the selected icon, blue plate text, a divider line and its selection number from
 * getmSeletNum. The row at searchPosition gets a highlight background that overrides the selection
 * background. The click listener is handed to each holder when it is created and reports only an
 * adapter position. So setOnVehicleClickListener has to be called before holders are created, or
 * those holders keep whatever value mListener had at that time.
 */
package com.privelio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class CarDispatchG7Adapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {

    /**
     * The value -1 means no row is highlighted, since adapter positions start at 0.
     */
    private int searchPosition=-1;

    /**
     * This is read only in onCreateViewHolder. Holders created earlier keep the listener they were
     * given.
     */
    private OnVehicleClickListener mListener = null;

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final ImageView im_selected;
        private TextView tv_car_no;
        private TextView tv_cat_type;
        private View line;
        private TextView tv_select_num;
        private TextView tv_auth_type;

        /**
         * The listener is fixed per holder. The position is read at tap time rather than bind
         * time, so it follows moves of the item.
         */
        public ItemDefaultHolder(View v, OnVehicleClickListener listener) {
            super(v);
            im_selected = itemView.findViewById(R.id.im_selected);
            tv_car_no = itemView.findViewById(R.id.tv_car_no);
            tv_cat_type = itemView.findViewById(R.id.tv_cat_type);
            line = itemView.findViewById(R.id.line);
            tv_select_num = itemView.findViewById(R.id.tv_select_num);
            tv_auth_type = itemView.findViewById(R.id.tv_auth_type);
            itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                if (listener != null) {
                    // getBindingAdapterPosition can return -1 (RecyclerView.NO_POSITION) while the
                    // item is being removed, so the listener must accept -1.
                    listener.onVehicleClick(getBindingAdapterPosition());
                }
            });
        }

    }

    public CarDispatchG7Adapter(Context context, @NonNull List<Vehicle> items) {
        super(context, items);
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.car_dispatch_list_item, parent, false);
        return new ItemDefaultHolder(view, this.mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is no null check, so every entry must be non-null.
        final Vehicle vehicle = mItems.get(position);
        ItemDefaultHolder itemLayoutHolder = (ItemDefaultHolder) holder;


        // String concatenation turns the selection number into text. For example, 2 shows as "2".
        if (vehicle.isSelected()) {
            itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_selected_icon);
            itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#0088FF"));
            itemLayoutHolder.itemView.setBackgroundColor(Color.WHITE);
            itemLayoutHolder.line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(itemLayoutHolder.line, View.VISIBLE);
            itemLayoutHolder.tv_select_num.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(itemLayoutHolder.tv_select_num, View.VISIBLE);
            itemLayoutHolder.tv_select_num.setText(vehicle.getmSeletNum()+"");

        } else {
            // The number and line are hidden on this path and every look attribute is reset,
            // because holders are reused.
            itemLayoutHolder.tv_select_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemLayoutHolder.tv_select_num, View.GONE);
            itemLayoutHolder.line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemLayoutHolder.line, View.GONE);
            itemLayoutHolder.itemView.setBackgroundColor(0xFFF2F2F2);
            itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_normal_icon);
            itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#333333"));
        }
        // This runs after the selection branch, so the highlight color replaces the white or grey
        // background. A selected row at searchPosition still keeps its blue text, line and number.
        if (position==searchPosition){
            itemLayoutHolder.itemView.setBackgroundColor(Color.parseColor("#D8EFFF"));
        }
        itemLayoutHolder.tv_car_no.setText(vehicle.getVehicleNumber());
        itemLayoutHolder.tv_cat_type.setText(VehicleUtil.getVehicleTypeName(vehicle.getVehicleType()));

        //认证类型: 待申请(10)、审核中(20)、被驳回(30)、已认证(40)
        Drawable drawable;
        // Here the status comes from getVehicleAuthenticationStatus. Any value other than "10" to
        // "40", null included, gets the same look as "10".
        String authenticationStatus = vehicle.getVehicleAuthenticationStatus();
        if ("40".equals(authenticationStatus)) {
            drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_success);
            itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
            itemLayoutHolder.tv_auth_type.setText("已认证");
        } else if ("10".equals(authenticationStatus)) {
            drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_wait);
            itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            itemLayoutHolder.tv_auth_type.setText("待申请");
        } else if ("20".equals(authenticationStatus)) {
            drawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
            itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
            itemLayoutHolder.tv_auth_type.setText("审核中");
        } else if ("30".equals(authenticationStatus)) {
            drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_error);
            itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
            itemLayoutHolder.tv_auth_type.setText("被驳回");
        } else {
            drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_wait);
            itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            itemLayoutHolder.tv_auth_type.setText("待申请");
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws the drawable at its current bounds, which is why the bounds
        // are set from its minimum size just above.
        itemLayoutHolder.tv_auth_type.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * 搜索后的定位改变
     */
    public void setSearchPosition(int searchPosition) {
        // A full refresh is used because both the previously highlighted row and the new one need
        // rebinding. Passing -1 clears the highlight.
        this.searchPosition = searchPosition;
        notifyDataSetChanged();
    }


    public void setOnVehicleClickListener(OnVehicleClickListener listener) {
        mListener = listener;
    }

    /**
     * The implementer looks up the Vehicle by this position in the adapter's items.
     */
    public interface OnVehicleClickListener {
        void onVehicleClick(int position);
    }

}
