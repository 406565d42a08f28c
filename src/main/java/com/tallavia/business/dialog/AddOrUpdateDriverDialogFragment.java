/*
 * Shows a dialog with a driver name field and a phone field, either blank or, when the type
 * argument is "1", prefilled from an existing DriverItem. newInStance packs the bean and type into
 * the arguments. onActivityCreated then looks up and wires the views (initBaseView, which calls
 * initEditText), loads the arguments into the fields (initData) and sets the notice bar
 * (setNoticeInfo). The right button validates through isAllow, copies the field texts into the
 * bean and hands it to the registered OnClickConfirmListener; the left button reports a cancel.
 * Lifecycle overrides wrap their super calls with NBS trace agent reports.
 */
package com.tallavia.business.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallavia.business.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.basebiz.utils.Util;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

@NBSInstrumented
public class AddOrUpdateDriverDialogFragment extends ParentDialogFragment {
    public static final String TAG = "AddOrUpdateCarDialogFragment";
    public NBSTraceUnit _nbs_trace;
    private LinearLayout rl_content;
    private LinearLayout ll_close;
    private TextView tv_left_action;
    private TextView tv_right_action;
    private TextView tv_alert_notice;
    private RelativeLayout rl_altrt;
    private View contentView;
    private Context mContext;
    private LinearLayout rl_parent;
    /**
     * Stays null until setOnClicTakePictureListener is called; while it is null, both the left and
     * right action buttons ignore clicks.
     */
    private OnClickConfirmListener onClickConfirmListener = null;
    private EditText edt_car_driver_name;
    private ImageView iv_driver_clear;
    private EditText edt_driver_phone;
    private ImageView iv_driverphone_clear;
    /**
     * Read from the arguments in initData; in type "1" its fields prefill the form, and on confirm
     * this same object is overwritten in place before going to the listener.
     */
    private DriverItem bean;
    /**
     * Starts as "" so the equals("1") checks still work when no arguments were set; in that case
     * the form stays empty.
     */
    private String type = "";
    private View vw_space;

