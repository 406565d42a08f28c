/*
 * A dialog for editing a pre-booked tonnage, an expected pick-up time and an expected arrival
 * time, which reports the result through a callback. newInstance packs the three starting values
 * into the fragment arguments. After onCreateView inflates the layout, onActivityCreated binds the
 * views and then calls initData to fill them. Tapping either time row opens a TimeSelector whose
 * handler overwrites both the stored time string and its label. Confirm validates the inputs and
 * passes the stored values to the listener, so setonClickConfirmListener must be called before
 * confirm or cancel is tapped, because both paths use the listener without a null check.
 */
package com.privelio.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.TextEditView;
import com.zg.common.util.DateUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.timeview.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 修改货物信息弹窗
 */
@NBSInstrumented
public class UpdateVehicleG7Dialog extends ParentDialogFragment implements View.OnClickListener {

    /**
     * The tonnage shown in the input field; it is replaced by the parsed field text only when
     * confirm succeeds.
     */
    private double weight;
    private TextView btn_dialog_cancle;
    private TextView btn_sure;

    private TextView expect_take_time;
    private TextView tv_arrival_time_value;
    /**
     * Full time strings, including seconds, that are sent to the listener; the labels show only
     * the part up to the minutes.
     */
    private String predictPickUpTime;
    private String promiseArriveTime;

