/*
 * Runs a full-screen popup where the user enters an expected pickup tonnage and sees the expected
 * pickup and arrival times. The constructor inflates the layout and sends cancel and the two time
 * rows to the caller's click listener. Valid tonnage is kept in mInputStr and in the shared
 * SingleInstence singleton, so the value outlives the popup and setInputStr can restore it. The
 * sure button dismisses the popup and tells the hosting CarDispatchingG7Activity to update the
 * list row at the given position. That cast means the context must be that activity.
 */
package com.privelio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.privelio.activity.CarDispatchingG7Activity;
import com.zg.basebiz.R;
import com.zg.basebiz.utils.SingleInstence;
import com.zg.basebiz.view.TextEditView;

public class TakePhotoPopWin extends PopupWindow {

    private View view;
    private Context mContext;
    private View btn_expect_take;
    private View btn_cancel;
    private View btn_sure;
    private View btn_expect_arrival;
    private TextView expect_take_time;
    private TextView tv_arrival_time_value;
    private TextEditView et_input_unit;

    /**
     * Last positive tonnage typed; it stays null until a positive number is entered.
     */
    private String mInputStr;
    
    public TakePhotoPopWin(final Context context, View.OnClickListener itemsOnClick, int position) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.take_photo_pop, null);

        btn_cancel = view.findViewById(R.id.btn_dialog_cancle);
        btn_sure = view.findViewById(R.id.btn_sure);
        btn_expect_take = view.findViewById(R.id.view_item_2);
        btn_expect_arrival = view.findViewById(R.id.view_item_3);
        expect_take_time = (TextView) view.findViewById(R.id.expect_take_time);
        tv_arrival_time_value = (TextView) view.findViewById(R.id.tv_arrival_time_value);
        et_input_unit = (TextEditView) view.findViewById(R.id.et_input_unit);

        btn_cancel.setOnClickListener(itemsOnClick);
        // This listener is replaced further down, so sure never reaches itemsOnClick.
        btn_sure.setOnClickListener(itemsOnClick);
        btn_expect_arrival.setOnClickListener(itemsOnClick);
        btn_expect_take.setOnClickListener(itemsOnClick);
        // Only text that parses to a positive number is stored; "12" is saved, while "0" is
        // skipped and "abc" throws and is caught, so the previous value is kept.
        et_input_unit.addTextWatcher(new TextEditView.onTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                Log.d("zg", ">>>-00-afterTextChanged---" + s);

                try {
                    double unit = Double.valueOf(s);
                    if (unit > 0) {
                        mInputStr = s;
                        SingleInstence.getInstance().setExpectTakeUnit(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("zg", ">>>-01-afterTextChanged---" + SingleInstence.getInstance().getExpectTakeUnit());
            }
        });



        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout marks the edge of the visible panel, and a finger lifted
                // above it counts as a tap outside.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        // The last valid input is written to the singleton field before the popup
                        // closes.
                        if (mInputStr != null) SingleInstence.getInstance().EXPECT_TAKE_UNIT = mInputStr;
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including those inside the
                // panel area.
                return true;
            }
        });

        // Replaces the caller's listener on sure, so confirming always dismisses and then edits
        // the row at the position given to the constructor.
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                dismiss();
                /**
                 * 将输入的吨位数填入到列表数据中
                 */
                ((CarDispatchingG7Activity)mContext).editListItem(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.setContentView(view);
        // Filling the screen lets the root touch listener see taps above the panel.
        this.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        // Focusable so the tonnage field can take keyboard input.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    public void dismissDialog(){
        dismiss();
    }

    public void setTakeTime(String str){
        expect_take_time.setText(str);
    }

    public void setArrivalTime(String str){
        tv_arrival_time_value.setText(str);
    }

    /**
     * Reloads the field from the singleton, so a value saved by the watcher or by an outside tap
     * shows up again.
     */
    public void setInputStr (){
        /**
         * 从SingleInstence中取吨位数的值并填入
         */
        Log.d("rrcc",">>>>"+SingleInstence.getInstance().getExpectTakeUnit());
        et_input_unit.setContent(SingleInstence.getInstance().getExpectTakeUnit());
    }

    public String getTakeTime(){
        return expect_take_time.getText().toString();
    }

    public String getArrivalTime(){
        return tv_arrival_time_value.getText().toString();
    }
}
