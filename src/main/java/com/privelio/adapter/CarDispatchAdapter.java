/*
 * Lists vehicles for dispatch. A row whose Vehicle is flagged selected gets a white background,
 * the selected icon, blue plate text and a visible divider line. Other rows get a grey background
 * and the normal icon and text color. The exception is a row whose vehicle id is a key in the map
 * passed to setMap: it also shows the selected icon and blue plate text. Row taps hand the bound
 * Vehicle to the onItemClickListener when one is set. Each row also shows the vehicle type name
 * and an authentication status label with an icon.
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

import java.util.HashMap;
import java.util.List;

/**
 * 描述：派车 车辆列表
 */
public class CarDispatchAdapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {
    /**
     * Only size and containsKey are used, so the map's values are never read here. It starts
     * empty, so every unselected row looks normal until setMap supplies keys.
     */
    private HashMap carAndDriverMP = new HashMap();
    /**
     * This may stay null; the row click handler checks for that before calling it.
     */
    private onItemClickListener mListener = null;

    /**
     * The text fields are private, but onBindViewHolder can still reach them because the holder is
     * nested in this adapter.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final ImageView im_selected;
        private final TextView tv_car_no;
        private final TextView tv_cat_type;
        private final View line;
        private final TextView tv_auth_type;


        public ItemDefaultHolder(final View itemView) {
            super(itemView);
            im_selected = itemView.findViewById(R.id.im_selected);
            tv_car_no = itemView.findViewById(R.id.tv_car_no);
            tv_cat_type = itemView.findViewById(R.id.tv_cat_type);
            line = itemView.findViewById(R.id.line);
            tv_auth_type = itemView.findViewById(R.id.tv_auth_type);
        }

    }

    public CarDispatchAdapter(Context context, @NonNull List<Vehicle> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.car_dispatch_list_item, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Vehicle vehicle = mItems.get(position);
        if (vehicle != null) {
            ItemDefaultHolder itemLayoutHolder = (ItemDefaultHolder) holder;
            // Each bind installs a new listener that captures this row's vehicle. Taps before
            // setOnItemClickListener is called do nothing, because of the null check.
            itemLayoutHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.lambdaOnClick(v);
                    if (mListener != null) {
                        mListener.onCheckoutPositionItemClick(v, vehicle);
                    }
                }
            });
            // Background and line visibility are set in both branches because holders are reused.
            // The icon and plate color are set on every path below as well.
            if (vehicle.isSelected()) {
                itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_selected_icon);
                itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#0088FF"));
                itemLayoutHolder.itemView.setBackgroundColor(Color.WHITE);
                itemLayoutHolder.line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemLayoutHolder.line, View.VISIBLE);
            } else {
                itemLayoutHolder.itemView.setBackgroundColor(0xFFF2F2F2);
                itemLayoutHolder.line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemLayoutHolder.line, View.GONE);
                // With an empty map, the row goes straight to the normal look. For example, an
                // unselected vehicle whose id is a map key shows the selected icon and blue plate
                // number, but keeps the grey background and hidden line.
                if (carAndDriverMP.size() > 0) {
                    // containsKey compares with equals, so a key only matches when it equals the
                    // value getVehicleId returns, type included.
                    if (carAndDriverMP.containsKey(vehicle.getVehicleId())){
                        itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_selected_icon);
                        itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#0088FF"));
                    } else {
                        itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_normal_icon);
                        itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    itemLayoutHolder.im_selected.setImageResource(R.mipmap.car_normal_icon);
                    itemLayoutHolder.tv_car_no.setTextColor(Color.parseColor("#333333"));
                }
            }
            itemLayoutHolder.tv_car_no.setText(vehicle.getVehicleNumber());
            // Unlike the blank check in CarChoiceAdapter, the type name is always set here, even
            // for a blank type.
            itemLayoutHolder.tv_cat_type.setText(VehicleUtil.getVehicleTypeName(vehicle.getVehicleType()));

            //认证类型: 待申请(10)、审核中(20)、被驳回(30)、已认证(40)
            Drawable drawable;
            // Any value other than "10" to "40", null included, gets the same look as "10". Here
            // "20" uses the blue wait icon and blue text.
            String authenticationStatus = vehicle.getAuthenticationStatus();
            if ("40".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
                itemLayoutHolder.tv_auth_type.setText("已认证");
            } else if ("10".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemLayoutHolder.tv_auth_type.setText("待申请");
            } else if ("20".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
                itemLayoutHolder.tv_auth_type.setText("审核中");
            } else if ("30".equals(authenticationStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_error);
                itemLayoutHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
                itemLayoutHolder.tv_auth_type.setText("被驳回");
            } else {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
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

    public void setOnItemClickListener(onItemClickListener cb) {
        // Passing null stops taps from being forwarded.
        mListener = cb;
    }

    public interface onItemClickListener {
        /**
         * The view is the tapped row. The Vehicle is the one captured when that row was last
         * bound.
         */
        public void onCheckoutPositionItemClick(View view, Vehicle item);
    }

    /**
     * The map is stored by reference, so later changes to the same map show up on the next bind.
     * No notify call is made here, so the caller has to refresh the list.
     */
    public void setMap(HashMap carAndDriverMP) {
        this.carAndDriverMP=carAndDriverMP;
    }
}