    /**
     * Values travel through the argument Bundle so that initData can read them back each time the
     * view is set up.
     */
    public static UpdateVehicleG7Dialog newInstance(double weight, String predictPickUpTime, String promiseArriveTime) {
        UpdateVehicleG7Dialog fragment = new UpdateVehicleG7Dialog();
        Bundle args = new Bundle();
        args.putDouble("weight", weight);
        args.putString("predictPickUpTime", predictPickUpTime);
        args.putString("promiseArriveTime", promiseArriveTime);
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateVehicleG7Dialog() {
        super();
    }

    private View contentView;
    private TextEditView et_input_unit;
    private OnUpateClickListener onUpateClickListener;

    /**
     * Left empty because view binding happens in initBaseView, which onActivityCreated calls.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog", container);
        // A tap outside the dialog does not close it, so only the cancel and confirm paths dismiss
        // it.
        getDialog().setCanceledOnTouchOutside(false);
        contentView = inflater.inflate(R.layout.take_photo_pop, container, false);
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog");
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initData, which writes into the views found here.
        initBaseView();
        initData();
    }

    @Override
    protected int setDialogHeight() {
        // Converts a fixed height of 380 dp into pixels for the dialog.
        return  Tools.dp2px(380.0F);
    }

    /**
     * 基础界面绑定
     **/
    private void initBaseView() {
        btn_dialog_cancle = (TextView) contentView.findViewById(R.id.btn_dialog_cancle);
        btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        et_input_unit = (TextEditView) contentView.findViewById(R.id.et_input_unit);
        expect_take_time = (TextView) contentView.findViewById(R.id.expect_take_time);
        tv_arrival_time_value = (TextView) contentView.findViewById(R.id.tv_arrival_time_value);

        btn_sure.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        // Attaches the shared decimal-input text watcher to the inner edit field of the tonnage
        // view.
        Util.setEditDoubleTextChangeListener(et_input_unit.getEtContent(), 3);

        // These two rows open the pick-up and arrival time selectors from onClick.
        contentView.findViewById(R.id.view_item_2).setOnClickListener(this);
        contentView.findViewById(R.id.view_item_3).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // getArguments is assumed non-null, which holds when the dialog is created through
        // newInstance.
        weight = args.getDouble("weight");
        predictPickUpTime = args.getString("predictPickUpTime");
        promiseArriveTime = args.getString("promiseArriveTime");

        // Stored system time, empty by default; it is read only inside the time-selector handlers.
        resTime = (String) SharedPreferencesHelper.get("systemtime", "");

        if (!StringUtils.isBlankStrict("" + weight)) {
            et_input_unit.setContent(weight + "");
        }
        if (!StringUtils.isBlankStrict(predictPickUpTime)) {
            // Cuts seconds off for display: a value ending in 08:30:45 splits on colons and is
            // shown ending in 08:30. The value needs at least one colon, or index 1 is out of
            // range.
            expect_take_time.setText(predictPickUpTime.split(":")[0] + ":" + predictPickUpTime.split(":")[1]);
        }
        if (!StringUtils.isBlankStrict(promiseArriveTime)) {
            tv_arrival_time_value.setText(promiseArriveTime.split(":")[0] + ":" + promiseArriveTime.split(":")[1]);
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Instrumentation enter hook; every early return below calls the matching exit hook so
        // each enter is paired with one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.btn_sure) {
            if (StringUtils.isBlankStrict(et_input_unit.getContent())) {
                ToastUtils.toast("请输入预提吨位");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (TextUtils.isEmpty(expect_take_time.getText().toString().trim())) {
                ToastUtils.toast("请选择期望提货时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(tv_arrival_time_value.getText().toString().trim())) {
                ToastUtils.toast("请选择期望到货时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Both stored strings go through the same helper before they are parsed with one
            // pattern, so the comparison uses matching formats.
            String tempTime = Util.timeNew7(promiseArriveTime);
            String tempPick = Util.timeNew7(predictPickUpTime);

            // Uses <=, so an arrival time equal to the pick-up time is rejected as well as an
            // earlier one.
            if (Util.timeStrToLong(tempTime, "yyyy-MM-dd HH:mm") <= Util.timeStrToLong(tempPick, "yyyy-MM-dd HH:mm")) {
                ToastUtils.toast("期望到货时间不能小于期望提货时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Falls back to 0.0 if the entered text does not parse.
            weight = Util.parseDoubleDefault(et_input_unit.getContent(),0.0);
            // Sends the stored strings, not the label text, so the callback receives seconds as
            // well.
            onUpateClickListener.onClickUpdate(weight,predictPickUpTime,promiseArriveTime);
            dismiss();

        }

        if (id == R.id.btn_dialog_cancle) {//取消
            // The dialog is dismissed before onClose is reported.
            dismiss();
            onUpateClickListener.onClose();
        }

        if (id == R.id.view_item_2) {
            showTimeStartDialog();
        }

        if (id == R.id.view_item_3) {
            showTimeEndDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showTimeStartDialog() {
        // The clock is read once when the selector opens, so the seconds appended to the picked
        // time come from that moment, not from when the user chooses.
        final Time timeCurrent = new Time("GMT+8");
        timeCurrent.setToNow();
        // The current local time, to the minute, is passed to the selector along with two DateUtil
        // bounds.
        String timeZong = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        timeStart = new TimeSelector(mActivity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The selector returns time to the minute; seconds are appended with zero padding,
                // so a pick of 14:05 with the clock at second 7 becomes 14:05:07.
                String sendTime = time + ":" + (timeCurrent.second < 10 ? "0" : "") + timeCurrent.second;


                if (System.currentTimeMillis() > 10000) {
                    String sendTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    long longTime = 0;//当前时间
                    if (!StringUtils.isBlankStrict(resTime)) {
                        String dateYMD = resTime.split(" ")[0];
                        String timeZong = sendTime1.split(" ")[1];
                        String payTime = dateYMD + " " + timeZong;
                        longTime = Util.timeStrToLong(payTime, "yyyy-MM-dd hh:mm:ss");
                    }
                }
                // Updating the stored field here is what later validation and the callback rely
                // on.
                predictPickUpTime = sendTime;
                expect_take_time.setText(Util.timeNew7(time + ":" + timeCurrent.second));
            }
        }, DateUtil.getSystemTimeFormat(0), DateUtil.getSystemTimeFormat(3), timeZong, true);
        timeStart.setTitle("期望提货时间");
        timeStart.show();
    }

    private void showTimeEndDialog() {

        // Same flow as the pick-up selector, but it writes promiseArriveTime and the arrival
        // label.
        final Time timeCurrent1 = new Time("GMT+8");
        timeCurrent1.setToNow();
        String timeZong = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        timeEnd = new TimeSelector(mActivity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {

                String sendTime = time + ":" + (timeCurrent1.second < 10 ? "0" : "") + timeCurrent1.second;
                if (System.currentTimeMillis() > 10000) {
                    String sendTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    long longTime = 0;//当前时间
                    if (!StringUtils.isBlankStrict(resTime)) {
                        String dateYMD = resTime.split(" ")[0];
                        String timeZong = sendTime1.split(" ")[1];
                        String payTime = dateYMD + " " + timeZong;
                        longTime = Util.timeStrToLong(payTime, "yyyy-MM-dd hh:mm:ss");
                    }
                }

                // Replaces any arrival time passed in through newInstance.
                promiseArriveTime = sendTime;
                tv_arrival_time_value.setText(Util.timeNew7(time + ":" + timeCurrent1.second));
            }
        }, DateUtil.getSystemTimeFormat(0), DateUtil.getSystemTimeFormat(3), timeZong, true);
        timeEnd.setTitle("期望到货时间");
        timeEnd.show();
    }

    private TimeSelector timeStart;
    private TimeSelector timeEnd;

    /**
     * Starts empty so that the blank check in the handlers is safe before initData runs.
     */
    private String resTime = "";

    /**
     * Must be set before the dialog can be confirmed or cancelled.
     */
    public void setonClickConfirmListener(OnUpateClickListener onUpateClickListener) {
        this.onUpateClickListener = onUpateClickListener;
    }

    /**
     * Callback contract: onClickUpdate gets the parsed tonnage and both stored time strings, and
     * onClose is sent after a cancel.
     */
    public interface OnUpateClickListener {

        void onClickUpdate(double weight,String predictPickUpTime,String promiseArriveTime);

        void onClose();
    }



    @Override
    protected int setFragmentViewId() {
        // Returns 0; this dialog inflates its layout directly in onCreateView.
        return 0;
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides from here down wrap each super call with matching tracing or session
        // hooks, keeping their begin and end order around the framework call.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onPause() {
        // Reports whether the fragment is visible at pause time to the session tracker before the
        // framework pauses it.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.privelio.fragment.UpdateVehicleG7Dialog");
    }
}
