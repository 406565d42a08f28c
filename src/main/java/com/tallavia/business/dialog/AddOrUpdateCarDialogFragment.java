/*
 * Shows a dialog that lets the user add a vehicle or edit an existing one: plate number, driver
 * name, driver phone and one of four body types picked by radio button. newInStance packs a
 * Vehicle and a type string into the arguments. onActivityCreated then binds the views, reads the
 * arguments back in initData, and prefills the form when type is "1". The radio listener keeps
 * vehicleType in step with the checked button. The right action button runs isAllow, copies the
 * form into the Vehicle and hands it to the registered OnClickConfirmListener; lifecycle overrides
 * also report to NBS tracing and VdsAgent hooks.
 */
package com.tallavia.business.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tallavia.business.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

@NBSInstrumented
public class AddOrUpdateCarDialogFragment extends ParentDialogFragment {

    public static final String TAG = "AddOrUpdateCarDialogFragment";

    private View contentView;
    private Context mContext;

    /**
     * Vehicle read from the arguments. In edit mode it prefills the form; on confirm its fields
     * are overwritten with the form values, and the same object goes to the listener.
     */
    private Vehicle bean;

    private LinearLayout rl_content;
    private LinearLayout rl_parent;//弹窗内容布局
    private LinearLayout ll_close;//关闭按钮
    private TextView tv_left_action;
    private TextView tv_right_action;
    private View vw_space;

    private RelativeLayout rl_altrt;
    private TextView tv_alert_notice;


    private EditText edt_car_no;
    private EditText edt_driver_name;
    private EditText edt_driver_phone;
    private ImageView iv_drivernameend_clear;
    private ImageView iv_driverphoneend_clear;
    private ImageView iv_end_clear;


    private RadioGroup radioGroup;
    private RadioButton rb_slab;
    private RadioButton rb_lanban;
    private RadioButton rb_gaolan;
    private RadioButton rb_uninstall;


    private boolean isSinglePrice = true;

    /**
     * While this is null, both the left and right action buttons do nothing at all, not even
     * dismiss the dialog.
     */
    private OnClickConfirmListener onClickConfirmListener = null;

    /**
     * Stays "" when the fragment has no arguments, which the equals("1") checks treat as add mode.
     */
    private String type = "";//操作类型；1：修改车辆，其他：添加车辆

    private String vehicleType_value = "";//车辆类型名称
    /**
     * Filled from the bean in edit mode, then rewritten by the radio listener on every check
     * change; isAllow refuses to confirm while it is empty.
     */
    private String vehicleType = "";//车辆类型1->车板;2->栏板;3->高栏;4->无盖

