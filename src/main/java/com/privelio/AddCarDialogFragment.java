/*
 * Shows a dialog form for a vehicle's plate number, driver name, driver phone and vehicle type,
 * and hands the result to an OnClickConfirmListener. newInStance packs a Vehicle and a type string
 * into the fragment arguments. onActivityCreated finds the views first, then initData reads the
 * arguments and, when type is "1", prefills the form and locks the plate field. Radio choices set
 * the vehicleType code, and text watchers toggle the clear icons. The right action runs isAllow,
 * writes the fields into the Vehicle and calls onClickConfirm, while a soft-keyboard listener
 * shows a spacer view while the keyboard is up.
 */
package com.privelio;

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

import business.com.orderbusiness.R;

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
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

@NBSInstrumented
public class AddCarDialogFragment extends ParentDialogFragment {
    public static final String TAG = "AddCarDialogFragment";

    private Context mContext;
    private View contentView;
    private LinearLayout ll_close;
    private TextView tv_left_action;
    private TextView tv_right_action;
    private ImageView iv_end_clear;
    private ImageView iv_drivernameend_clear;
    private EditText edt_car_no;
    private EditText edt_driver_name;
    private EditText edt_driver_phone;
    private ImageView iv_driverphoneend_clear;
    private RadioGroup radioGroup;
    private RadioButton rb_slab;
    private RadioButton rb_lanban;
    private RadioButton rb_gaolan;
    private RadioButton rb_uninstall;
    private View vw_space;
    private boolean isSinglePrice = true;
    /**
     * Vehicle read from the "bean" argument; on confirm its number, driver name, phone and type
     * are overwritten with the form values and it is passed to onClickConfirm.
     */
    private Vehicle bean;
    /**
     * Mode string from the "type" argument. Only the value "1" is tested: it prefills the form
     * from bean and locks the plate field. It is passed back unchanged in onClickConfirm.
     */
    private String type = "";
    /**
     * Radio-button label derived from bean's vehicle type in initData, used only to find which
     * button to check.
     */
    private String vehicleType_value = "";
    /**
     * Vehicle type code written into bean on confirm; isAllow rejects the form while it is empty,
     * so a radio button must be chosen unless one was preselected.
     */
    private String vehicleType = "";
    private TextView tv_alert_notice;
    private RelativeLayout rl_altrt;

    /**
     * Stores bean and type in the fragment arguments under "bean" and "type", the same keys
     * initData reads back.
     */
    public static AddCarDialogFragment newInStance(Vehicle bean, String type) {
        AddCarDialogFragment fragment = new AddCarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * No layout id is supplied through this hook; onCreateView inflates dialog_addcar itself.
     */
    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as mActivity, later given to SoftKeyBoardListener; the cast throws
        // ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.privelio.AddCarDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_addcar, container, false);
        // Taps outside the dialog do not close it, while setCancelable(true) in onActivityCreated
        // still lets the back key dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.privelio.AddCarDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must run first: initData and setNoticeInfo use the views it finds and would
        // hit null fields otherwise.
        initBaseView();
        initData();
        setNoticeInfo();
    }

    /**
     * 设置dialog的高度
     */
    @Override
    protected int setDialogHeight() {
        // Height of 380 dp, converted to pixels by Tools.dp2px.
        return Tools.dp2px(380);
    }

    /**
     * 设置弹出框的提醒信息
     */
    private void setNoticeInfo() {
        ConfigSetting configSetting = new ConfigSetting();
        String notice = configSetting.getDispatchVehiclesHint();
        // Shows the hint banner only when the configured text is not blank; otherwise the whole
        // rl_altrt block is set to GONE so it takes no space. Each visibility change is also
        // reported to VdsAgent.
        if (!StringUtils.isBlankStrict(notice)) {
            tv_alert_notice.setText(notice);
            rl_altrt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_altrt, View.VISIBLE);
        } else {
            rl_altrt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_altrt, View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Without arguments, bean stays null and type stays the empty string, so the form opens in
        // the editable mode.
        if (getArguments() != null) {
            bean = (Vehicle) getArguments().getSerializable("bean");
            type = getArguments().getString("type");
        }
        // Mode "1": prefill from bean, disable and grey out the plate field and hide its clear
        // icon, so the plate cannot be changed.
        if (type.equals("1")) {
            edt_car_no.setText(bean.getVehicleNumber());
            edt_car_no.setEnabled(false);
            edt_car_no.setTextColor(Color.parseColor("#cccccc"));
            iv_end_clear.setVisibility(View.GONE);
            edt_driver_name.setText(bean.getDriverName());
            edt_driver_phone.setText(bean.getDriverTelephone());
            // Copying the stored code first means confirming without touching the radio group
            // sends the same value back.
            vehicleType = bean.getVehicleType();
            // Maps the codes "1" to "4" to the four button labels; any other code leaves
            // vehicleType_value unchanged, so the loop below may check no button.
            if (bean.getVehicleType().equals("1")) {
                vehicleType_value = "平板车";
            } else if (bean.getVehicleType().equals("2")) {
                vehicleType_value = "栏板车";
            } else if (bean.getVehicleType().equals("3")) {
                vehicleType_value = "高栏车";
            } else if (bean.getVehicleType().equals("4")) {
                vehicleType_value = "自卸车";
            }
            // Checks the button whose text equals the label; checking it fires the group listener
            // from handleRadioGroup, which then replaces vehicleType with that button's code.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb_rb = (RadioButton) radioGroup.getChildAt(i);
                if (rb_rb.getText().equals(vehicleType_value)) {
                    rb_rb.setChecked(true);
                }
            }
        } else {
            edt_car_no.setEnabled(true);
            edt_car_no.setTextColor(Color.parseColor("#333333"));
        }

