/*
 * Shows a list of vehicles with plate, tonnage, type, pickup and arrival times and a masked driver
 * phone, and forwards each row's edit, copy and delete taps to one registered listener along with
 * the row position. showPopFormBottom opens a centered popup from which the user picks an expected
 * pickup and arrival time in a time picker. The picked strings are kept in adapter fields and a
 * map, pushed into the popup, and saved in a shared singleton. The popup, picker, holder and
 * position fields are shared across calls, so showPopFormBottom has to run before the popup click
 * handler or the picker callback touch the popup.
 */
package com.privelio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.privelio.TakePhotoPopWin;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.utils.DateUtils;
import com.zg.basebiz.utils.SingleInstence;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class G7DispatchAdapter extends BaseAdapter<Vehicle, RecyclerView.ViewHolder> {

    /**
     * Rebuilt on every showTimePicker call; the selection callback dismisses it after storing a
     * time.
     */
    private TimePickerView pvTime;
    /**
     * A new popup is created by each showPopFormBottom call, and the popup click handler and the
     * picker callback both act on the latest one.
     */
    private TakePhotoPopWin takePhotoPopWin;

    /**
     * The last picked pickup and arrival times as yyyy-MM-dd HH:mm:ss strings; both go back to
     * null when the popup is opened for a different row than before.
     */
    private String takeTime;
    private String arrvalTime;
    /**
     * Keyed by "takeTime" and "arrivalTime", so a repeated pick overwrites its entry, and the size
     * reaches 2 only once both times are picked after the last reset.
     */
    private HashMap<String, String> takeArravalMap;

    /**
     * This is the holder from the most recent bind. The time-picker callback passes its edit view
     * along with the position of the row that opened the popup.
     */
    private ItemDefaultHolder itemDefaultHolder;

    /**
     * The row that last opened the popup; because it starts at -1, the first showPopFormBottom
     * call with a real position clears the stored times.
     */
    private int popPosition = -1;

    private Context mContext;

    public G7DispatchAdapter(Context context, ArrayList<Vehicle> items) {
        super(context, items);
        mContext = context;
    }

    /**
     * Looks up the views of one dispatch_layout row once, so binding does no further lookups.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rl_dispatch_item;
        public final ImageView iv_driver;
        public final TextView str_cart_num;
        public final TextView str_cart_type;
        public final TextView tv_tonnage_value;
        public final TextView tv_delivery_time_value;
        public final TextView tv_arrival_value;
        public final TextView str_name;
        public final TextView str_phone;
        public final TextView rb_edit;
        public final TextView rb_copy;
        public final TextView rb_delete;


        public ItemDefaultHolder(View view) {
            super(view);
            rl_dispatch_item = view.findViewById(R.id.rl_dispatch_item);
            iv_driver = view.findViewById(R.id.iv_driver);
            str_cart_num = view.findViewById(R.id.str_cart_num);
            str_cart_type = view.findViewById(R.id.str_cart_type);
            str_name = view.findViewById(R.id.str_name);
            str_phone = view.findViewById(R.id.str_phone);
            tv_tonnage_value = view.findViewById(R.id.tv_tonnage_value);
            tv_arrival_value = view.findViewById(R.id.tv_arrival_value);
            tv_delivery_time_value = view.findViewById(R.id.tv_delivery_time_value);
            rb_edit = view.findViewById(R.id.rb_edit);
            rb_copy = view.findViewById(R.id.rb_copy);
            rb_delete = view.findViewById(R.id.rb_delete);

        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only one view type exists, so every row gets an ItemDefaultHolder, and the cast in
        // onBindViewHolder depends on this.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.dispatch_layout, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (mItems == null || mItems.size() <= 0) {
            return;
        }

        Vehicle item = mItems.get(position);

        // A null entry returns before any setText, so a recycled row keeps showing what it held
        // before.
        if (item == null) {
            return;
        }

        takeArravalMap = new HashMap<>();

        itemDefaultHolder = ((ItemDefaultHolder) holder);
        itemDefaultHolder.str_cart_num.setText(item.getVehicleNumber());
        itemDefaultHolder.tv_tonnage_value.setText(item.getWeight() + "吨");
        itemDefaultHolder.str_cart_type.setText(VehicleUtil.getVehicleTypeName(item.getVehicleType()));
        itemDefaultHolder.tv_delivery_time_value.setText(DateUtils.getHMFormatDate(DateUtils.getStringFullToDate(item.getPredictPickUpTime())));
        itemDefaultHolder.tv_arrival_value.setText(DateUtils.getHMFormatDate(DateUtils.getStringFullToDate(item.getPromiseArriveTime())));
        itemDefaultHolder.str_name.setText(item.getDriverName());
        // The phone is shown masked, e.g. 13812345678 becomes 138****5678.
        itemDefaultHolder.str_phone.setText(getStringThreeAndFour(item.getDriverTelephone()));

        //G7点击编辑
        itemDefaultHolder.rb_edit.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            @Instrumented
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler body, and the exit
                // call runs even when no listener is set.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // The listener is optional; the position handed over is the one captured when this
                // row was bound.
                if (mListener != null) {
                    mListener.onUpdateItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //G7点击复制
        itemDefaultHolder.rb_copy.setOnClickListener(new View.OnClickListener() {//复制
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                if (mListener != null) {
                    mListener.onCopyItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //G7点击删除
        itemDefaultHolder.rb_delete.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                if (mListener != null) {
                    mListener.onDeleteItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A new popup is built on every call, but the stored times survive when the same position is
     * reopened: open row 2 and pick a pickup time, then reopen row 2 and it is kept, while opening
     * row 3 clears both times and the map.
     */
    public void showPopFormBottom(View parentView, int position) {

        takePhotoPopWin = new TakePhotoPopWin(mContext, onClickListener, position);
        if (position != popPosition) {
            takeTime = null;
            arrvalTime = null;
            takeArravalMap = new HashMap<>();
        }
        popPosition = position;

        // The popup is shown centered over parentView, and the next call reports the same show to
        // the instrumentation agent.
        takePhotoPopWin.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) takePhotoPopWin, parentView, Gravity.CENTER, 0, 0);

    }

    // G7TODO:弹窗单击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // Branches on the clicked view id: cancel closes the popup, and each time row opens
            // the picker with a title that also decides which time the pick will set.
            int i = v.getId();
            if (i == R.id.btn_dialog_cancle) {//取消
                takePhotoPopWin.dismissDialog();
            } else if (i == R.id.view_item_2) {//期望提货时间
                showTimePicker("期望提货时间");
            } else if (i == R.id.view_item_3) {//期望到货时间
                showTimePicker("期望到货时间");
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    // G7TODO:时间选择器
    @SuppressLint("SimpleDateFormat")
    private void showTimePicker(final String title) {
        // The title string doubles as the switch in the callback: only the exact pickup title sets
        // the pickup time, and any other title sets the arrival time.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (date != null) {

                    // The string includes seconds even though the picker shows no seconds column.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = format.format(date);

                    // With no bound row there is no edit view to pass to the listener, so the pick
                    // is dropped.
                    if (itemDefaultHolder == null) {
                        return;
                    }

                    if ("期望提货时间".equals(title)) {

                        // This fires onUpdateItemClick for the row that opened the popup before the
                        // picked time is stored.
                        if (mListener != null) {
                            mListener.onUpdateItemClick(itemDefaultHolder.rb_edit, popPosition);
                        }

                        takeTime = strDate;
                        takePhotoPopWin.setTakeTime(takeTime);
                        takeArravalMap.put("takeTime", takeTime);
                        pvTime.dismiss();
                    } else {

                        if (mListener != null) {
                            mListener.onUpdateItemClick(itemDefaultHolder.rb_edit, popPosition);
                        }

                        arrvalTime = strDate;
                        takePhotoPopWin.setArrivalTime(arrvalTime);
                        takeArravalMap.put("arrivalTime", arrvalTime);
                        pvTime.dismiss();
                    }

                    Log.d("zg", ">>>--map size--" + takeArravalMap.size());
                    // Once both keys are present, the popup gets both times again so it shows the
                    // pair together; picking pickup and then arrival brings the size to 2 and
                    // refreshes both.
                    if (takeArravalMap.size() == 2) {
                        takePhotoPopWin.setTakeTime(takeTime);
                        takePhotoPopWin.setArrivalTime(arrvalTime);
                    }
                    Log.d("zg", ">>>--map size--" + "takeTime=" + takeTime + "---" + "arrvalTime=" + arrvalTime);
                    // This runs after every pick, and the singleton then gets both fields, so a
                    // time not yet picked since the last reset is stored as null.
                    takePhotoPopWin.setInputStr();
                    SingleInstence.getInstance().setExpectTakeTime(takeTime);
                    SingleInstence.getInstance().setExpectArrivalTime(arrvalTime);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", null)
                .setTitleText(title)
                .setSubmitText("确定")
                .setSubCalSize(14)
                .setTitleSize(16)
                .build();
        // The picker is shown first and the popup is closed afterwards; the field still refers to
        // the popup, so the callback can update it.
        pvTime.show();

        takePhotoPopWin.dismissDialog();
    }


    // G7TODO:列表Item各自的点击事件
    private onItemClickListener mListener = null;  //声明监听对象

    // G7TODO: 定义监听接口
    public interface onItemClickListener {
        /**
         * Each callback gets the tapped view and the position captured at bind time; the picker
         * also fires onUpdateItemClick with the last bound row's edit view and the popup's
         * position.
         */
        void onUpdateItemClick(View view, int position);//编辑
        void onDeleteItemClick(View view, int position);//删除
        void onCopyItemClick(View view, int position);//复制
    }

    // G7TODO:设置监听
    public void setOnItemClickListener(onItemClickListener listener) {
        // Replaces any earlier listener; with null, every row and picker callback is skipped.
        this.mListener = listener;
    }


    // G7TODO: 保留前三位和后四位，中间用*代替
    public String getStringThreeAndFour(String str) {
        // Masks every character from index 3 up to, but not including, the last four: for 11
        // characters, indices 3 to 6 become '*'; a 7-character string stays unchanged because no
        // index meets both bounds.
        char[] sum = str.toCharArray();
        // 长度不超过6位时不处理
        if (str.length() > 6) {
            for (int i = 0; i < str.length(); i++) {
                if (i >= 3 && i < str.length() - 4) {
                    sum[i] = '*';
                }
            }
        }
        return String.valueOf(sum);
    }
}
