/*
 * Shows a list of Vehicle rows, each with driver name, vehicle number, phone, vehicle type name,
 * and update and delete icons. The type passed to the constructor picks one of two modes. With 0,
 * the phone is shown as stored and the selection mark is hidden. With any other value, the phone
 * is decrypted with AES128 and rows whose isSelected() is true are marked. Row, update and delete
 * taps go to the listener set through setOnItemClickListener, and notifyDate swaps in a new list
 * and redraws every row.
 */
package com.privelio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.cysinterface.ICallBack;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseAdapter;

import java.util.List;

public class CarDispatchListAdapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {
    /**
     * Display mode fixed at construction: 0 gives the plain listing, and any other value gives the
     * selectable mode with decrypted phones.
     */
    private int type=0;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private onItemClickListener mListener = null;
    private ICallBack callBack;
    private Context mContext;

    public CarDispatchListAdapter(Context context, List<Vehicle> mItems, int type, ICallBack callBack) {
        super(context, mItems);
        this.mContext = context;
        this.callBack = callBack;
        this.type=type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.cardispatch_list_item, view, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // A null element skips all binding, so the recycled holder keeps whatever it last
        // displayed.
        final Vehicle item = mItems.get(position);
        if (item != null) {
            final ItemDefaultHolder _holder = (ItemDefaultHolder) holder;

            // Each handler captures the position at bind time and reports that index rather than
            // the Vehicle, so the receiver looks the item up itself.
            _holder.rl_item.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onCheckoutPositionItemClick(v, position);
                }
            });
            _holder.im_update.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onUpdateItemClick(v, position);
                }
            });
            _holder.im_delete.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    mListener.onDeleteItemClick(v, position);
                }
            });


            if (type==0){
                _holder.im_selected.setVisibility(View.GONE);
            }else {
                // Both branches set the text color and the icon visibility because holders are
                // reused; setting only the selected case would leave #0088FF on an unselected row
                // that scrolls into a recycled view.
                if (item.isSelected()){
                    _holder.tv_car_no.setTextColor( Color.parseColor("#0088FF"));
                    _holder.im_selected.setVisibility(View.VISIBLE);
                }else {
                    _holder.im_selected.setVisibility(View.GONE);
                    _holder.tv_car_no.setTextColor(Color.parseColor("#333333"));
                }
            }
            _holder.tv_driver_name.setText(item.getDriverName());
            _holder.tv_car_no.setText(item.getVehicleNumber());
            // In mode 0 the stored value is shown directly; in every other mode it is passed
            // through AES128.aesDecrypt first.
            if(type==0) {
                _holder.tv_driver_phone.setText(item.getDriverTelephone());
            }else {
                _holder.tv_driver_phone.setText(AES128.aesDecrypt(item.getDriverTelephone()));
            }

            _holder.tv_cat_type.setText(VehicleUtil.getVehicleTypeName(item.getVehicleType()));
        }
    }


    public void notifyDate(List<Vehicle> data) {
        // Keeps the given list reference instead of copying it, so later changes the caller makes
        // to data appear on the next redraw.
        this.mItems = data;
        this.notifyDataSetChanged();
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        private TextView tv_driver_name,tv_car_no,tv_cat_type,tv_driver_phone;
        public final RelativeLayout rl_item;
        public final ImageView im_selected,im_update,im_delete;
        public ItemDefaultHolder(View v) {
            super(v);

            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
            im_selected = (ImageView) v.findViewById(R.id.im_selected);
            im_update = (ImageView) v.findViewById(R.id.im_update);
            im_delete = (ImageView) v.findViewById(R.id.im_delete);


            tv_driver_name = (TextView) v.findViewById(R.id.tv_driver_name);
            tv_car_no = (TextView) v.findViewById(R.id.tv_car_no);
            tv_cat_type = (TextView) v.findViewById(R.id.tv_cat_type);
            tv_driver_phone = (TextView) v.findViewById(R.id.tv_driver_phone);
        }
    }

    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, int position);

        void onUpdateItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


}
