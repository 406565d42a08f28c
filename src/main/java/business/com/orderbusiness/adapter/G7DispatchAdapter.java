/*
 * Shows dispatched vehicles as RecyclerView rows (plate, tonnage, vehicle type, expected pickup
 * and arrival times, driver name and masked phone) and passes each row's edit, copy and delete
 * taps, with the row position, to an onItemClickListener when one is set. showPopFormBottom opens
 * a TakePhotoPopWin whose button clicks come back through onClickListener, and two of those
 * buttons open a date-time picker. A picked time is written back into the popup, kept in adapter
 * fields and a map, and copied into the SingleInstence singleton. The popup has to be shown before
 * any picker, because showTimePicker and its callback both use takePhotoPopWin.
 */
package business.com.orderbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;
import business.com.orderbusiness.cysinterface.ICallBack;
import business.com.orderbusiness.dialog.TakePhotoPopWin;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

    private Context mContext;
    private ICallBack callBack;
    private View mSureBtn;
    private View mCancleBtn;
    private TimePickerView pvTime;//时间选择器
    /**
     * Holds the last picked time as "yyyy-MM-dd HH:mm:ss"; it starts empty and is overwritten by
     * every selection, whether pickup or arrival.
     */
    private String mSelectDate = "";
    private TakePhotoPopWin takePhotoPopWin;
    /**
     * Latest chosen pickup time, still null until the pickup picker has been confirmed once; it is
     * sent to the singleton even while null.
     */
    private String strInput;
    private String takeTime;
    private String arrvalTime;
    /**
     * Keyed "takeTime" and "arrivalTime"; the picker callback checks whether it holds both
     * entries.
     */
    private HashMap<String, String> takeArravalMap;

    public G7DispatchAdapter(Context mContext, ArrayList<Vehicle> items, ICallBack callBack) {
        super(mContext, items);
        this.mContext = mContext;
        this.callBack = callBack;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.dispatch_layout, parent, false));
    }

    /**
     * This is the holder bound most recently, or the one whose edit button was last tapped; the
     * picker callback acts on it and it stays null until the first bind.
     */
    private ItemDefaultHolder itemDefaultHolder;
    /**
     * Set only when a row's edit button is tapped, and then preferred over itemDefaultHolder in
     * the picker callback.
     */
    private ItemDefaultHolder editHolder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty or null list binds nothing, which leaves the holder's views as they were from
        // any earlier bind.
        if (mItems == null || mItems.size() <= 0) {
            return;
        }
        Vehicle vehicle = mItems.get(position);
        if (vehicle == null) {
            return;
        }
        // Every bind replaces the map, so it holds only the times picked after the latest bind.
        takeArravalMap = new HashMap<String, String>();
        itemDefaultHolder = (ItemDefaultHolder) holder;
        //车牌号
        itemDefaultHolder.str_cart_num.setText(vehicle.getVehicleNumber());
        //吨位
        itemDefaultHolder.tv_tonnage_value.setText(vehicle.getWeight() + "吨");
        //车型
        itemDefaultHolder.str_cart_type.setText(VehicleUtil.getVehicleTypeName(vehicle.getVehicleType()));
        //提货时间
        itemDefaultHolder.tv_delivery_time_value.setText(DateUtils.getHMFormatDate(DateUtils.getStringFullToDate(vehicle.getPredictPickUpTime())));
        //到货时间
        itemDefaultHolder.tv_arrival_value.setText(DateUtils.getHMFormatDate(DateUtils.getStringFullToDate(vehicle.getPromiseArriveTime())));
        //姓名
        itemDefaultHolder.str_name.setText(vehicle.getDriverName());
        //手机号
        String strTel = getStringThreeAndFour(vehicle.getDriverTelephone());
        itemDefaultHolder.str_phone.setText(strTel);
        itemDefaultHolder.rb_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which row was edited so that a later time selection acts on that row and
                // not on whichever row was bound last.
                editHolder = (ItemDefaultHolder) holder;
                if (mListener != null) {
                    // position is the value captured at bind time, not a freshly looked-up adapter
                    // position, so the listener gets the index this row had when it was last
                    // bound.
                    mListener.onUpdateItemClick(view, position);
                }
            }
        });
        itemDefaultHolder.rb_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCopyItemClick(view, position);
                }
            }
        });
        itemDefaultHolder.rb_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDeleteItemClick(view, position);
                }
            }
        });
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rl_dispatch_item;//条目根部局
        public final ImageView iv_driver;//司机头像
        public final TextView str_cart_num;//车牌号
        public final TextView str_cart_type;//车厢类型
        public final TextView str_name;//司机姓名
        public final TextView str_phone;//司机电话
        public final TextView tv_tonnage_value;//车辆吨位
        public final TextView tv_delivery_time_value;//期望提货时间
        public final TextView tv_arrival_value;//期望到达时间
        public final TextView rb_edit;//编辑
        public final TextView rb_copy;//复制
        public final TextView rb_delete;//删除

        public ItemDefaultHolder(View v) {
            super(v);
            rl_dispatch_item = (RelativeLayout) v.findViewById(R.id.rl_dispatch_item);
            iv_driver = (ImageView) v.findViewById(R.id.iv_driver);
            str_cart_num = (TextView) v.findViewById(R.id.str_cart_num);
            str_cart_type = (TextView) v.findViewById(R.id.str_cart_type);
            str_name = (TextView) v.findViewById(R.id.str_name);
            str_phone = (TextView) v.findViewById(R.id.str_phone);
            tv_tonnage_value = (TextView) v.findViewById(R.id.tv_tonnage_value);
            tv_arrival_value = (TextView) v.findViewById(R.id.tv_arrival_value);
            tv_delivery_time_value = (TextView) v.findViewById(R.id.tv_delivery_time_value);
            rb_edit = (TextView) v.findViewById(R.id.rb_edit);
            rb_copy = (TextView) v.findViewById(R.id.rb_copy);
            rb_delete = (TextView) v.findViewById(R.id.rb_delete);
        }
    }

    /**
     * Builds a new popup each call, replacing the one the picker callback will update; type is
     * passed straight to TakePhotoPopWin.
     */
    public void showPopFormBottom(View view, int type) {
        takePhotoPopWin = new TakePhotoPopWin(mContext, onClickListener, type);
        //显示窗口
        takePhotoPopWin.showAtLocation(view, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Dispatches popup button clicks by view id; ids other than these three are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_dialog_cancle) {
                takePhotoPopWin.dismissDialog();
            } else if (id == R.id.view_item_2) {
                // The title text also serves as the key that onTimeSelect compares against to
                // decide whether the result is a pickup or an arrival time.
                showTimePicker("期望提货时间");
            } else if (id == R.id.view_item_3) {
                showTimePicker("期望到货时间");
            }
        }
    };

    /**
     * 实例化PickerView时间选择器
     */
    private void showTimePicker(String title) {
        // A new picker is built for each request, so its callback closes over the title of that
        // request.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    // The picker hides seconds, so the formatted seconds come from whatever Date
                    // the picker returns.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateStr = format.format(date);
                    mSelectDate = dateStr;

                    if (editHolder != null) {
                        itemDefaultHolder = editHolder;
                    }
                    if (itemDefaultHolder == null) {
                        return;
                    }
                    if ("期望提货时间".equals(title)) {
                        // This fires onUpdateItemClick for the row whose edit button was tapped,
                        // else the last bound row, before the time is stored.
                        itemDefaultHolder.rb_edit.performClick();
                        takeTime = dateStr;
                        // The popup was dismissed when the picker opened, but the same instance is
                        // updated so it shows the time when displayed again.
                        takePhotoPopWin.setTakeTime(takeTime);
                        takeArravalMap.put("takeTime", takeTime);
                        pvTime.dismiss();
                    } else {
                        // Same order as the pickup branch: the edit callback fires first, then the
                        // arrival time is stored.
                        itemDefaultHolder.rb_edit.performClick();
                        arrvalTime = dateStr;
                        takePhotoPopWin.setArrivalTime(arrvalTime);
                        takeArravalMap.put("arrivalTime", arrvalTime);
                        pvTime.dismiss();
                    }
                    Log.d("zg", ">>>--map size--" + takeArravalMap.size());
                    // Once both keys exist since the last bind, both times are pushed to the popup
                    // together.
                    if (takeArravalMap.size() == 2) {
                        takePhotoPopWin.setTakeTime(takeTime);
                        takePhotoPopWin.setArrivalTime(arrvalTime);
                    }
                    Log.d("zg", ">>>--map size--takeTime=" + takeTime + "---arrvalTime=" + arrvalTime);
                    takePhotoPopWin.setInputStr();
                    // Both values go to the singleton on every selection, so a time not yet chosen
                    // is stored as null.
                    SingleInstence.getInstance().setExpectTakeTime(takeTime);
                    SingleInstence.getInstance().setExpectArrivalTime(arrvalTime);
                }
            }
        })
                // 时间选择器布局
                .setType(new boolean[]{true, true, true, true, true, false}).setLabel(
                        "年", "月", "日", "时", "分", null)
                .setTitleText(title)
                .setSubmitText("确定")
                .setSubCalSize(14)
                .setTitleSize(16)

                .build();
        pvTime.show();
        // Closes the popup so that only the picker remains visible; the popup object itself is
        // kept for the callback.
        takePhotoPopWin.dismissDialog();
    }


    /**
     * Stays null until setOnItemClickListener is called, and in that case row button taps do
     * nothing.
     */
    private onItemClickListener mListener = null;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Item 回调接口
     */
    public interface onItemClickListener {
        void onUpdateItemClick(View view, int position);

        void onCopyItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);
    }

    /**
     * 手机号保留前三位和后四位，中间加*处理
     */
    public String getStringThreeAndFour(String s) {
        // 首先将当前的字符串转换成字符数组
        char[] c = s.toCharArray();
        // 判断长度
        if (s.length() > 6) {
            // Masks indices 3 through length-5, so an 11-character number gets four stars.
            for (int i = 0; i < s.length(); i++) {
                // 从第四位到倒数第五位执行赋值操作
                if (i >= 3 && i < s.length() - 4) {
                    // 将字符转换成 ‘*’
                    c[i] = '*';
                }
            }
        }
        return String.valueOf(c);
    }
}
