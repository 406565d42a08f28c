/*
 * Binds DriverItem records into RecyclerView rows where drivers can be picked, numbered and found
 * by search. onCreateViewHolder inflates driver_dispatch_g7_list_item into an ItemDefaultHolder,
 * and onBindViewHolder fills in name, phone, a selection number and three status badges, all of
 * which are always visible. setSearchPosition stores one row index to tint and redraws the whole
 * list; each bind compares its position with that index. Taps pass through SingleClickListener to
 * the listener set by setOnItemClickListener, which receives the row position rather than the
 * item.
 */
package business.com.orderbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.zg.basebiz.bean.car.DriverItem;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;

import java.util.List;

/**
 * The lint suppression covers setSearchPosition, which redraws every row because the tint can move
 * from any row to any other.
 */
@SuppressLint("NotifyDataSetChanged")
public class DriverDispatchG7Adapter extends BaseAdapter<DriverItem, RecyclerView.ViewHolder> {
    /**
     * -1 matches no adapter position, so no row is tinted until setSearchPosition is given a real
     * index.
     */
    private int searchPosition = -1;


    /**
     * Stays null until setOnItemClickListener is called; taps before then are dropped by the null
     * check in the handler.
     */
    private onItemClickListener mListener;

    public DriverDispatchG7Adapter(Context mContext, List<DriverItem> mItems) {
        super(mContext, mItems);
        this.mListener = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.driver_dispatch_g7_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder1, @SuppressLint("RecyclerView") final int position) {
        // Every update below is inside the null check, so a null entry leaves a recycled holder
        // showing its previous item.
        final DriverItem driverItem = mItems.get(position);
        if (null != driverItem) {
            ItemDefaultHolder itemHolder = (ItemDefaultHolder) itemHolder1;
            // A new SingleClickListener replaces the previous one on each bind, and it captures
            // the position of this bind, which is the index the listener receives.
            itemHolder.itemView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mListener != null) {
                        mListener.onCheckoutPositionItemClick(v, position);
                    }
                }
            });
            // After setSearchPosition(3), only the row bound at position 3 gets the tint; every
            // other row is set to white, which also clears a tint left on a recycled holder.
            if (position == searchPosition) {
                // 搜索的司机
                itemHolder.rl_content.setBackgroundColor(Color.parseColor("#D8EFFF"));
            } else {
                itemHolder.rl_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // The selection number is shown only for selected rows; concatenating with "" hands
            // setText a String whatever type getmSeletNum returns.
            if (driverItem.isSelected()) {
                itemHolder.tv_select_num.setVisibility(View.VISIBLE);
                itemHolder.tv_select_num.setText(driverItem.getmSeletNum() + "");
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#0088FF"));
            } else {
                itemHolder.tv_select_num.setVisibility(View.GONE);
                itemHolder.tv_driver_name.setTextColor(Color.parseColor("#333333"));
            }
            itemHolder.tv_driver_name.setText(driverItem.getName());
            // Here the stored mobile number goes to phoneNumToDes as it is, with no decryption
            // step first.
            itemHolder.tv_driver_phone.setText(StringUtils.phoneNumToDes(driverItem.getMobilePhone()));
            Drawable mDrawable;
            // Read from getDriverAuthenticationStatus; codes 10 to 40 each get a style, and any
            // other value, null included, looks the same as 10.
            String mAuthenticationStatus = driverItem.getDriverAuthenticationStatus();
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
            // minimum size first, for example 0,0,24,24 for a 24×24 icon.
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
            // Read from getDriverContractStatus; 0 and any unknown value, null included, share the
            // grey style.
            String mContracts = driverItem.getDriverContractStatus();//0-未签署，1-邀约中，2-已签署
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
     * Looks up the row's child views once per inflated layout; rl_content is the view that takes
     * the search tint.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        private final TextView tv_driver_name;
        private final TextView tv_driver_phone;
        private final TextView tv_auth_type, tv_sign_state, tv_auth_payee_state;
        private final TextView tv_select_num;
        private final RelativeLayout rl_content;

        public ItemDefaultHolder(@NonNull View itemView) {
            super(itemView);
            tv_driver_name = itemView.findViewById(R.id.tv_driver_name);
            tv_driver_phone = itemView.findViewById(R.id.tv_driver_phone);
            tv_select_num = itemView.findViewById(R.id.tv_select_num);
            tv_auth_type = itemView.findViewById(R.id.tv_auth_type);
            tv_sign_state = itemView.findViewById(R.id.tv_sign_state);
            tv_auth_payee_state = itemView.findViewById(R.id.tv_auth_payee_state);
            rl_content = itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new searched row are
     * redrawn; passing -1 clears the tint.
     */
    public void setSearchPosition(int searchPosition) {
        this.searchPosition = searchPosition;
        notifyDataSetChanged();
    }

    /**
     * listener
     */
    public interface onItemClickListener {
        /**
         * position is the adapter index the row had at its last bind, not a DriverItem.
         */
        void onCheckoutPositionItemClick(View v, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }
}
