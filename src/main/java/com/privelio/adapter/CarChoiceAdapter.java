/*
 * Lists vehicles to choose from. Each row shows the plate number, the vehicle type name (hidden
 * when the type is blank), a check mark when the Vehicle is flagged selected, and an
 * authentication status label with an icon. Item storage and the inflater come from BaseAdapter.
 * The adapter never changes a selection itself: it forwards each row tap, with the row's position
 * and the vehicle's current selected flag, to the OnItemCheckListener. The host registers that
 * listener through setOnItemCheckListener before rows can be tapped.
 */
package com.privelio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;

import java.util.List;

/**
 * 选择车辆列表Adapter
 */
public class CarChoiceAdapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {
    /**
     * This is read in every row's click lambda. It stays null until setOnItemCheckListener is
     * called.
     */
    private OnItemCheckListener mListener = null;

    /**
     * Row views are looked up once, when the row layout is inflated, so binding does not search
     * the view tree again.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final ImageView iv_choiced;
        public final TextView tv_car_no;
        public final TextView tv_cat_type;
        public final RelativeLayout rl_item;
        public final TextView tv_auth_type;//认证类型


        public ItemDefaultHolder(final View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_choiced = itemView.findViewById(R.id.iv_choiced);
            tv_car_no = itemView.findViewById(R.id.tv_car_no);
            tv_cat_type = itemView.findViewById(R.id.tv_cat_type);
            tv_auth_type = itemView.findViewById(R.id.tv_auth_type);
        }

    }

    public CarChoiceAdapter(Context context, @NonNull List<Vehicle> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_car_choice, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Vehicle vehicle = mItems.get(position);
        // A null entry leaves the recycled row showing whatever it was last bound with.
        if (vehicle != null) {
            ItemDefaultHolder itemLayoutHolder = (ItemDefaultHolder) holder;

            itemLayoutHolder.tv_car_no.setText(vehicle.getVehicleNumber());
            // Visibility is set in both branches because holders are reused. A row hidden for a
            // blank type would otherwise stay hidden for the next vehicle.
            if (Util.checkNull(vehicle.getVehicleType())) {
                itemLayoutHolder.tv_cat_type.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemLayoutHolder.tv_cat_type, View.GONE);
            } else {
                itemLayoutHolder.tv_cat_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemLayoutHolder.tv_cat_type, View.VISIBLE);
                itemLayoutHolder.tv_cat_type.setText(VehicleUtil.getVehicleTypeName(vehicle.getVehicleType()));
            }
            // The check mark follows only the Vehicle's own selected flag. Toggling it is left to
            // the listener and a later rebind.
            if (vehicle.isSelected()) {
                itemLayoutHolder.iv_choiced.setVisibility(View.VISIBLE);
            } else {
                itemLayoutHolder.iv_choiced.setVisibility(View.GONE);
            }
            // Each bind installs a new listener that captures this bind's position and vehicle.
            // isSelected is read at tap time, so the listener receives the flag as it is at that
            // moment.
            itemLayoutHolder.rl_item.setOnClickListener((v) -> {
                VdsAgent.lambdaOnClick(v);
                mListener.onItemClick(v, position, vehicle.isSelected());
            });
            //认证类型: 待申请(10)、审核中(20)、被驳回(30)、已认证(40)
            Drawable drawable;
            // Any value other than "10" to "40", null included, falls to the last branch and gets
            // the same icon, color and text as "10". Here "20" uses the auth_apply icon.
            String authenticationStatus = vehicle.getAuthenticationStatus();
            if ("40".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_success);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
                itemLayoutHolder.tv_auth_type.setText("已认证");
            } else if ("10".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_wait);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemLayoutHolder.tv_auth_type.setText("待申请");
            } else if ("20".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(com.tallavia.business.R.mipmap.auth_apply);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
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
            // setCompoundDrawables draws the drawable at its current bounds, which is why the
            // bounds are set from its minimum size just above.
            itemLayoutHolder.tv_auth_type.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The callback receives the tapped view, the adapter position and the vehicle's selected flag.
     * Deciding on and applying a new selection is up to the implementer.
     */
    public interface OnItemCheckListener {
        void onItemClick(View v, int position, boolean isSelected);
    }

}
