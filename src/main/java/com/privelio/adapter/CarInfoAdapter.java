/*
 * Shows VehicleDriverDto rows with vehicle number, driver name and a phone formatted by
 * StringUtils.phoneNumToDes, underlined so it reads as tappable. Tapping either the phone or the
 * call text reports onCallItemClick, and tapping the map text reports onMapItemClick, both to the
 * listener set through setOnItemClickListener. Whether the map text appears depends on the order
 * status string held by the adapter, which setOderStatus can change. The new value applies only
 * when rows are next bound, because the setter starts no redraw.
 */
package com.privelio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.cysinterface.ICallBack;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.List;

public class CarInfoAdapter extends BaseAdapter<VehicleDriverDto, RecyclerView.ViewHolder> {
    private onItemClickListener mListener = null;
    private ICallBack callBack;
    private Context mContext;
    /**
     * Order status text compared in onBindViewHolder to decide whether the map entry is shown.
     */
    private String oderStatus;
    /**
     * Empties the adapter's list in place and redraws, so the list passed to the constructor is
     * emptied too if it is the same instance.
     */
    public void clearData(){
        mItems.clear();
        this.notifyDataSetChanged();
    }
    public CarInfoAdapter(Context context, List<VehicleDriverDto> mItems,String oderStatus, ICallBack callBack) {
        super(context, mItems);
        this.mContext = context;
        this.callBack = callBack;
        this.oderStatus=oderStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.car_list_item, view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final VehicleDriverDto item = mItems.get(position);
        if (item != null) {
            final ItemDefaultHolder _holder = (ItemDefaultHolder) holder;

            _holder.tv_vehicleNumber.setText(item.getVehicleNumber());
            _holder.tv_name.setText(item.getDriverName());
            _holder.tv_phone.setText(StringUtils.phoneNumToDes(item.getDriverTelephone()));
            // setFlags replaces all paint flags with the underline flag, which clears
            // anti-aliasing, so setAntiAlias must come after it to turn smoothing back on.
            _holder.tv_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            _holder.tv_phone.getPaint().setAntiAlias(true);
            // The map entry is hidden only for the two listed statuses, awaiting pickup and
            // cancelled. Any other value, including null, shows it. Both branches also pass the
            // change to VdsAgent.onSetViewVisibility.
            if ("待提货".equals(oderStatus)||"已取消".equals(oderStatus)){
                _holder.tv_map.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(_holder.tv_map, View.GONE);
            }else {
                _holder.tv_map.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(_holder.tv_map, View.VISIBLE);
            }

            _holder.tv_phone.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onCallItemClick(v, position);
                }
            });
            // The phone number and the separate call text lead to the same callback, so the
            // receiver can tell them apart only through the view argument.
            _holder.tv_call.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onCallItemClick(v, position);
                }
            });
            // Handlers are set again on every bind, replacing those from whichever row the holder
            // showed before.
            _holder.tv_map.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onMapItemClick(v, position);
                }
            });


        }
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        private TextView tv_vehicleNumber,tv_name,tv_phone,tv_call,tv_map;
        public final RelativeLayout rl_item;

        public ItemDefaultHolder(View v) {
            super(v);

            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);

            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_vehicleNumber = (TextView) v.findViewById(R.id.tv_vehicleNumber);
            tv_phone = (TextView) v.findViewById(R.id.tv_phone);
            tv_call = (TextView) v.findViewById(R.id.tv_call);
            tv_map = (TextView) v.findViewById(R.id.tv_map);

        }
    }

    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, int position);

        void onUpdateItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);

        void onCallItemClick(View view, int position);

        void onMapItemClick(View view, int position);

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public String getOderStatus() {
        return oderStatus;
    }

    public void setOderStatus(String oderStatus) {
        this.oderStatus = oderStatus;
    }
}