        // Only the editable plate field gets a watcher, which shows its clear icon while the field
        // has text and hides it when empty.
        if (!type.equals("1")) {
            edt_car_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (!type.equals("1")) {
                        if (charSequence.toString().length() > 0) {
                            iv_end_clear.setVisibility(View.VISIBLE);
                        } else {
                            iv_end_clear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        // Registered after the views exist, because the callbacks touch vw_space.
        addSoftKeyBoardListener();
    }

    /**
     * Finds the footer and notice views and wires the close, cancel and confirm actions, then
     * hands the radio group and text fields to handleRadioGroup and initEditText. Every click
     * handler reports entry and exit to NBSActionInstrumentation and the click to VdsAgent.
     */
    private void initBaseView() {
        ll_close = (LinearLayout) contentView.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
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
                // Cancel acts only when a listener is set: it dismisses, then calls onClickCancel.
                // With no listener the tap does nothing, unlike ll_close, which dismisses
                // unconditionally.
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
                // isAllow runs only when a listener is set and shows a toast on its first failed
                // check. On success the dialog is dismissed, the form values are copied into bean,
                // and bean and type go to onClickConfirm.
                if (onClickConfirmListener != null && isAllow()) {
                    dismiss();
                    bean.setVehicleNumber(edt_car_no.getText().toString());
                    bean.setDriverName(edt_driver_name.getText().toString());
                    bean.setDriverTelephone(edt_driver_phone.getText().toString());
                    bean.setVehicleType(vehicleType);
                    onClickConfirmListener.onClickConfirm(bean, type);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        handleRadioGroup();
        initEditText();
    }

    private void addSoftKeyBoardListener() {
        // Each keyboard show or hide posts a task delayed by 200 ms that makes the vw_space spacer
        // VISIBLE or GONE, so the spacer follows the keyboard after a short lag; the height
        // argument is not used.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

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
     * 处理RadioGruop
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
                // Each of the four buttons maps to a fixed code stored in vehicleType; a checkedId
                // matching none of them leaves the previous code in place.
                if (checkedId == rb_slab.getId()) {
                    vehicleType = "Q11";
                } else if (checkedId == rb_lanban.getId()) {
                    vehicleType = "H11";
                } else if (checkedId == rb_gaolan.getId()) {
                    vehicleType = "H19";
                } else if (checkedId == rb_uninstall.getId()) {
                    vehicleType = "H17";
                }
            }
        });
    }

    /**
     * Finds the three text fields and their clear icons. The clear listeners read the EditText
     * fields at click time, so finding edt_car_no after wiring iv_end_clear still works.
     */
    private void initEditText() {
        iv_end_clear = (ImageView) contentView.findViewById(R.id.iv_end_clear);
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
        // Util.replaceWhiteSpace is applied to the driver name and plate fields, not to the phone
        // field.
        Util.replaceWhiteSpace(edt_driver_name);

        Util.replaceWhiteSpace(edt_car_no);
        edt_driver_name.addTextChangedListener(new TextWatcher() {//监听文字变化，控制叉号的显示

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The name and phone watchers are added in every mode, unlike the plate watcher, so
            // their clear icons follow the text even in mode "1".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        edt_driver_phone.addTextChangedListener(new TextWatcher() {//监听文字变化，控制叉号的显示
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
     * Checks the form in a fixed order and stops at the first failure, showing its toast and
     * returning false: vehicle type chosen, plate non-empty after trimming, plate accepted by
     * StringUtils.isCarCard, trimmed plate exactly 7 characters, driver name non-empty, phone
     * accepted by StringUtils.checkPhoneNumber.
     */
    public boolean isAllow() {
        if (TextUtils.isEmpty(vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        }

        if (TextUtils.isEmpty(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护车牌号");
            return false;
        }

        if (!StringUtils.isCarCard(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }


        // Extra length rule on top of isCarCard: a trimmed plate of 8 characters is rejected here
        // even if isCarCard accepts it.
        if (!(edt_car_no.getText().toString().trim().length() == 7)) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }

        // Unlike the plate, the name and phone are checked without trimming.
        if (TextUtils.isEmpty(edt_driver_name.getText().toString())) {
            ToastUtils.toast("请关联司机");
            return false;
        }

        if (!StringUtils.checkPhoneNumber(edt_driver_phone.getText().toString())) {
            ToastUtils.toast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Left empty; the views are found in initBaseView instead.
     */
    @Override
    protected void initView(View mapView) {
    }

    @Override
    public void onPause() {
        // Reports the pause and the current visibility to NBSFragmentSession before the superclass
        // pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Set through setOnClicTakePictureListener; while it is null, neither the cancel nor the
     * confirm action does anything.
     */
    private OnClickConfirmListener onClickConfirmListener = null;

    /**
     * Callbacks for the two footer actions; onClickConfirm receives the updated Vehicle and the
     * unchanged type string.
     */
    public interface OnClickConfirmListener {
        void onClickCancel();

        void onClickConfirm(Vehicle vehicle, String type);
    }

    public void setOnClicTakePictureListener(OnClickConfirmListener takePictureListener) {
        this.onClickConfirmListener = takePictureListener;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts NBS tracing before creation and closes the create phase after it; onStart,
        // onResume and setUserVisibleHint wrap their superclass calls in NBSFragmentSession calls
        // the same way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.privelio.AddCarDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.privelio.AddCarDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass()
                .getName(), "com.privelio.AddCarDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass()
                .getName(), "com.privelio.AddCarDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,
                getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
