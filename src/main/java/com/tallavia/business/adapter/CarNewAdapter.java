/*
 * Renders each vehicle as a RecyclerView row showing plate number, type name, an ownership tag,
 * and an authentication status line with an icon, and routes every tap to one listener.
 * onBindViewHolder picks the text, colour and icon from the vehicle's authentication status code.
 * For some codes it also uses the road-transport validation flag and the reject reason. Tapping
 * the settings icon builds a bubble dialog, and initPopupMenuView shows or hides its menu entries
 * by the same status code. Each entry, and the row itself, reports back through
 * onItemClickListener with the position captured at bind time.
 */
package com.tallavia.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavia.business.R;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.basebiz.view.happybubble.BubbleDialog;
import com.zg.common.BaseAdapter;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class CarNewAdapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {
    //点击事件监听
    private onItemClickListener mListener = null;

    public CarNewAdapter(Context context, List<Vehicle> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attach lets the RecyclerView add the row itself when the holder is
        // used.
        View view = mInflater.inflate(R.layout.item_new_car, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Vehicle vehicle = mItems.get(position);
        // This cast holds because onCreateViewHolder returns an ItemDefaultHolder for every view
        // type.
        ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;
        mHolder.tv_car_no.setText(vehicle.getVehicleNumber());
        mHolder.tv_cat_type.setText(VehicleUtil.getVehicleTypeName(vehicle.getVehicleType()));
        String authStatus = vehicle.getAuthenticationStatus();
        String ownerShipType = vehicle.getOwnerShipType();

        //车辆归属标识
        if ("1".equals(ownerShipType)) {
            //自有车
            if ("2".equals(authStatus)) {
                mHolder.tv_ownership_tag.setVisibility(View.GONE);
                mHolder.tv_ownership_type.setVisibility(View.GONE);
            } else {
                mHolder.tv_ownership_tag.setVisibility(View.VISIBLE);
                mHolder.tv_ownership_type.setVisibility(View.VISIBLE);
                mHolder.tv_ownership_type.setText("自有车");
            }
        } else if ("2".equals(ownerShipType)) {
            //外调车
            if ("2".equals(authStatus)) {
                mHolder.tv_ownership_tag.setVisibility(View.GONE);
                mHolder.tv_ownership_type.setVisibility(View.GONE);
            } else {
                mHolder.tv_ownership_tag.setVisibility(View.VISIBLE);
                mHolder.tv_ownership_type.setVisibility(View.VISIBLE);
            }
            // The label text is set even when it is hidden, so a recycled row that becomes visible
            // later already has the right text.
            mHolder.tv_ownership_type.setText("外调车");
        } else {
            //非自有车，外调车标识均不显示
            mHolder.tv_ownership_tag.setVisibility(View.GONE);
            mHolder.tv_ownership_type.setVisibility(View.GONE);
        }

        //显示操作按钮弹窗
        mHolder.im_setting.setOnClickListener(v -> {
            Context thisContext = v.getContext();

            BubbleDialog dialog = new BubbleDialog(thisContext);
            dialog.setBubblePadding(0);
            // The menu layout is inflated with no parent, so its layout params come only from the
            // dialog that hosts it.
            dialog.setBubbleContentView(LayoutInflater.from(thisContext).inflate(R.layout.pop_operate_menu, null))
                    .setClickedView(v)
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .setBubbleColor(Color.BLACK)
                    .setOffsetY(-10);

            // This must run before show(), so the menu's visibility and click handlers are already
            // set when it appears.
            initPopupMenuView(dialog, vehicle, position);
            dialog.show();
        });

        //条目点击
        mHolder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onAuthItemClick(v, position);
        });

        // This icon is the fallback. Each known status replaces it, and statuses outside "10" to
        // "40" keep it while their text is hidden.
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
        String authFailedReason = vehicle.getRejectReason();
        String authFailedReasonStr = "";
        // The reason is used only when Util.checkNull accepts it and it is not the literal text
        // "null". A reason R becomes ", R" so it can be appended straight after a status word.
        if (!Util.checkNull(authFailedReason) && !"null".equals(authFailedReason)) {
            authFailedReasonStr = ", " + authFailedReason;
        }


        if ("40".equals(authStatus)) {
            //已认证
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_success);
            mHolder.tv_auth_type.setTextColor(Color.parseColor("#27BE96"));
            mHolder.tv_auth_type.setVisibility(View.VISIBLE);
            mHolder.tv_auth_type.setText("已认证");

            // Rows are recycled, so the listener is set again on every bind; otherwise a row that
            // was authenticated before would keep a stale detail handler.
            mHolder.itemView.setOnClickListener(view -> {
                if (mListener != null) mListener.onDetailClick(view, position);
            });
        } else if ("10".equals(authStatus)) {
            //待提交
            mHolder.tv_auth_type.setVisibility(View.VISIBLE);
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_wait);
            mHolder.tv_auth_type.setTextColor(Color.parseColor("#FF8C00"));

            // 道运证号 是否验证通过
            String roadTransportValidStatus = vehicle.getRoadTransportValidStatus();
            // A flag of "1" means the certificate number passed validation and only the image
            // needs review. Any other value, including null, shows the edit prompt.
            String txt = "1".equals(roadTransportValidStatus) ? "图片未识别，需要申请认证" : "道运证号验证未通过，请编辑";
            mHolder.tv_auth_type.setText(txt);
        } else if ("20".equals(authStatus)) {
            //审核中
            drawable = ResourceUtils.getDrawable(R.mipmap.wait_blue);
            mHolder.tv_auth_type.setTextColor(Color.parseColor("#0088FF"));
            mHolder.tv_auth_type.setVisibility(View.VISIBLE);
            //还没有拒绝原因的时候默认文本
            String proposeReason = authFailedReasonStr;
            if (Util.checkNull(proposeReason)) {
                proposeReason = "，可撤回再编辑";
            }
            mHolder.tv_auth_type.setText("审核中" + proposeReason);
        } else if ("30".equals(authStatus)) {
            // 驳回
            drawable = ResourceUtils.getDrawable(R.mipmap.auth_error);
            mHolder.tv_auth_type.setTextColor(Color.parseColor("#FF5858"));
            mHolder.tv_auth_type.setVisibility(View.VISIBLE);

            // The stored reason is shown only when the road-transport flag is "1" and a reason
            // exists. Otherwise the fixed certificate message is shown, so a null flag with reason
            // R still reads "被驳回, 道运证号验证未通过，请编辑".
            boolean roadTranValid = "1".equals(Util.nullToString(vehicle.getRoadTransportValidStatus()));
            String tempErrReason = roadTranValid && !Util.checkNull(authFailedReasonStr) ? authFailedReasonStr : ", 道运证号验证未通过，请编辑";
            mHolder.tv_auth_type.setText("被驳回" + tempErrReason);
        } else {
            // 其他状态不显示认证文本
            mHolder.tv_auth_type.setVisibility(View.GONE);
            mHolder.tv_auth_type.setText("");
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //认证状态
        mHolder.iv_auth_tye.setImageDrawable(drawable);
    }

    /**
     * 初始化弹窗内容
     */
    private void initPopupMenuView(BubbleDialog dialog, Vehicle vehicle, int pos) {
        View popupMenuView = dialog.getBubbleContentView();
        View tv_edit = popupMenuView.findViewById(R.id.tv_edt);
        View tv_apply = popupMenuView.findViewById(R.id.tv_apply);
        View tv_unbind = popupMenuView.findViewById(R.id.tv_unbind);
        View tv_cancle = popupMenuView.findViewById(R.id.tv_cancle);
        View ll_facerecognition = popupMenuView.findViewById(R.id.ll_facerecognition);

        String authStatusStr = vehicle.getAuthenticationStatus() == null ? "" : vehicle.getAuthenticationStatus();

        // A null status is mapped to an empty string, because switching on a null String throws
        // NullPointerException. The default branch leaves every menu entry at its inflated
        // visibility.
        switch (authStatusStr) {
            // An authenticated vehicle can only be unbound.
            case "40": //认证通过
                tv_edit.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
                ll_facerecognition.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                tv_unbind.setVisibility(View.VISIBLE);
                break;
            // A rejected vehicle can be edited or unbound, but not applied for again from this
            // menu.
            case "30":  //"驳回":
                tv_edit.setVisibility(View.VISIBLE);
                tv_apply.setVisibility(View.GONE);
                ll_facerecognition.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                tv_unbind.setVisibility(View.VISIBLE);
                break;
            // While under review, withdrawing is the only action offered.
            case "20":  //审核中
                tv_edit.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
                ll_facerecognition.setVisibility(View.GONE);
                tv_unbind.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.VISIBLE);
                break;
            // A vehicle waiting for submission can be edited or unbound. The apply entry appears
            // only when the road-transport flag is "1".
            case "10":  //待提交
                tv_edit.setVisibility(View.VISIBLE);
                String roadTransportValidStatus = vehicle.getRoadTransportValidStatus();
                if ("1".equals(roadTransportValidStatus)) { //道运证号验证通过才可申请认证
                    tv_apply.setVisibility(View.VISIBLE);
                } else {
                    tv_apply.setVisibility(View.GONE);
                }
                ll_facerecognition.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.GONE);
                tv_unbind.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        //编辑
        tv_edit.setOnClickListener((View v) -> {
            if (mListener != null) mListener.onUpdateItemClick(v, pos);
        });
        //认证
        tv_apply.setOnClickListener((View v) -> {
            if (mListener != null) mListener.onApplyClick(v, pos);
        });
        //解绑
        tv_unbind.setOnClickListener((View v) -> {
            if (mListener != null) mListener.onUnBindClick(v, pos);
        });
        //人脸识别
        ll_facerecognition.setOnClickListener(v -> {
            if (mListener != null) mListener.onFaceRecognitionClick(v, pos);
        });
        //撤回
        tv_cancle.setOnClickListener(v -> {
            if (mListener != null) mListener.onRebackClick(v, pos);
        });
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind only sets their
     * content.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        //车牌号码
        private final TextView tv_car_no;
        //车牌类型
        private final TextView tv_cat_type;
        //认证状态
        private final TextView tv_auth_type;

        //车辆归属
        private final TextView tv_ownership_tag;
        private final TextView tv_ownership_type;

        //设置按钮
        public final ImageView im_setting;
        //认证状态图标
        private final ImageView iv_auth_tye;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_car_no = view.findViewById(R.id.tv_car_no);
            tv_cat_type = view.findViewById(R.id.tv_cat_type);
            tv_auth_type = view.findViewById(R.id.tv_auth_type);
            tv_ownership_tag = view.findViewById(R.id.tv_ownership_tag);
            tv_ownership_type = view.findViewById(R.id.tv_ownership_type);
            im_setting = view.findViewById(R.id.im_setting);
            iv_auth_tye = view.findViewById(R.id.iv_auth_tye);
        }
    }

    /**
     * Replaces the single shared listener. The click lambdas read the field when a tap happens, so
     * rows bound earlier also report to the new listener.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 自定义接口，用于回调点击事件
     */
    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, int position);

        void onAuthButtonClick(View view, int id);

        void onDeleteItemClick(View view, int position);

        /**
         * Called by the edit menu entry, which is shown for statuses "30" and "10".
         */
        void onUpdateItemClick(View view, int position);

        /**
         * Called on a row tap for every status except "40".
         */
        void onAuthItemClick(View view, int position);

        /**
         * Called on a row tap only when the status is "40".
         */
        void onDetailClick(View view, int position);

        /**
         * Called by the apply entry, which is shown only for status "10" with a road-transport
         * flag of "1".
         */
        void onApplyClick(View view, int position);

        /**
         * Called by the unbind entry, which is shown for statuses "40", "30" and "10".
         */
        void onUnBindClick(View view, int position);


        /**
         * Called by the face-recognition entry. Statuses "10" to "40" hide it, so it can only be
         * reached under other status codes.
         */
        void onFaceRecognitionClick(View view, int position);

        /**
         * Called by the withdraw entry, which is shown only while the status is "20".
         */
        void onRebackClick(View view, int position);

    }

}