    /**
     * Packs the bean and type into the fragment arguments so initData can read them back; type "1"
     * prefills the form from the bean, and any other value leaves it blank.
     */
    public static AddOrUpdateDriverDialogFragment newInStance(DriverItem bean, String type) {
        AddOrUpdateDriverDialogFragment dialog = new AddOrUpdateDriverDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setContext(Context ctx){
        mContext = ctx;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as mActivity, which addSoftKeyBoardListener hands to
        // SoftKeyBoardListener; the context must be an Activity or this cast throws
        // ClassCastException.
        mActivity = (Activity)context;
    }

    @Override
    protected int setFragmentViewId() {
        // No layout id is given here because onCreateView inflates dialog_addorupdate_driver
        // itself.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_addorupdate_driver, container, false);
        // Taps outside the dialog do not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initData and setNoticeInfo would throw NullPointerException if run before initBaseView,
        // since every view field is only assigned there.
        initBaseView();
        initData();
        setNoticeInfo();
    }

    @Override
    protected int setDialogHeight() {
        // Fixes the dialog height at 380 dp, converted to pixels by Tools.dp2px.
        return Tools.dp2px(380);
    }

    private void setNoticeInfo(){
        ConfigSetting configSetting = new ConfigSetting();
        String dispatchVehiclesHint = configSetting.getDispatchVehiclesHint();

        // A non-blank hint is copied into tv_alert_notice before the bar's visibility is set; a
        // blank one leaves tv_alert_notice unchanged.
        if(!StringUtils.isBlankStrict(dispatchVehiclesHint)){
            tv_alert_notice.setText(dispatchVehiclesHint);
            rl_altrt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) rl_altrt, View.VISIBLE);
        }else{
            rl_altrt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) rl_altrt, View.GONE);
        }

        // The notice bar is always hidden in the end, whatever the hint
        rl_altrt.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) rl_altrt, View.GONE);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Arguments come from newInStance; if none were set, bean stays null and type keeps
            // its "" default.
            bean = (DriverItem) getArguments().getSerializable("bean");
            type = getArguments().getString("type");
        }

        if (type.equals("1")) {
            edt_car_driver_name.setText(bean.getDriverName());
            // The stored telephone is passed through AES128.aesDecrypt for display, while the
            // confirm handler writes the plain field text back into the bean without that step.
            edt_driver_phone.setText(AES128.aesDecrypt(bean.getDriverTelephone()));

            String authenticationStatus = bean.getAuthenticationStatus();
            String enabled = bean.getEnabled();

            // Each branch below overrides this, so in type "1" the phone field always ends
            // disabled and at most the name can be edited.
            edt_driver_phone.setEnabled(true);
            // Case table: enabled "1" with authenticationStatus "0" keeps the name editable with
            // its clear icon shown. Enabled "1" with any other status, or enabled not "1", locks
            // both fields in the tc2 color.
            if("1".equals(enabled)){
                if("0".equals(authenticationStatus) || StringUtils.isBlankStrict(enabled)){
                    edt_car_driver_name.setEnabled(true);
                    edt_driver_phone.setEnabled(false);
                    iv_driver_clear.setVisibility(View.VISIBLE);
                    edt_car_driver_name.setTextColor(getResources().getColor(R.color.black_1));
                    edt_driver_phone.setTextColor(getResources().getColor(R.color.tc2));
                }else{
                    edt_car_driver_name.setEnabled(false);
                    edt_driver_phone.setEnabled(false);
                    iv_driver_clear.setVisibility(View.GONE);
                    edt_car_driver_name.setTextColor(getResources().getColor(R.color.tc2));
                    edt_driver_phone.setTextColor(getResources().getColor(R.color.tc2));
                }
            }else{
                edt_car_driver_name.setEnabled(false);
                edt_driver_phone.setEnabled(false);
                iv_driver_clear.setVisibility(View.GONE);
                edt_car_driver_name.setTextColor(getResources().getColor(R.color.tc2));
                edt_driver_phone.setTextColor(getResources().getColor(R.color.tc2));
            }
            // The prefilled phone text already made its text watcher show this icon, so it is
            // hidden again here because the phone field is locked in every type "1" case.
            iv_driverphone_clear.setVisibility(View.GONE);
        }
        if (type.equals("1")) {
        }
        addSoftKeyBoardListener();
    }

    private void initBaseView() {
        rl_content = (LinearLayout) contentView.findViewById(R.id.rl_content);
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                VdsAgent.onClick(this, arg0);
                // Tapping the dialog background hides the soft keyboard.
                KeyboardUtils.hideSoftInput(arg0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rl_parent = (LinearLayout) contentView.findViewById(R.id.rl_parent);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                KeyboardUtils.hideSoftInput(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ll_close = (LinearLayout) contentView.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Closing through this area neither checks for a listener nor calls
                // onClickDriverCancel.
                KeyboardUtils.hideSoftInput(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_left_action = (TextView) contentView.findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // With a listener set, the dialog is dismissed first and onClickDriverCancel runs
                // after; without one the click does nothing, not even dismiss.
                if(onClickConfirmListener != null){
                    dismiss();
                    onClickConfirmListener.onClickDriverCancel();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_right_action = (TextView) contentView.findViewById(R.id.tv_right_action);
        tv_alert_notice = (TextView) contentView.findViewById(R.id.tv_alert_notice);
        rl_altrt = (RelativeLayout) contentView.findViewById(R.id.rl_altrt);
        vw_space = contentView.findViewById(R.id.vw_space);

        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The && short-circuits, so isAllow and its toasts run only when a listener
                // exists.
                if(onClickConfirmListener != null && isAllow()){
                    // Only type "1" closes itself on confirm; for other types the dialog stays
                    // open, and the caller can shut it with close().
                    if(type.equals("1")) {
                        dismiss();
                    }

                    // The listener receives the bean object taken from the arguments, overwritten
                    // with the current texts of both fields.
                    bean.setDriverName(edt_car_driver_name.getText().toString());
                    bean.setDriverTelephone(edt_driver_phone.getText().toString());
                    onClickConfirmListener.onClickDriverConfirm(bean, type);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initEditText();
    }

    private void addSoftKeyBoardListener(){
        // Registered from initData, after initBaseView has assigned vw_space, so the callbacks can
        // reach it.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int height) {
                // Each show or hide posts the toggle 200 ms later on the calling thread's Looper.
                // The reported height is not used: vw_space is simply shown while the keyboard is
                // up and removed when it goes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility((View) vw_space, View.VISIBLE);
                    }
                }, 200);
            }
            @Override
            public void keyBoardHide(final int height) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) vw_space, View.GONE);
                    }
                }, 200);
            }
        });
    }

    private void initEditText() {
        iv_driver_clear = (ImageView) contentView.findViewById(R.id.iv_drivernameend_clear);
        // This listener reads edt_car_driver_name only at click time, by which point the field has
        // been assigned a few lines below.
        iv_driver_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                edt_car_driver_name.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_car_driver_name = (EditText) contentView.findViewById(R.id.edt_driver_name);
        Util.replaceWhiteSpace(edt_car_driver_name);

        edt_car_driver_name.addTextChangedListener(new TextWatcher() {

            // Shows the clear icon only while the field holds text; for example, tapping
            // iv_driver_clear sets "" and this same callback then hides the icon.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().length() > 0) {
                    iv_driver_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_driver_clear.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });


        iv_driverphone_clear = (ImageView) contentView.findViewById(R.id.iv_driverphoneend_clear);
        iv_driverphone_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                edt_driver_phone.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_driver_phone = (EditText) contentView.findViewById(R.id.edt_driver_phone);
        // The same show-while-non-empty rule as the name field, applied to iv_driverphone_clear.
        edt_driver_phone.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().length() > 0) {
                    iv_driverphone_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_driverphone_clear.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears. An empty
     * name fails first ("please enter the driver name"), then any phone text that
     * StringUtils.checkPhoneNumber rejects ("please enter a correct phone number").
     */
    public boolean isAllow(){
        if(TextUtils.isEmpty(edt_car_driver_name.getText().toString())){
            ToastUtils.toast("请输入司机名称");
            return false;
        }

        if(!StringUtils.checkPhoneNumber(edt_driver_phone.getText().toString())){
            ToastUtils.toast("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        // Reports the pause, with whether the fragment is visible, to the NBS session before the
        // base class pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Registers the single listener that both action buttons depend on; a later call replaces the
     * earlier one.
     */
    public void setOnClicTakePictureListener(OnClickConfirmListener onClickConfirmListener){
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public void close() {
        // Lets the caller close the dialog, which the confirm path leaves open for any type other
        // than "1".
        dismiss();
    }

    /**
     * Callbacks for the two action buttons; onClickDriverConfirm receives the edited bean together
     * with the type given to newInStance.
     */
    public interface OnClickConfirmListener {
        void onClickDriverCancel();
         void onClickDriverConfirm(DriverItem bean, String type);
    }

    /**
     * Left empty because views are looked up in initBaseView and initEditText.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public void onCreate(Bundle state) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the trace
        // covers the base class work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(state);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        // The begin and end reports bracket super.onResume so the session measures the base class
        // resume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment");
    }

    @Override
    public void onStart() {
        // The same begin/end bracketing as onResume, applied to the start step.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to the NBS session before the base class handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
