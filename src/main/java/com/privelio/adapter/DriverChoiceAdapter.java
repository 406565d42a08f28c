/*
 * Lists DriverItem rows for picking a driver. Each row shows the name, a masked phone decrypted
 * with AES128, a selection mark, and up to three status labels, each with its own left icon and
 * color. Tapping a row reports its position and current selection state to the
 * OnItemCheckListener. The adapter never changes selection itself, so isSelected must be updated
 * elsewhere and followed by a redraw. The payee-authorization and contract labels show only when
 * the matching flag set through the setters equals "1", and flags changed after binding apply on
 * the next bind.
 */
package com.privelio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.utils.AES128;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class DriverChoiceAdapter extends BaseAdapter<DriverItem, RecyclerView.ViewHolder> {
    private OnItemCheckListener mListener = null;

    private String isShowDriverContractStatus; //后台是否允许司机签署协议状态
    private String isShowDriverAuthStatus;    //后台是否允许司机审核认证状态

    public String getIsShowDriverContractStatus() {
        return isShowDriverContractStatus;
    }

    public void setIsShowDriverContractStatus(String isShowDriverContractStatus) {
        this.isShowDriverContractStatus = isShowDriverContractStatus;
    }

    public String getIsShowDriverAuthStatus() {
        return isShowDriverAuthStatus;
    }

    public void setIsShowDriverAuthStatus(String isShowDriverAuthStatus) {
        this.isShowDriverAuthStatus = isShowDriverAuthStatus;
    }

    public DriverChoiceAdapter(Context context, List<DriverItem> mItems) {
        super(context, mItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup view, int position) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_driver_choice, view, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null element returns early, leaving the recycled holder with its previous content.
        final DriverItem item = mItems.get(position);
        if (item == null) {
            return;
        }
        final ItemDefaultHolder _holder = (ItemDefaultHolder) holder;

        _holder.tv_driver_name.setText(item.getName());

        // The stored phone is decrypted before masking. When the result is longer than seven
        // characters, the first three are kept, characters three to six become four asterisks, and
        // the rest is kept. For example, 12345678901 becomes 123****8901, and the eight-character
        // abcdefgh becomes abc****h. Shorter, empty or null results are passed to setText
        // unmasked.
        final String mobilePhone = AES128.aesDecrypt(item.getMobilePhone());
        CharSequence text = mobilePhone;
        if (!TextUtils.isEmpty(mobilePhone) && mobilePhone.length() > 7) {
            text = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7);
        }
        _holder.tv_driver_phone.setText(text);

        // Both branches are set because holders are reused across rows.
        if (item.isSelected()) {
            _holder.iv_choiced.setVisibility(View.VISIBLE);
        } else {
            _holder.iv_choiced.setVisibility(View.GONE);
        }

        // The listener is called without a null check, so setOnItemCheckListener has to be called
        // before rows can be tapped. isSelected() is read at tap time, so it reports the item's
        // state at that moment, not at bind time.
        _holder.rl_item.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mListener.onItemClick(v, position, item.isSelected());
        });
        //判断该状态是否显示（根据平台后台配置文件设置）
        if ("1".equals(isShowDriverAuthStatus)){
            _holder.tv_auth_payee_state.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(_holder.tv_auth_payee_state, View.VISIBLE);
        }else {
            _holder.tv_auth_payee_state.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(_holder.tv_auth_payee_state, View.GONE);
        }
        // The contract label follows the same rule as the payee label above: only "1" shows it,
        // and null or any other value hides it. Each change is also passed to
        // VdsAgent.onSetViewVisibility.
        if ("1".equals(isShowDriverContractStatus)){
            _holder.tv_sign_state.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(_holder.tv_sign_state, View.VISIBLE);
        }else {
            _holder.tv_sign_state.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(_holder.tv_sign_state, View.GONE);
        }
        /**
         * 10待申请
         * 20审核中
         * 30被驳回
         * 40已认证
         */
        Drawable drawable_left;
        // The codes match the list above, and a null or unknown code is drawn exactly like 10,
        // with the same icon, color and text. Every branch must assign drawable_left, because it
        // is used unconditionally after the chain.
        final String authenticationStatus = item.getAuthenticationStatus();
        if ("40".equals(authenticationStatus)) {
            drawable_left = ResourceUtils.getDrawable(R.mipmap.auth_success);
            _holder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
            _holder.tv_auth_type.setText("已认证");
        } else if ("10".equals(authenticationStatus)) {
            drawable_left = ResourceUtils.getDrawable(R.mipmap.auth_wait);
            _holder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            _holder.tv_auth_type.setText("待申请");
        } else if ("20".equals(authenticationStatus)) {
            drawable_left = ResourceUtils.getDrawable(R.mipmap.auth_apply);
            _holder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            _holder.tv_auth_type.setText("审核中");
        } else if ("30".equals(authenticationStatus)) {
            drawable_left = ResourceUtils.getDrawable(R.mipmap.auth_error);
            _holder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
            _holder.tv_auth_type.setText("被驳回");
        } else {
            drawable_left = ResourceUtils.getDrawable(R.mipmap.auth_wait);
            _holder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            _holder.tv_auth_type.setText("待申请");
        }
        // setCompoundDrawables draws a drawable at its current bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds. Without this call the icon keeps empty bounds
        // and does not appear.
        drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight()); // 设置左上右下图片自带高宽
        _holder.tv_auth_type.setCompoundDrawables(drawable_left, null, null, null);

        Drawable drawable_left_payee;
        // Payee authorization codes 1, 2 and 3 select three icon, color and text sets, and null or
        // any other value falls back to the same look as 1. The label is filled in even when
        // isShowDriverAuthStatus keeps it hidden.
        final String  driverAuthStationPayeeStatus= item.getDriverAuthStationPayeeStatus();
        if ("1".equals(driverAuthStationPayeeStatus)) {
            drawable_left_payee = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            _holder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
            _holder.tv_auth_payee_state.setText("未授权");
        } else if ("2".equals(driverAuthStationPayeeStatus)) {
            drawable_left_payee = ResourceUtils.getDrawable(R.mipmap.auth_apply);
            _holder.tv_auth_payee_state.setTextColor(Color.parseColor("#FF8C00"));
            _holder.tv_auth_payee_state.setText("邀约中");
        } else if ("3".equals(driverAuthStationPayeeStatus)) {
            drawable_left_payee = ResourceUtils.getDrawable(R.mipmap.auth_success);
            _holder.tv_auth_payee_state.setTextColor(Color.parseColor("#27BE96"));
            _holder.tv_auth_payee_state.setText("已授权");
        } else {
            drawable_left_payee = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            _holder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
            _holder.tv_auth_payee_state.setText("未授权");
        }

        // Same bounds step as for the authentication icon, needed for the same reason.
        drawable_left_payee.setBounds(0, 0, drawable_left_payee.getMinimumWidth(), drawable_left_payee.getMinimumHeight());
        _holder.tv_auth_payee_state.setCompoundDrawables(drawable_left_payee, null, null, null);

        Drawable drawable_left_contract;
        // Contract codes 0, 1 and 2 map to three looks, and null or any other value is drawn like
        // 0. As with the payee label, text and icon are set even while the view is hidden.
        String contractStatus=item.getContractStatus();
        if ("0".equals(contractStatus)) {
            drawable_left_contract = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            _holder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
            _holder.tv_sign_state.setText("未签署");
        } else if ("1".equals(contractStatus)) {
            drawable_left_contract = ResourceUtils.getDrawable(R.mipmap.auth_apply);
            _holder.tv_sign_state.setTextColor(Color.parseColor("#FF8C00"));
            _holder.tv_sign_state.setText("邀约中");
        } else if ("2".equals(contractStatus)) {
            drawable_left_contract = ResourceUtils.getDrawable(R.mipmap.auth_success);
            _holder.tv_sign_state.setTextColor(Color.parseColor("#27BE96"));
            _holder.tv_sign_state.setText("已签署");
        } else {
            drawable_left_contract = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            _holder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
            _holder.tv_sign_state.setText("未签署");
        }

        drawable_left_contract.setBounds(0, 0, drawable_left_contract.getMinimumWidth(), drawable_left_contract.getMinimumHeight());
        _holder.tv_sign_state.setCompoundDrawables(drawable_left_contract, null, null, null);
    }

    /**
     * Some fields are public and some private, but only the enclosing adapter reads them, and it
     * can reach the private ones because the holder is a nested class.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rl_item;
        public final TextView tv_driver_name, tv_driver_phone;
        public final ImageView iv_choiced;
        private TextView tv_auth_type, tv_auth_payee_state,tv_sign_state;


        public ItemDefaultHolder(View v) {
            super(v);
            iv_choiced = (ImageView) v.findViewById(R.id.iv_choiced);
            tv_driver_name = (TextView) v.findViewById(R.id.tv_driver_name);
            tv_driver_phone = (TextView) v.findViewById(R.id.tv_driver_phone);
            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
            tv_auth_type = (TextView) v.findViewById(R.id.tv_auth_type);
            tv_sign_state = (TextView) v.findViewById(R.id.tv_sign_state);
            tv_auth_payee_state = (TextView) v.findViewById(R.id.tv_auth_payee_state);
        }
    }


    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.mListener = listener;
    }

    /**
     * checked carries the item's isSelected() at the moment of the tap, before any change the
     * receiver makes.
     */
    public interface OnItemCheckListener {
        void onItemClick(View view, int position, boolean checked);
    }
}
