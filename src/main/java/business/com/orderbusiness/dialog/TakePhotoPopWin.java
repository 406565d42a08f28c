/*
 * Full-screen popup for entering an order's expected pickup time, expected arrival time and
 * expected pickup unit price. The constructor inflates the layout and hands clicks on the two time
 * items and the cancel button to the caller's listener; the caller writes chosen times back
 * through setTakeTime and setArrivalTime. The unit price is kept in the SingleInstence singleton
 * rather than here: it is written on each valid edit and read back by setInputStr. Confirming
 * dismisses the popup and asks the owning CarDispatchingG7Activity to edit the list item at the
 * given position.
 */
package business.com.orderbusiness.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import business.com.orderbusiness.activity.CarDispatchingG7Activity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.R;
import com.zg.basebiz.utils.SingleInstence;
import com.zg.basebiz.view.TextEditView;

public class TakePhotoPopWin extends PopupWindow {

    private Context mContext;
    private View view;
    private View btn_cancel;
    private View btn_sure;

    private View btn_expect_arrival;
    private View btn_expect_take;

    // 预计到货时间
    private TextView tv_arrival_time_value;
    //预计提货时间
    private TextView expect_take_time;

    // 预计提货单价
    private TextEditView et_input_unit;
    private String mInputStr;


    /**
     * mContext must be a CarDispatchingG7Activity, because the confirm handler casts it.
     */
    public TakePhotoPopWin(final Context mContext, final View.OnClickListener listener, final int position) {
        this.mContext = mContext;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 引入窗口配置文件
        view = inflater.inflate(R.layout.take_photo_pop, null);

        btn_cancel = view.findViewById(R.id.btn_dialog_cancle);
        btn_sure = view.findViewById(R.id.btn_sure);
        btn_expect_take = view.findViewById(R.id.view_item_2);
        btn_expect_arrival = view.findViewById(R.id.view_item_3);

        //获取预计提货时间
        expect_take_time = view.findViewById(R.id.expect_take_time);
        //预计到货时间
        tv_arrival_time_value = view.findViewById(R.id.tv_arrival_time_value);
        // 获取预计提货单价
        et_input_unit = view.findViewById(R.id.et_input_unit);

        btn_expect_take.setOnClickListener(listener);
        btn_expect_arrival.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);
        // This listener is replaced by the one set on btn_sure below, so the caller never receives
        // confirm clicks.
        btn_sure.setOnClickListener(listener);

        et_input_unit.addTextWatcher(new TextEditView.onTextWatcher() {
            @Override
            public void afterTextChanged(String result) {
                Log.d("zg", ">>>-00-afterTextChanged---" + result);
                try {
                    // Stores the text only if it parses to a positive number. "12.5" is stored and
                    // "0" is not; non-numeric text throws, the exception is caught, and the last
                    // stored value is kept.
                    if (Double.valueOf(result) > 0) {
                        SingleInstence.getInstance().setExpectTakeUnit(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("zg", ">>>-01-afterTextChanged---" + SingleInstence.getInstance().getExpectTakeUnit());
            }
        });

        this.setOutsideTouchable(true);
        // 点击弹出内容上方的区域时关闭窗口
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The tap's y position is compared with the top of pop_layout. An ACTION_UP above
                // it copies the stored unit price into EXPECT_TAKE_UNIT and dismisses the popup.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        SingleInstence.getInstance().EXPECT_TAKE_UNIT = SingleInstence.getInstance().getExpectTakeUnit();
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, not only taps above the
                // panel.
                return true;
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                dismiss();
                ((CarDispatchingG7Activity) mContext).editListItem(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.take_photo_anim);

    }

    public void dismissDialog() {
        dismiss();
    }


    public void setTakeTime(String text) {
        expect_take_time.setText(text);
    }

    public void setArrivalTime(String text) {
        tv_arrival_time_value.setText(text);
    }

    /**
     * Refills the input from the singleton, so it shows the last positive value entered.
     */
    public void setInputStr() {
        Log.d("rrcc", ">>>>" + SingleInstence.getInstance().getExpectTakeUnit());
        et_input_unit.setContent(SingleInstence.getInstance().getExpectTakeUnit());
    }

    public String getTakeTime() {
        return expect_take_time.getText().toString();
    }

    public String getArrivalTime() {
        return tv_arrival_time_value.getText().toString();
    }

}
