/*
 * Binds each driver in a not-signed list to a RecyclerView row showing name, masked phone, SMS
 * status and a selection checkbox. onCreateViewHolder inflates a row into ItemDefaultHolder, which
 * looks up the views once, and onBindViewHolder fills them from the item at that position. Tapping
 * a long name pops a bubble with the full name. Tapping the checkbox rewrites the item's
 * isSelected flag and hands the item and position to the hosting activity through notifyList, so
 * the context passed in must be a NotSignedAuthedDriverListActivity.
 */
package com.tallavia.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavia.business.R;
import com.tallavia.business.ui.NotSignedAuthedDriverListActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.car.NotSignedAuthedDriverListBean;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.view.happybubble.BubbleDialog;
import com.zg.common.BaseAdapter;

import java.util.List;

public class DriverNotSignedAdapter extends BaseAdapter<NotSignedAuthedDriverListBean.DriversBean, RecyclerView.ViewHolder> {

    /**
     * Passed to setPosition on each bubble, so every bubble opens on the same side of the tapped
     * name.
     */
    private BubbleDialog.Position mPosition = BubbleDialog.Position.TOP;//气泡icon的位置（上下左右）
    /**
     * Replaced by a new dialog on every name tap; only the latest one is kept here.
     */
    private BubbleDialog        mCurrentDialog;       //点击气泡
    private Activity            mContext;

    public DriverNotSignedAdapter(Activity context, List<NotSignedAuthedDriverListBean.DriversBean> mItems) {
        super(context, mItems);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_driver_notsigned, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Null entries are skipped without touching the row's views.
        final NotSignedAuthedDriverListBean.DriversBean bean = mItems.get(position);
        if (bean == null)
            return;
        final ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
        //名字气泡
        itemHolder.tv_user_name.setText(bean.getName());
        // The lambda captures bean and itemHolder from this bind, so the bubble shows the name
        // this row was bound with.
        itemHolder.tv_user_name.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mCurrentDialog = new BubbleDialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View bubbleView = inflater.inflate(R.layout.dialog_view, null);
            TextView tv_bubble = bubbleView.findViewById(R.id.tv_bubble);
            tv_bubble.setText(bean.getName());
            // The bubble is shown only for names longer than four characters: a 5-character name
            // opens it, while a 4-character or null name does nothing, although the dialog object
            // is still created.
            if (bean.getName() != null && bean.getName().length() > 4) {
                mCurrentDialog.setBubbleContentView(bubbleView)
                        .setClickedView(itemHolder.tv_user_name)
                        .setPosition(mPosition)
                        .setOffsetY(8);
                mCurrentDialog.show();
                VdsAgent.showDialog((Dialog) mCurrentDialog);
            }
        });

        // The stored number is decrypted first. Values longer than seven characters keep the first
        // three and everything from index 7, so 12345678901 shows as 123****8901; empty or shorter
        // values are shown as decrypted.
        String phone = AES128.aesDecrypt(bean.getMobilePhone());
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        itemHolder.tv_phone.setText(phone);

        // Status codes 0 to 3 map to no SMS needed, SMS not sent, sent without reply, and replied,
        // each with its own text colour.
        if ("0".equals(bean.getSmsStatus())) {
            itemHolder.tv_driver_status_sms.setText("无需发短信");
            itemHolder.tv_driver_status_sms.setTextColor(Color.parseColor("#FF8C00"));
        } else if ("1".equals(bean.getSmsStatus())) {
            itemHolder.tv_driver_status_sms.setText("未发短信");
            itemHolder.tv_driver_status_sms.setTextColor(Color.parseColor("#FF8C00"));
        } else if ("2".equals(bean.getSmsStatus())) {
            itemHolder.tv_driver_status_sms.setText("已发短信，未回复");
            itemHolder.tv_driver_status_sms.setTextColor(Color.parseColor("#FA4646"));
        } else if ("3".equals(bean.getSmsStatus())) {
            itemHolder.tv_driver_status_sms.setText("已回复");
            itemHolder.tv_driver_status_sms.setTextColor(Color.parseColor("#3CB371"));
        }

        // The checkbox is restored from the item's isSelected flag on every bind, with "1" meaning
        // checked.
        itemHolder.im_opreate.setChecked("1".equals(bean.getIsSelected()));
        itemHolder.im_opreate.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            CheckBox checkBox = (CheckBox) v;
            // When checked or selected, an item whose status is "1" and which is already marked
            // "1" goes back to "0", and any other item becomes "1"; otherwise the flag is always
            // written as "0".
            if (checkBox.isChecked() || checkBox.isSelected()) {
                if ("1".equals(bean.getSmsStatus()) && "1".equals(bean.getIsSelected())) {
                    bean.setIsSelected("0");
                } else {
                    bean.setIsSelected("1");
                }
            } else {
                bean.setIsSelected("0");
            }
            ((NotSignedAuthedDriverListActivity) mContext).notifyList(bean, position);
        });
    }


    /**
     * Caches the views of an item_driver_notsigned row so each bind avoids repeated findViewById
     * calls.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_user_name;     //司机名字
        public final TextView tv_phone;         //司机电话
        public final CheckBox im_opreate;       //选中按钮
        public final TextView tv_driver_status_sms; //短信发送状态
        public final TextView tv_operate_not_signed; //操作按钮


        public ItemDefaultHolder(View view) {
            super(view);
            tv_user_name = view.findViewById(R.id.tv_driver_name);
            tv_phone = view.findViewById(R.id.tv_driver_phone);
            im_opreate = view.findViewById(R.id.im_opreate);
            tv_driver_status_sms = view.findViewById(R.id.tv_driver_status_sms);
            tv_operate_not_signed = view.findViewById(R.id.tv_operate_not_signed);
        }
    }
}
