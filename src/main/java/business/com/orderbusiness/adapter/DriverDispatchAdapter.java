/*
 * Binds a list of DriverItem records into RecyclerView rows for picking a driver, each row showing
 * name, phone and three status badges. onCreateViewHolder inflates driver_dispatch_list_item into
 * an ItemDefaultHolder, whose constructor caches the row's views, and onBindViewHolder fills those
 * views from the item at the bound position. Two string flags set from outside decide whether the
 * payee and contract badges are visible. Both flags are read on every bind, so a change shows only
 * on rows bound after it. Row taps go to whatever listener was last set through
 * setOnItemClickListener, which receives the tapped DriverItem.
 */
package business.com.orderbusiness.adapter;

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
     * Stays null until setOnItemClickListener is called; the tap handler checks for null, so taps
     * before then do nothing.
     */
    private onItemClickListener mListener;
    /**
     * Only the exact string "1" makes the contract badge visible; null or any other value hides
     * it.
     */
    private String isShowDriverContractStatus;
    /**
     * Only the exact string "1" makes the payee badge visible; null or any other value hides it.
     */
    private String isShowDriverAuthStatus;

    /**
     * Does not refresh any row; the new value takes effect as rows are next bound.
     */
    public void setIsShowDriverContractStatus(String isShowDriverContractStatus) {
        this.isShowDriverContractStatus = isShowDriverContractStatus;
    }

    public void setIsShowDriverAuthStatus(String isShowDriverAuthStatus) {
        this.isShowDriverAuthStatus = isShowDriverAuthStatus;
    }

    /**
     * Starts with no click listener; the list goes to BaseAdapter, and binding reads mItems by
     * position.
     */
    public DriverDispatchAdapter(Context mContext, List<DriverItem> mItems) {
        super(mContext, mItems);
        this.mListener = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new DriverDispatchAdapter.ItemDefaultHolder(mInflater.inflate(R.layout.driver_dispatch_list_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder1, int i) {
        // Every update below is inside this null check, so a null entry leaves a recycled holder
        // showing whatever its previous item set.
        DriverItem driverItem = mItems.get(i);
        if (null != driverItem) {
            // The cast holds because onCreateViewHolder only ever creates ItemDefaultHolder.
            ItemDefaultHolder itemHolder = (ItemDefaultHolder) itemHolder1;
            // A new handler is set on each bind, replacing the one from the row's previous item,
            // so the callback gets the DriverItem currently shown.
            itemHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCheckoutPositionItemClick(v, driverItem);
                }
            });
            // Both branches set colour and visibility, because a recycled holder keeps whatever
            // the previous item set.
            if (driverItem.isSelected()) {
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#0088FF"));
                itemHolder.im_selected.setVisibility(View.VISIBLE);

            } else {
                itemHolder.im_selected.setVisibility(View.GONE);
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#333333"));
            }
            itemHolder.tv_driver_name.setText(driverItem.getName());
            // The stored mobile number goes through AES128.aesDecrypt and then
            // StringUtils.phoneNumToDes before it is shown.
            itemHolder.tv_driver_phone.setText(StringUtils.phoneNumToDes(AES128.aesDecrypt(driverItem.getMobilePhone())));


            // This flag only toggles visibility; the badge's text and icon below are still set
            // while it is hidden.
            if ("1".equals(isShowDriverAuthStatus)) {
                itemHolder.tv_auth_payee_state.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_auth_payee_state.setVisibility(View.GONE);
            }
            if ("1".equals(isShowDriverContractStatus)) {
                itemHolder.tv_sign_state.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_sign_state.setVisibility(View.GONE);
            }
            Drawable mDrawable;
            String mAuthenticationStatus = driverItem.getAuthenticationStatus();
            // Codes 10, 20, 30 and 40 each get their own icon, colour and label; any other value,
            // null included, falls to the last branch and looks the same as 10.
            if ("40".equals(mAuthenticationStatus)) { //认证成功
                mDrawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_auth_type.setText("已认证");
            } else if ("10".equals(mAuthenticationStatus)) { //待申请
                mDrawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_type.setText("待申请");
            } else if ("20".equals(mAuthenticationStatus)) { // 审核中
                mDrawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
                itemHolder.tv_auth_type.setText("审核中");
            } else if ("30".equals(mAuthenticationStatus)) { // 被驳回
                mDrawable = ResourceUtils.getDrawable(R.mipmap.auth_error);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
                itemHolder.tv_auth_type.setText("被驳回");
            } else {
                mDrawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
                itemHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_type.setText("待申请");
            }
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; a 24×24 icon gets bounds 0,0,24,24.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            itemHolder.tv_auth_type.setCompoundDrawables(mDrawable, null, null, null);//只显示左边

            // Codes 1, 2 and 3 each get their own style; any other value, null included, is styled
            // the same as 1.
            String driverAuthPayAuthStatus = driverItem.getDriverAuthStationPayeeStatus();
            Drawable mDrawablePayeeAuthStatus;//1-未授权，2-邀约中，3-已授权
            if ("1".equals(driverAuthPayAuthStatus)) {
                mDrawablePayeeAuthStatus = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_auth_payee_state.setText("未授权");
            } else if ("2".equals(driverAuthPayAuthStatus)) {
                mDrawablePayeeAuthStatus = ResourceUtils.getDrawable(R.mipmap.auth_apply);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_auth_payee_state.setText("邀约中");
            } else if ("3".equals(driverAuthPayAuthStatus)) {
                mDrawablePayeeAuthStatus = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_auth_payee_state.setText("已授权");
            } else {
                mDrawablePayeeAuthStatus = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_auth_payee_state.setText("未授权");
            }
            mDrawablePayeeAuthStatus.setBounds(0, 0, mDrawablePayeeAuthStatus.getMinimumWidth(), mDrawablePayeeAuthStatus.getMinimumHeight());
            itemHolder.tv_auth_payee_state.setCompoundDrawables(mDrawablePayeeAuthStatus, null, null, null);//只显示左边


            Drawable mDrawableSignStatus;
            // This status counts from 0, unlike the payee status; 0 and any unknown value share
            // the grey style.
            String mContracts = driverItem.getContractStatus();//0-未签署，1-邀约中，2-已签署
            if ("0".equals(mContracts)) {
                mDrawableSignStatus = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_sign_state.setText("未签署");
            } else if ("1".equals(mContracts)) {
                mDrawableSignStatus = ResourceUtils.getDrawable(R.mipmap.auth_apply);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#FF8C00"));
                itemHolder.tv_sign_state.setText("邀约中");
            } else if ("2".equals(mContracts)) {
                mDrawableSignStatus = ResourceUtils.getDrawable(R.mipmap.auth_success);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#27BE96"));
                itemHolder.tv_sign_state.setText("已签署");
            } else {
                mDrawableSignStatus = ResourceUtils.getDrawable(R.mipmap.auth_grey);
                itemHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
                itemHolder.tv_sign_state.setText("未签署");
            }
            mDrawableSignStatus.setBounds(0, 0, mDrawableSignStatus.getMinimumWidth(), mDrawableSignStatus.getMinimumHeight());
            itemHolder.tv_sign_state.setCompoundDrawables(mDrawableSignStatus, null, null, null);//只显示左边
        }

    }


    /**
     * Looks up the row's child views once per inflated layout so binding avoids repeated
     * findViewById calls; the private fields stay readable by the adapter because the class is
     * nested inside it.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        private final TextView tv_driver_name;
        private final TextView tv_driver_phone;
        private final TextView tv_auth_type, tv_sign_state, tv_auth_payee_state;
        public final ImageView im_selected;

        public ItemDefaultHolder(@NonNull View itemView) {
            super(itemView);
            im_selected = itemView.findViewById(R.id.im_selected);
            tv_driver_name = itemView.findViewById(R.id.tv_driver_name);
            tv_driver_phone = itemView.findViewById(R.id.tv_driver_phone);
            tv_auth_type = itemView.findViewById(R.id.tv_auth_type);
            tv_sign_state = itemView.findViewById(R.id.tv_sign_state);
            tv_auth_payee_state = itemView.findViewById(R.id.tv_auth_payee_state);
        }
    }


    /**
     * listener
     */
    public interface onItemClickListener {
        /**
         * Called from the row's tap handler with the tapped view and the DriverItem bound to that
         * row.
         */
        void onCheckoutPositionItemClick(View v, DriverItem driverItems);

    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }
}
