/*
 * Binds DriverItem rows into a RecyclerView list where picked drivers carry a selection number and
 * one row can be highlighted as a search hit. onCreateViewHolder inflates the row layout and hands
 * the current listener to ItemDefaultHolder, which wires the row click. onBindViewHolder then sets
 * the background, selection number, name, phone and three status labels from the item at that
 * position. setSearchPosition stores the highlighted index and rebinds every row. The listener
 * must be set before rows are created, because each holder keeps the listener it was given.
 */
package com.privelio.adapter;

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
import com.zg.common.util.StringUtils;

import java.util.List;

/**
 * Silences the lint warning for the full notifyDataSetChanged call made in setSearchPosition.
 */
@SuppressLint("NotifyDataSetChanged")
public class DriverDispatchG7Adapter extends BaseAdapter<DriverItem, RecyclerView.ViewHolder> {
    /**
     * Index of the row drawn with the highlight background; -1 matches no adapter position, so no
     * row is highlighted until setSearchPosition gives a real index.
     */
    private int searchPosition = -1;
    /**
     * Copied into each holder when the holder is created, not read at click time.
     */
    private OnDriverClickListener mListener = null;

    public DriverDispatchG7Adapter(Context context, List<DriverItem> indentItems) {
        super(context, indentItems);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.driver_dispatch_g7_list_item, parent, false);
        // The listener is captured here, so holders created before setOnDriverClickListener keep
        // the old listener, or none.
        return new DriverDispatchG7Adapter.ItemDefaultHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DriverItem indentItem = mItems.get(position);
        ItemDefaultHolder itemDefaultHolder = (ItemDefaultHolder) holder;
        // Both colors are set because holders are recycled; otherwise a reused view could keep the
        // highlight of the row it showed before.
        if (position == searchPosition) {
            itemDefaultHolder.rl_content.setBackgroundColor(Color.parseColor("#D8EFFF"));
        } else {
            itemDefaultHolder.rl_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


        // The number is hidden for unselected items so a recycled holder never shows another row's
        // selection number.
        if (indentItem.isSelected()) {
            itemDefaultHolder.tv_select_num.setVisibility(View.VISIBLE);
            // Adding an empty string turns the selection number into text before setText.
            itemDefaultHolder.tv_select_num.setText(indentItem.getmSeletNum() + "");
            itemDefaultHolder.tv_driver_name.setTextColor(Color.parseColor("#0088FF"));
        } else {
            itemDefaultHolder.tv_select_num.setVisibility(View.GONE);
            itemDefaultHolder.tv_driver_name.setTextColor(Color.parseColor("#333333"));
        }
        itemDefaultHolder.tv_driver_name.setText(indentItem.getName());
        // The number goes to StringUtils.phoneNumToDes as stored, with no decryption step.
        itemDefaultHolder.tv_driver_phone.setText(StringUtils.phoneNumToDes(indentItem.getMobilePhone()));

        // Authentication code mapping: "40" is verified in green, "10" is awaiting application in
        // orange, "20" is under review in blue and "30" is rejected in red. Any other value,
        // including null, looks like "10".
        String authStatus = indentItem.getDriverAuthenticationStatus();
        Drawable drawable;

        if ("40".equals(authStatus)) {
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
            itemDefaultHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
            itemDefaultHolder.tv_auth_type.setText("已认证");
        } else if ("10".equals(authStatus)) {
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
            itemDefaultHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            itemDefaultHolder.tv_auth_type.setText("待申请");
        } else if ("20".equals(authStatus)) {
            drawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
            itemDefaultHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
            itemDefaultHolder.tv_auth_type.setText("审核中");
        } else if ("30".equals(authStatus)) {
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_error);
            itemDefaultHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
            itemDefaultHolder.tv_auth_type.setText("被驳回");
        } else {
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
            itemDefaultHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));
            itemDefaultHolder.tv_auth_type.setText("待申请");
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set to its minimum
        // size or the icon has empty bounds and does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemDefaultHolder.tv_auth_type.setCompoundDrawables(drawable, null, null, null);


        String authPayee = indentItem.getDriverAuthStationPayeeStatus();

        Drawable drawable2;

        // Payee code mapping: "2" is inviting in orange and "3" is authorized in green, while "1"
        // and every other value get the grey unauthorized look.
        if ("1".equals(authPayee)) {
            drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            itemDefaultHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
            itemDefaultHolder.tv_auth_payee_state.setText("未授权");
        } else if ("2".equals(authPayee)) {
            drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_apply);
            itemDefaultHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#FF8C00"));
            itemDefaultHolder.tv_auth_payee_state.setText("邀约中");
        } else if ("3".equals(authPayee)) {
            drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_success);
            itemDefaultHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#27BE96"));
            itemDefaultHolder.tv_auth_payee_state.setText("已授权");
        } else {
            drawable2 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            itemDefaultHolder.tv_auth_payee_state.setTextColor(Color.parseColor("#A5ACBC"));
            itemDefaultHolder.tv_auth_payee_state.setText("未授权");
        }
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        itemDefaultHolder.tv_auth_payee_state.setCompoundDrawables(drawable2, null, null, null);


        String isContract = indentItem.getDriverContractStatus();
        Drawable drawable3;
        // Contract code mapping: "1" is inviting in orange and "2" is signed in green, while "0"
        // and every other value get the grey unsigned look.
        if ("0".equals(isContract)) {
            drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            itemDefaultHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
            itemDefaultHolder.tv_sign_state.setText("未签署");
        } else if ("1".equals(isContract)) {
            drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_apply);
            itemDefaultHolder.tv_sign_state.setTextColor(Color.parseColor("#FF8C00"));
            itemDefaultHolder.tv_sign_state.setText("邀约中");
        } else if ("2".equals(isContract)) {
            drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_success);
            itemDefaultHolder.tv_sign_state.setTextColor(Color.parseColor("#27BE96"));
            itemDefaultHolder.tv_sign_state.setText("已签署");
        } else {
            drawable3 = ResourceUtils.getDrawable(R.mipmap.auth_grey);
            itemDefaultHolder.tv_sign_state.setTextColor(Color.parseColor("#A5ACBC"));
            itemDefaultHolder.tv_sign_state.setText("未签署");
        }
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        itemDefaultHolder.tv_sign_state.setCompoundDrawables(drawable3, null, null, null);


    }


    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn; passing -1 removes
     * the highlight entirely.
     */
    public void setSearchPosition(int searchPosition) {
        this.searchPosition = searchPosition;
        notifyDataSetChanged();
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        private final TextView tv_driver_name;
        private final TextView tv_driver_phone;
        private final TextView tv_select_num;
        private final TextView tv_auth_type;
        private final TextView tv_auth_payee_state;
        private final TextView tv_sign_state;
        private final RelativeLayout rl_content;

        public ItemDefaultHolder(View view, OnDriverClickListener listener) {
            super(view);
            tv_driver_name = view.findViewById(R.id.tv_driver_name);
            tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
            tv_select_num = view.findViewById(R.id.tv_select_num);
            tv_auth_type = view.findViewById(R.id.tv_auth_type);
            tv_sign_state = view.findViewById(R.id.tv_sign_state);
            tv_auth_payee_state = view.findViewById(R.id.tv_auth_payee_state);
            rl_content = view.findViewById(R.id.rl_content);
            // The position is read at click time through getBindingAdapterPosition, so it follows
            // later inserts and moves. It is RecyclerView.NO_POSITION (-1) if the holder is no
            // longer bound.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDriverItemClick(getBindingAdapterPosition());
                }
            });
        }
    }

    public void setOnDriverClickListener(OnDriverClickListener listener) {
        mListener = listener;
    }

    /**
     * The checkedId argument carries the adapter position of the clicked holder, not an item or an
     * id.
     */
    public interface OnDriverClickListener {
        void onDriverItemClick(int checkedId);
    }
}
