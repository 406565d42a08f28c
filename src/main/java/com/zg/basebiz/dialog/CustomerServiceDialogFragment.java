/*
 * Shows a dialog with a service contact's title, icon and formatted phone number, chosen by an
 * integer type taken from the arguments, and forwards close and call taps to a listener.
 * onActivityCreated first finds the views (initBaseView) and then reads the arguments and fills
 * the views (initData, then setServicerInfo). That order matters because setServicerInfo writes
 * into the view fields initBaseView sets. Each button dismisses the dialog before notifying the
 * listener. The remaining lifecycle overrides only add NBS tracing around the superclass calls.
 */
package com.zg.basebiz.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.basebiz.utils.Util;

@NBSInstrumented
public class CustomerServiceDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CustomerServiceDialogFragment";
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private RelativeLayout rl_close;
    private LinearLayout btn_onclik;
    /**
     * Picks the display mode in setServicerInfo from 0, 1, 2 or 3. Any other value leaves the
     * title and icon as the layout defines them.
     */
    private int type;
    private TextView tv_servicer_job;
    private TextView tv_servicer_name;
    private TextView tv_servicer_phone;
    private ImageView iv_servicer_type;
    private TextView tv_time_title;
    private String servicerName = "";
    /**
     * These empty defaults hold only until initData runs. initData replaces servicerPhone with the
     * raw argument value, which may be null.
     */
    private String servicerPhone = "";
    private CustomerServiceDialogFragment.onClickCallListener onClickCallListener;

    public void setonClickConfirmListener(CustomerServiceDialogFragment.onClickCallListener listener) {
        this.onClickCallListener = listener;
    }

    /**
     * Returns a fragment with no arguments. Before showing it, the caller must supply a Bundle
     * with type, cus_name and cus_tel through setArguments, because initData reads them.
     */
    public static CustomerServiceDialogFragment newInstance(String title) {
        CustomerServiceDialogFragment fragment = new CustomerServiceDialogFragment();
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zg.basebiz.dialog.CustomerServiceDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_customerservice, container, false);
        // Outside taps never dismiss the dialog, while onActivityCreated keeps back-key cancel
        // enabled.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zg.basebiz.dialog.CustomerServiceDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCancelable(true);
        initBaseView();
        initData();
    }

    private void initData() {
        // getArguments must return non-null here, since the values are read without a check.
        Bundle arguments = getArguments();
        // A missing type reads as 0, which selects the first display mode.
        type = arguments.getInt("type");
        servicerName = arguments.getString("cus_name", "");
        // cus_name falls back to an empty string, but cus_tel has no default, so a missing phone
        // number stays null.
        servicerPhone = arguments.getString("cus_tel");
        setServicerInfo();
    }

    /**
     * Public, so a caller can change state and refresh the views. Writes into views that
     * initBaseView has not yet found are skipped.
     */
    public void setServicerInfo() {
        // Types 0 to 2 differ only in the title. Type 0 shows a fixed label, type 1 a label
        // followed by servicerName, and type 2 servicerName alone. All four types set the same
        // icon.
        if (type == 0){
            if (tv_servicer_job != null) {
                tv_servicer_job.setText("您的客户经理");
            }
            if (iv_servicer_type != null){
                iv_servicer_type.setImageResource(R.mipmap.privatecustomerservice);
            }
        }else if (type == 1){
            if (tv_servicer_job != null) {
                tv_servicer_job.setText("该订单联系人: " + servicerName);
            }
            if (iv_servicer_type != null){
                iv_servicer_type.setImageResource(R.mipmap.privatecustomerservice);
            }
        }else if (type == 2){
            if (tv_servicer_job != null) {
                tv_servicer_job.setText(servicerName);
            }
            if (iv_servicer_type != null){
                iv_servicer_type.setImageResource(R.mipmap.privatecustomerservice);
            }
        }else if (type == 3){
            // Type 3 clears the title, hides the time detail view and puts a fixed message ending
            // in servicerName into the time title.
            if (tv_servicer_job != null) {
                tv_servicer_job.setText("");
            }
            if (iv_servicer_type != null){
                iv_servicer_type.setImageResource(R.mipmap.privatecustomerservice);
            }
            if (contentView != null){
                View timeDetail = contentView.findViewById(R.id.tv_time_detail);
                timeDetail.setVisibility(View.GONE);
                // Reports the same visibility change to the GrowingIO agent after the real call.
                VdsAgent.onSetViewVisibility(timeDetail, View.GONE);
                if (tv_time_title != null) {
                    tv_time_title.setText("您已被禁止参与报价，请联系" + servicerName);
                }
            }
        }

        if (tv_servicer_phone != null){
            // servicerPhone must be non-null at this point, so cus_tel has to be in the arguments
            // whenever the phone view has been found.
            if (servicerPhone .contains("-")){
                tv_servicer_phone.setText(Util.getPhoneStr((servicerPhone )));
            }else {
                tv_servicer_phone.setText(Util.getPhoneStr((servicerPhone )));
            }
        }
    }

    private void initBaseView() {
        rl_close = contentView.findViewById(R.id.rl_close);
        tv_servicer_job = contentView.findViewById(R.id.tv_servicer_job);
        tv_servicer_name = contentView.findViewById(R.id.tv_servicer_name);
        tv_servicer_phone = contentView.findViewById(R.id.tv_servicer_phone);
        iv_servicer_type = contentView.findViewById(R.id.iv_servicer_type);
        tv_time_title = contentView.findViewById(R.id.tv_time_title);
        // Each handler dismisses the dialog and then calls the listener. The listener is called
        // directly, so it must be set through setonClickConfirmListener before the user can tap.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                onClickCallListener.onClose();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btn_onclik = contentView.findViewById(R.id.btn_onclik);
        btn_onclik.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                onClickCallListener.onClickCall();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zg.basebiz.dialog.CustomerServiceDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zg.basebiz.dialog.CustomerServiceDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zg.basebiz.dialog.CustomerServiceDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zg.basebiz.dialog.CustomerServiceDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * onClose follows the close button and onClickCall follows the call button, each after the
     * dialog has been dismissed.
     */
    public interface onClickCallListener {
        void onClose();

        void onClickCall();
    }
}
