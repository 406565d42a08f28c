/*
 * Binds a list of DriverItem rows into a RecyclerView, one item_driver_new layout per row, showing
 * the driver's name, a decrypted and reformatted phone number, and up to three coloured status
 * labels. onBindViewHolder turns string status codes on each item into each label's text, icon,
 * colour and visibility, and attaches bubble tips that pop up over a tapped label or a long name.
 * The settings icon opens a new bubble menu on every click, and initPopupMenuView shows or hides
 * its four entries by the same authentication status. Menu entries and the row itself report back
 * through the one onItemClickListener, which may never be set, so every callback checks for null
 * first.
 */
package com.tallavia.business.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavia.business.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.happybubble.BubbleDialog;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.Tools;

import java.util.List;

/**
 * Rows come from mItems and are inflated with mInflater, both supplied by BaseAdapter from the
 * context and list passed to the constructor.
 */
public class DriverNewAdapter extends BaseAdapter<DriverItem, RecyclerView.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; every click path checks it, so taps
     * without a listener only dismiss menus or do nothing.
     */
    private onItemClickListener mListener = null;

    /**
     * Replaces any earlier listener; rows already bound read this field when clicked, so they pick
     * up the new listener without being rebound.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public DriverNewAdapter(Context context, List<DriverItem> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = mInflater.inflate(R.layout.item_driver_new, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // A null entry in the list leaves the recycled holder exactly as its previous row left it,
        // because the whole bind is skipped.
        final DriverItem item = mItems.get(position);
        if (item != null) {
            ItemDefaultHolder holder = (ItemDefaultHolder) viewHolder;
            String name = item.getName();
            holder.tv_user_name.setText(name);
            // A new click listener is set on each bind, so a recycled holder never keeps the
            // previous row's name in its bubble.
            holder.tv_user_name.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Only names longer than 4 characters get a bubble: a 5-character name pops one up
                // on tap, while a 4-character name makes the tap do nothing.
                if (name != null && name.length() > 4) {
                    Context context = v.getContext();
                    BubbleDialog popupMenu = new BubbleDialog(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
                    TextView tvTips = view.findViewById(R.id.tv_bubble);
                    tvTips.setText(name);
                    // Tools.dp2px converts 6dp of bubble padding to pixels for the current screen;
                    // the Y offset of 8 is passed as a raw value.
                    int dp6 = Tools.dp2px(6.f);
                    popupMenu.setBubbleContentView(view)
                            .setClickedView(v)
                            .setPosition(BubbleDialog.Position.TOP)
                            .setBackgroundDimAmount(0.f)
                            .setBubblePadding(dp6)
                            .setOffsetY(8);
                    popupMenu.show();
                    // Each VdsAgent call here and below follows the real click, visibility or
                    // dialog call and passes the same view or dialog to that SDK.
                    VdsAgent.showDialog((Dialog) popupMenu);
                }
            });
            String mobilePhone = item.getMobilePhone();
            // The stored phone number is encrypted, so it is decrypted first and then passed
            // through StringUtils.phoneNumToDes before display.
            String phoneNum = AES128.aesDecrypt(mobilePhone);
            holder.tv_phone.setText(StringUtils.phoneNumToDes(phoneNum));

            String authenticationStatus = item.getAuthenticationStatus();
            String authenticationThree = item.getAuthThreeStatus();
            String rejectReason = item.getRejectReason();
            String reasonStr = "";
            // The literal text "null" counts as no reason. Otherwise the reason gets a leading
            // comma: a reason X gives reasonStr ",X", which case "30" turns into "被驳回 ,X".
            if (!Util.checkNull(rejectReason) && !"null".equals(rejectReason)) {
                reasonStr = "," + rejectReason;
            }
            // authenticationStatus must be non-null, because a switch on a null String throws
            // NullPointerException. Every case sets tv_status visibility explicitly, so a recycled
            // row never shows the previous row's label.
            switch (authenticationStatus) {
                case "10":
                    holder.tv_status.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.tv_status, View.VISIBLE);
                    setDrawableStart(holder.tv_status, R.mipmap.auth_wait);
                    // If an exception is thrown inside this block it is only printed, and the
                    // text, colour and tip already applied stay as they are.
                    try {
                        // When authThree is "1" and the OCR status is empty or "1", the plain
                        // pending text, colour and tip are shown.
                        if ("1".equals(authenticationThree)) {
                            holder.tv_status.setText("待申请");
                            holder.tv_status.setTextColor(Color.parseColor("#FF8C00"));
                            registerClickTips(holder.tv_status, "待申请");
                            // When this branch runs, it overwrites the text just set, and the
                            // second registerClickTips call replaces the tip listener registered
                            // above.
                            if (!item.getOcrDriverLicenseStatus().isEmpty() && !item.getOcrDriverLicenseStatus().equals("1")) {
                                holder.tv_status.setText("待申请，图片未识别，需申请认证");
                                holder.tv_status.setClickable(true);
                                holder.tv_status.setTextColor(Color.parseColor("#FF8C00"));
                                registerClickTips(holder.tv_status, "图片未识别，需申请认证");
                            }
                        } else {
                            // Any authThree other than "1", including null, takes this branch and
                            // shows the real-name failure text.
                            holder.tv_status.setTextColor(Color.parseColor("#FF8C00"));
                            holder.tv_status.setText("待申请，司机实名认证未通过");
                            registerClickTips(holder.tv_status, "司机实名认证未通过");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "20":
                    holder.tv_status.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.tv_status, View.VISIBLE);
                    // Unlike "10", this case makes the label clickable explicitly before the tip
                    // is attached.
                    holder.tv_status.setText("审核中，可撤回再编辑");
                    setDrawableStart(holder.tv_status, R.mipmap.wait_blue);
                    holder.tv_status.setTextColor(Color.parseColor("#0088FF"));
                    holder.tv_status.setClickable(true);
                    registerClickTips(holder.tv_status, "审核中，可撤回再编辑");
                    break;
                case "40":
                    holder.tv_status.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.tv_status, View.VISIBLE);
                    holder.tv_status.setText("已认证");
                    // setClickable(false) runs before registerClickTips, and setting a click
                    // listener makes the view clickable again, so the tip still opens on tap.
                    holder.tv_status.setClickable(false);
                    setDrawableStart(holder.tv_status, R.mipmap.auth_success);
                    holder.tv_status.setTextColor(Color.parseColor("#27BE96"));
                    registerClickTips(holder.tv_status, "已认证");
                    break;
                case "30":
                    holder.tv_status.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.tv_status, View.VISIBLE);
                    // Without a usable reject reason the label reads just "被驳回"; with one it gets
                    // a space plus the comma-prefixed reason from reasonStr.
                    String reason = "被驳回";
                    if (StringUtils.isNotBlankStrict(reasonStr)) {
                        reason = "被驳回 " + reasonStr;
                    }
                    holder.tv_status.setText(reason);
                    holder.tv_status.setTextColor(Color.parseColor("#FF5858"));
                    setDrawableStart(holder.tv_status, R.mipmap.auth_error);
                    registerClickTips(holder.tv_status, reason);
                    break;
                default:
                    holder.tv_status.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.tv_status, View.GONE);
                    break;
            }


            String isShowDriverContractStatus = item.getIsShowDriverContractStatus();
            String contractStatus = item.getContractStatus();
            // contractStatus is only switched on when the label is shown, so it needs to be
            // non-null only when isShowDriverContractStatus is "1". Any code other than "1" or "2"
            // falls to the grey unsigned state.
            if ("1".equals(isShowDriverContractStatus)) {
                holder.tv_contract.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_contract, View.VISIBLE);
                switch (contractStatus) {
                    case "1":
                        setDrawableStart(holder.tv_contract, R.mipmap.auth_wait);
                        holder.tv_contract.setText("邀约中");
                        holder.tv_contract.setTextColor(Color.parseColor("#FF8C00"));
                        break;
                    case "2":
                        setDrawableStart(holder.tv_contract, R.mipmap.auth_success);
                        holder.tv_contract.setText("已签约");
                        holder.tv_contract.setTextColor(Color.parseColor("#27BE96"));
                        break;
                    default:
                        setDrawableStart(holder.tv_contract, R.mipmap.auth_grey);
                        holder.tv_contract.setText("未签约");
                        holder.tv_contract.setTextColor(Color.parseColor("#808080"));
                        break;
                }
            } else {
                holder.tv_contract.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_contract, View.GONE);
            }

            String isShowDriverAuthStatus = item.getIsShowDriverAuthStatus();
            String driverAuthStationPayeeStatus = item.getDriverAuthStationPayeeStatus();
            // Codes here are offset from the contract label: "2" is the inviting state and "3" the
            // done state, and every other value, "1" included, shows the grey default.
            if ("1".equals(isShowDriverAuthStatus)) {
                holder.tv_authorize.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_authorize, View.VISIBLE);
                switch (driverAuthStationPayeeStatus) {
                    case "2":
                        setDrawableStart(holder.tv_authorize, R.mipmap.auth_wait);
                        holder.tv_authorize.setText("邀约中");
                        holder.tv_authorize.setTextColor(Color.parseColor("#FF8C00"));
                        break;
                    case "3":
                        setDrawableStart(holder.tv_authorize, R.mipmap.auth_success);
                        holder.tv_authorize.setText("已授权");
                        holder.tv_authorize.setTextColor(Color.parseColor("#27BE96"));
                        break;
                    default:
                        setDrawableStart(holder.tv_authorize, R.mipmap.auth_grey);
                        holder.tv_authorize.setText("未授权");
                        holder.tv_authorize.setTextColor(Color.parseColor("#808080"));
                        break;
                }
            } else {
                holder.tv_authorize.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_authorize, View.GONE);
            }

            // A new BubbleDialog is built on every click. The content view must be set before
            // initPopupMenuView runs, because that method looks up the four entries in
            // getBubbleContentView().
            holder.iv_setting.setOnClickListener(new SingleClickListener() {
                @SuppressLint("InflateParams")
                @Override
                public void onSingleClick(View v) {
                    Context context = v.getContext();
                    BubbleDialog popupMenu = new BubbleDialog(context);
                    // Padding is set to zero here, unlike the 6dp tip bubbles, and the bubble
                    // opens below the icon with a negative Y offset.
                    popupMenu.setBubblePadding(0);
                    popupMenu.setBubbleContentView(LayoutInflater.from(context).inflate(R.layout.pop_operate_menu, null))
                            .setClickedView(v)
                            .setPosition(BubbleDialog.Position.BOTTOM)
                            .setBubbleColor(Color.BLACK)
                            .setOffsetY(-10);
                    // item and position are the values captured when this row was bound, and every
                    // menu callback receives them.
                    initPopupMenuView(popupMenu, item, position);
                    popupMenu.show();
                    VdsAgent.showDialog((Dialog) popupMenu);
                }
            });
            // A row tap reaches onCheckItemClick only for status "20" or "40"; taps on rows in any
            // other state are ignored.
            holder.itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (null != mListener) {
                    if ("20".equals(authenticationStatus) || "40".equals(authenticationStatus)) {
                        mListener.onCheckItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Attaches a tap-to-show bubble with the given text. A null view or a blank reason leaves the
     * view's current click listener in place, and any other call replaces it.
     */
    @SuppressLint("InflateParams")
    private void registerClickTips(View view, String reason) {
        if (view != null && !StringUtils.isBlankStrict(reason)) {
            view.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                Context context = v.getContext();
                BubbleDialog popupMenu = new BubbleDialog(context);
                View bubbleView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
                TextView tvTips = bubbleView.findViewById(R.id.tv_bubble);
                tvTips.setText(reason);
                // The bubble is shown only for non-blank text; the check above has already
                // excluded blank reasons when the listener was attached.
                if (StringUtils.isNotBlankStrict(reason)) {
                    int dp6 = Tools.dp2px(6.f);
                    popupMenu.setBubbleContentView(bubbleView)
                            .setClickedView(v)
                            .setPosition(BubbleDialog.Position.TOP)
                            .setBackgroundDimAmount(0.f)
                            .setBubblePadding(dp6)
                            .setOffsetY(8);
                    popupMenu.show();
                    VdsAgent.showDialog((Dialog) popupMenu);
                }
            });
        }
    }

    /**
     * Shows or hides the edit, apply, unbind and cancel entries by authentication status. Any
     * status other than the four listed, and "10" with an authThree other than "1", null or "2",
     * leaves the entries as the layout inflates them.
     */
    private void initPopupMenuView(final BubbleDialog popupMenu, final DriverItem item, final int position) {
        View contentView = popupMenu.getBubbleContentView();
        View edt = contentView.findViewById(R.id.tv_edt);
        View apply = contentView.findViewById(R.id.tv_apply);
        View unbind = contentView.findViewById(R.id.tv_unbind);
        View cancle = contentView.findViewById(R.id.tv_cancle);

        String authenticationStatus = item.getAuthenticationStatus();
        String authenticationThree = item.getAuthThreeStatus();
        switch (authenticationStatus) {
            case "10":
                // Status "10" with authThree "1" is the only state that offers apply. Null or "2"
                // gives the same set without apply.
                if ("1".equals(authenticationThree)) {
                    edt.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(edt, View.VISIBLE);
                    apply.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(apply, View.VISIBLE);
                    unbind.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(unbind, View.VISIBLE);
                    cancle.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(cancle, View.GONE);
                } else if (authenticationThree == null || authenticationThree.equals("2")) {
                    edt.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(edt, View.VISIBLE);
                    apply.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(apply, View.GONE);
                    cancle.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(cancle, View.GONE);
                    unbind.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(unbind, View.VISIBLE);
                }
                break;
            case "20":
                // Status "20" shows only the cancel entry; it is also the only status that shows
                // cancel at all.
                edt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(edt, View.GONE);
                apply.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(apply, View.GONE);
                unbind.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(unbind, View.GONE);
                cancle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(cancle, View.VISIBLE);
                break;
            case "40":
                edt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(edt, View.GONE);
                apply.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(apply, View.GONE);
                cancle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cancle, View.GONE);
                unbind.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unbind, View.VISIBLE);
                break;
            case "30":
                edt.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(edt, View.VISIBLE);
                apply.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(apply, View.GONE);
                unbind.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unbind, View.VISIBLE);
                cancle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cancle, View.GONE);
                break;
        }
        // Each entry calls the listener, if any, and then always dismisses the menu, so the bubble
        // closes even with no listener set.
        unbind.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (null != mListener) {
                mListener.onUnbindItemClick(v, position);
            }
            popupMenu.dismiss();
        });
        cancle.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (null != mListener) {
                mListener.onCancelClick(v, position);
            }
            popupMenu.dismiss();
        });
        edt.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (null != mListener) {
                // The edit callback receives the DriverItem itself, while the other entries pass
                // only the bound position.
                mListener.onUpdateItemClick(v, item);
            }
            popupMenu.dismiss();
        });
        apply.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (null != mListener) {
                mListener.onApplyForItemClick(v, position);
            }
            popupMenu.dismiss();
        });

    }

    /**
     * setCompoundDrawables draws the image using its current bounds, so the bounds are set to the
     * drawable's minimum size first; without this step the icon would not be sized.
     */
    private void setDrawableStart(TextView view, @DrawableRes int drawableId) {
        Drawable drawable = ResourceUtils.getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the start slot is filled; passing null for the other three slots clears any top,
        // end or bottom icon on the view.
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Callbacks for the row and its menu: four of them take the adapter position captured at bind
     * time, and onUpdateItemClick takes the bound item.
     */
    public interface onItemClickListener {
        void onUnbindItemClick(View view, int position);

        void onApplyForItemClick(View view, int position);

        void onCheckItemClick(View view, int position);

        void onCancelClick(View view, int position);

        void onUpdateItemClick(View view, DriverItem item);
    }

    /**
     * Holds the row's views, looked up once from item_driver_new by id when the holder is created,
     * so binding doesn't search the layout again.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_user_name;
        public final TextView tv_phone;
        public final ImageView im_opreate;
        public final TextView tv_right;
        public final ImageView iv_setting;
        public final TextView tv_status;
        public final TextView tv_contract;
        public final TextView tv_authorize;

        public ItemDefaultHolder(View view) {
            super(view);
            // The field names differ from some view ids, for example tv_user_name is the view with
            // id tv_driver_name.
            tv_user_name = view.findViewById(R.id.tv_driver_name);
            tv_phone = view.findViewById(R.id.tv_driver_phone);
            im_opreate = view.findViewById(R.id.im_opreate);
            tv_right = view.findViewById(R.id.tv_right);
            iv_setting = view.findViewById(R.id.iv_setting);
            tv_status = view.findViewById(R.id.tv_status);
            tv_contract = view.findViewById(R.id.tv_contract);
            tv_authorize = view.findViewById(R.id.tv_authorize);
        }
    }
}
