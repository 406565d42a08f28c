/*
 * Binds a list of DriverItem rows into RecyclerView cards for picking a driver. onCreateViewHolder
 * inflates one layout and wraps it in ItemDefaultHolder, and onBindViewHolder fills that holder's
 * views from the item at the given position. Each bind shows the name, the phone number after
 * AES128 decryption, and three status labels whose text, color and left icon come from the item's
 * authentication, payee and contract codes. The two show flags decide at every bind whether the
 * payee and contract labels are visible at all. Row clicks go to the listener from
 * setOnItemClickListener together with the clicked item.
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

import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.utils.AES128;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.StringUtils;

import java.util.List;

public class DriverDispatchAdapter extends BaseAdapter<DriverItem, RecyclerView.ViewHolder> {

    /**
     * Read when a row is clicked, not when it is bound, so a listener set or replaced later still
     * receives clicks on rows already on screen; while it is null, clicks are ignored.
     */
    private onItemClickListener mListener = null;
    /**
     * Compared against "1" at each bind: "1" shows the contract label, and any other value,
     * including null, hides it.
     */
    private String isShowDriverContractStatus;
    /**
     * Compared against "1" at each bind: "1" shows the payee label, and any other value, including
     * null, hides it.
     */
    private String isShowDriverAuthStatus;

    /**
     * Does not notify the adapter, so rows already bound keep their label visibility until they
     * are bound again; the same holds for the auth setter below.
     */
    public void setIsShowDriverContractStatus(String isShowDriverContractStatus) {
        this.isShowDriverContractStatus = isShowDriverContractStatus;
    }

    public void setIsShowDriverAuthStatus(String isShowDriverAuthStatus) {
        this.isShowDriverAuthStatus = isShowDriverAuthStatus;
    }

    public DriverDispatchAdapter(Context context, List<DriverItem> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still lets the item layout's layout params be resolved.
        View itemView = mInflater.inflate(R.layout.driver_dispatch_list_item, parent, false);
        return new DriverDispatchAdapter.ItemDefaultHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips the whole bind, so the recycled holder keeps whatever the previous
        // row showed.
        final DriverItem item = mItems.get(position);
        if (item != null) {
            DriverDispatchAdapter.ItemDefaultHolder itemHolder = (DriverDispatchAdapter.ItemDefaultHolder) holder;
            // A new listener is set at every bind so the captured item is the one this recycled
            // view now shows.
            itemHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCheckoutPositionItemClick(v, item);
                }
            });
            // Both branches set the name color and the check mark because holders are reused and
            // must not keep a previous row's selected look.
            if (item.isSelected()) {
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#0088FF"));
                itemHolder.im_selected.setVisibility(View.VISIBLE);
            } else {
                itemHolder.im_selected.setVisibility(View.GONE);
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#333333"));
            }
            itemHolder.tv_driver_name.setText(item.getName());
            // The stored number is decrypted first and only then passed to
            // StringUtils.phoneNumToDes for display.
            itemHolder.tv_driver_phone.setText(StringUtils.phoneNumToDes(AES128.aesDecrypt(item.getMobilePhone())));
            //“不展示”时参数数值为0,“展示”时参数数值为1
            if ("1".equals(isShowDriverAuthStatus)) {
                itemHolder.tv_auth_payee_state.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_auth_payee_state.setVisibility(View.GONE);
            }
            //“不展示”时参数数值为0,“展示”时参数数值为1
            if ("1".equals(isShowDriverContractStatus)) {
                itemHolder.tv_sign_state.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_sign_state.setVisibility(View.GONE);
            }
            String authStatus = item.getAuthenticationStatus();
            Drawable drawable;
            // Authentication code mapping: "40" is verified in green, "10" is awaiting application
            // in orange, "20" is under review in blue and "30" is rejected in red. Any other
            // value, including null, falls back to the same look as "10".
            if ("40".equals(authStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_auth_type.setText("已认证");
            } else if ("10".equals(authStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_type.setText("待申请");
            } else if ("20".equals(authStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
                itemHolder.tv_auth_type.setText("审核中");
            } else if ("30".equals(authStatus)) {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_error);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
                itemHolder.tv_auth_type.setText("被驳回");
            } else {
                drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_type.setText("待申请");
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemHolder.tv_auth_type.setCompoundDrawables(drawable, null, null, null);
            String authPayee = item.getDriverAuthStationPayeeStatus();
            Drawable drawable2;

            // Payee code mapping: "2" is inviting in orange and "3" is authorized in green, while
            // "1" and every other value get the grey unauthorized look. The label is filled even
            // when the show flag has hidden it.
            if ("1".equals(authPayee)) {
                drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_auth_payee_state.setText("未授权");
            } else if ("2".equals(authPayee)) {
                drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_apply);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_payee_state.setText("邀约中");
            } else if ("3".equals(authPayee)) {
                drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_auth_payee_state.setText("已授权");
            } else {
                drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_auth_payee_state.setText("未授权");
            }
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            itemHolder.tv_auth_payee_state.setCompoundDrawables(drawable2, null, null, null);


            String isContract = item.getContractStatus();
            Drawable drawable3;
            // Contract code mapping: "1" is inviting in orange and "2" is signed in green, while
            // "0" and every other value get the grey unsigned look.
            if ("0".equals(isContract)) {
                drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_sign_state.setText("未签署");
            } else if ("1".equals(isContract)) {
                drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_apply);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_sign_state.setText("邀约中");
            } else if ("2".equals(isContract)) {
                drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_sign_state.setText("已签署");
            } else {
                drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_sign_state.setText("未签署");
            }
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            itemHolder.tv_sign_state.setCompoundDrawables(drawable3, null, null, null);

        }
    }

    /**
     * Looks up the row's views once per inflated view so binds do not repeat findViewById; the
     * private text fields are still reachable from the enclosing adapter.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        private final TextView tv_driver_name;
        private final TextView tv_driver_phone;
        private final TextView tv_auth_payee_state;
        private final TextView tv_auth_type;
        private final TextView tv_sign_state;
        public final ImageView im_selected;

        public ItemDefaultHolder(View view) {
            super(view);
            im_selected = view.findViewById(R.id.im_selected);
            tv_driver_name = view.findViewById(R.id.tv_driver_name);
            tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
            tv_auth_type = view.findViewById(R.id.tv_auth_type);
            tv_sign_state = view.findViewById(R.id.tv_sign_state);
            tv_auth_payee_state = view.findViewById(R.id.tv_auth_payee_state);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback that receives the clicked row's view and its DriverItem rather than a position.
     */
    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, DriverItem lessBean);
    }
}