    /**
     * Factory that stores the vehicle under "bean" and the mode under "type"; initData reads both
     * keys back, so the key names must match there.
     */
    public static AddOrUpdateCarDialogFragment newInStance(Vehicle bean, String type) {
        AddOrUpdateCarDialogFragment fragment = new AddOrUpdateCarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("type", type);//type 1：修改车辆，其他：添加车辆
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host context is an Activity; mActivity is later
        // given to SoftKeyBoardListener in addSoftKeyBoardListener.
        mActivity = (Activity) context;
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.tallavia.business.dialog.AddOrUpdateCarDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_addorupdate_car, container, false);
        // Taps outside the dialog do not close it, while setCancelable(true) in onActivityCreated
        // still lets the back key close it.
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.tallavia.business.dialog.AddOrUpdateCarDialogFragment");
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: initBaseView must bind the views and install the radio listener
        // before initData writes into them, or initData would dereference null fields.
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        initBaseView();
        initData();
        setNoticeInfo();
    }

    @Override
    protected int setDialogHeight() {
        // The dialog height is fixed at 380 dp, converted to pixels for the current screen
        // density.
        return Tools.dp2px(380);
    }



    /**
     * 页面信息显示
     */
    private void setNoticeInfo() {
        // The hint text comes from ConfigSetting; a blank or whitespace-only hint takes the else
        // branch.
        String msg = new ConfigSetting().getDispatchVehiclesHint();
        if (!StringUtils.isBlankStrict(msg)) {
            tv_alert_notice.setText(msg);
            rl_altrt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_altrt, View.VISIBLE);
        } else {
            rl_altrt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_altrt, View.GONE);
        }
        rl_altrt.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_altrt, View.GONE);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Without arguments, bean stays null and type stays "", so the form opens empty in add
        // mode.
        if (getArguments() != null) {
            bean = (Vehicle) getArguments().getSerializable("bean");
            type = getArguments().getString("type");

        }
        // Edit mode: the plate is shown but cannot be changed, its text is greyed out and its
        // clear icon is hidden; only the driver fields and body type stay editable.
        if (type.equals("1")) {//修改车辆
            edt_car_no.setText(bean.getVehicleNumber());
            edt_car_no.setEnabled(false);
            edt_car_no.setTextColor(Color.parseColor("#cccccc"));
            iv_end_clear.setVisibility(View.GONE);

            edt_driver_name.setText(bean.getDriverName());
            edt_driver_phone.setText(bean.getDriverTelephone());

            vehicleType = bean.getVehicleType();
            vehicleType_value = VehicleUtil.getVehicleTypeName(vehicleType);

            // Selects the radio button whose label equals the type name. For example, a bean type
            // of "2" gives its name from VehicleUtil; the matching button is checked, which fires
            // the radio listener and sets vehicleType back to "2". With no match, no button is
            // checked.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                if (rb.getText().equals(vehicleType_value)) {
                    rb.setChecked(true);
                }
            }

        } else {//添加车辆
            edt_car_no.setEnabled(true);
            edt_car_no.setTextColor(Color.parseColor("#333333"));
        }

        // Only add mode gets the plate watcher, so in edit mode the hidden plate clear icon never
        // reappears.
        if (!type.equals("1")) {
            //车牌监听
            edt_car_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!type.equals("1")) {
                        if (s.toString().length() > 0) {
                            iv_end_clear.setVisibility(View.VISIBLE);
                        } else {
                            iv_end_clear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // Registered from initData, so the listener is installed once for each time the activity
        // is created.
        addSoftKeyBoardListener();
    }


    /**
     * 初始化base中view
     */
    private void initBaseView() {
        // Tapping the content area or the outer layout only hides the soft keyboard; neither tap
        // closes the dialog.
        rl_content = (LinearLayout) contentView.findViewById(R.id.rl_content);
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                KeyboardUtils.hideSoftInput(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rl_parent = (LinearLayout) contentView.findViewById(R.id.rl_parent);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                KeyboardUtils.hideSoftInput(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_close = (LinearLayout) contentView.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Closing the dialog does not notify the listener; only the left action button
                // calls onClickCancel.
                dismiss();
                KeyboardUtils.hideSoftInput(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_left_action = (TextView) contentView.findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The cancel path dismisses the dialog first, then tells the listener.
                if (onClickConfirmListener != null) {
                    dismiss();
                    onClickConfirmListener.onClickCancel();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_right_action = (TextView) contentView.findViewById(R.id.tv_right_action);
        tv_alert_notice = (TextView) contentView.findViewById(R.id.tv_alert_notice);
        rl_altrt = (RelativeLayout) contentView.findViewById(R.id.rl_altrt);
        vw_space = (View) contentView.findViewById(R.id.vw_space);
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (onClickConfirmListener != null) {

                    // Nothing is written to the bean unless every isAllow check passes; a failed
                    // check shows a toast and leaves the dialog open.
                    if (isAllow()) {
                        // Only edit mode dismisses here. In add mode the dialog stays open after
                        // confirm unless the listener closes it, for example with close().
                        if(type.equals("1")){
                            dismiss();
                        }
                        // The raw field text is stored here, while isAllow checked the trimmed
                        // text.
                        bean.setVehicleNumber(edt_car_no.getText().toString());
                        bean.setDriverName(edt_driver_name.getText().toString());
                        bean.setDriverTelephone(edt_driver_phone.getText().toString());
                        bean.setVehicleType(vehicleType);
                        onClickConfirmListener.onClickConfirm(bean,type);
                    }

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These calls bind the radio buttons and edit fields. initData, which runs after
        // initBaseView, depends on them being set.
        handleRadioGroup();
        initEditText();
    }

    /**
     * 禁止软键盘遮挡
     */
    private void addSoftKeyBoardListener() {
        // On keyboard show, vw_space becomes visible and adds space to the layout; on hide it is
        // removed again.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // A Handler created here posts to the looper of the calling thread, so the
                // visibility change runs 200 ms after the keyboard event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vw_space, View.VISIBLE);
                    }
                }, 200);
            }

            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vw_space, View.GONE);
                    }
                }, 200);
            }

        });
    }


    /**
     * RadioGroup切换事件
     */
    private void handleRadioGroup() {
        radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);
        rb_slab = (RadioButton) contentView.findViewById(R.id.rb_slab);
        rb_lanban = (RadioButton) contentView.findViewById(R.id.rb_lanban);
        rb_gaolan = (RadioButton) contentView.findViewById(R.id.rb_gaolan);
        rb_uninstall = (RadioButton) contentView.findViewById(R.id.rb_uninstall);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Maps the checked button id to a type code: slab "1", lanban "2", gaolan "3",
                // uninstall "4". An id matching none of these leaves vehicleType unchanged.
                if (checkedId == rb_slab.getId()) {
                    vehicleType = "1";
                } else if (checkedId == rb_lanban.getId()) {
                    vehicleType = "2";
                } else if (checkedId == rb_gaolan.getId()) {
                    vehicleType = "3";
                } else if (checkedId == rb_uninstall.getId()) {
                    vehicleType = "4";
                }
            }
        });
    }


    /**
     * 编辑框处理
     */
    private void initEditText() {
        iv_end_clear = (ImageView) contentView.findViewById(R.id.iv_end_clear);
        // The click handler reads edt_car_no only when it runs, so binding the field just below is
        // early enough.
        iv_end_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                edt_car_no.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_car_no = (EditText) contentView.findViewById(R.id.edt_car_no);
        iv_drivernameend_clear = (ImageView) contentView.findViewById(R.id.iv_drivernameend_clear);
        iv_drivernameend_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                edt_driver_name.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        edt_driver_name = (EditText) contentView.findViewById(R.id.edt_driver_name);
        // Both the driver-name and plate fields pass through Util.replaceWhiteSpace before their
        // watchers are added.
        Util.replaceWhiteSpace(edt_driver_name);
        Util.replaceWhiteSpace(edt_car_no);
        edt_driver_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each clear icon is shown only while its field has at least one character. Text
                // set in initData also triggers this, so a prefilled driver name shows its clear
                // icon.
                if (s.toString().length() > 0) {
                    iv_drivernameend_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_drivernameend_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_driverphoneend_clear = (ImageView) contentView.findViewById(R.id.iv_driverphoneend_clear);
        iv_driverphoneend_clear.setOnClickListener(new View.OnClickListener() {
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
        edt_driver_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    iv_driverphoneend_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_driverphoneend_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 校验车辆信息是否完整有效
     */
    public boolean isAllow() {

        // The checks run in a fixed order and stop at the first failure, so only one toast
        // appears: body type, then empty plate, then plate format, then plate length.
        if (TextUtils.isEmpty(vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        }

        if (TextUtils.isEmpty(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护车牌号");
            return false;
        }

        // Plates that are blank once trimmed never reach this check, because the previous check
        // returns false for them.
        if (!StringUtils.isCarCard(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }

        // Even a plate that passes isCarCard is refused unless its trimmed length is exactly 7.
        // For example, "A123456" (7 characters) passes this check, while an 8-character plate is
        // rejected with the same toast as a bad format.
        if (edt_car_no.getText().toString().trim().length() != 7) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }

        return true;
    }


    @Override
    public void onPause() {
        // Each tracing lifecycle hook reports to NBSFragmentSession around the matching super
        // call, so a new override must keep these calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets the listener used by both action buttons; calling it again replaces the previous
     * listener.
     */
    public void setOnClicTakePictureListener(
            OnClickConfirmListener listener) {
        onClickConfirmListener = listener;
    }

    /**
     * onClickConfirm receives the updated bean together with the type given to newInStance, so the
     * receiver can tell an edit from an add.
     */
    public interface OnClickConfirmListener {

        void onClickConfirm(Vehicle bean, String type);

        void onClickCancel();

    }

    /**
     * Lets the caller dismiss the dialog, for example after handling an add-mode confirm, which
     * does not dismiss it here.
     */
    public void close() {
        dismiss();
    }
    
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end of create is reported after it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.tallavia.business.dialog.AddOrUpdateCarDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.tallavia.business.dialog.AddOrUpdateCarDialogFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.tallavia.business.dialog.AddOrUpdateCarDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.tallavia.business.dialog.AddOrUpdateCarDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are reported to tracing before the framework processes them.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
