/*
 * Shows a two-button prompt whose message is the configured update-vehicle hint, and lets the host
 * react to either button. onCreateView inflates the layout, then onActivityCreated looks up and
 * wires the views and sets the hint. Each button calls its own method on the listener set through
 * setOnModifyConfrimListener and then always dismisses the dialog. The lifecycle overrides wrap
 * the framework calls in tracing hooks in the same way DispatchNoticeDialog does.
 */
package com.privelio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.dialog.core.BaseDialogFragment;

@NBSInstrumented
public class ModifyNoticeDialog extends BaseDialogFragment {
    public static final String TAG = "ModifyNoticeDialog";
    public NBSTraceUnit _nbs_trace;

    private View contentView;
    private TextView tv_title;
    private Button btn_dispatch_sure;
    private Button btn_dispatch_remodify;
    private OnModifyConfrimListener onModifyConfrimListener;
    private Context mContext;
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Takes no arguments; the listener is set on the returned instance by the host before either
     * button is tapped.
     */
    public static ModifyNoticeDialog newInstance() {
        ModifyNoticeDialog fragment = new ModifyNoticeDialog();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and the create span closes after it, so the
        // framework's work falls inside the measured span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.privelio.fragment.ModifyNoticeDialog", container);
        this.contentView = inflater.inflate(R.layout.dialog_modify_notice, container, false);
        // Outside touches are ignored, but setCancelable(true) in onActivityCreated lets the back
        // key cancel, and that cancel calls neither listener method.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.privelio.fragment.ModifyNoticeDialog");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCancelable(true);
        // initBaseView must come first: initData writes into tv_title, which is looked up there.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title = (TextView) this.contentView.findViewById(R.id.tv_title);
        btn_dispatch_remodify = (Button) this.contentView.findViewById(R.id.btn_dispatch_remodify);
        btn_dispatch_sure = (Button) this.contentView.findViewById(R.id.btn_dispatch_sure);

        btn_dispatch_remodify.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The re-modify button maps to onCancleCallBack; unlike DispatchNoticeDialog, it
                // dismisses even when no listener is set, and the callback runs while the dialog
                // is still shown.
                if (onModifyConfrimListener != null){
                    onModifyConfrimListener.onCancleCallBack();

                }

                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btn_dispatch_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The confirm button maps to onConfirmCallback, which likewise runs before the
                // dismiss that always follows.
                if (onModifyConfrimListener!= null){
                    onModifyConfrimListener.onConfirmCallback();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        ConfigSetting configSetting = new ConfigSetting();
        String updateVehicleHint = configSetting.getUpdateVehicleHint();
        // Set as plain text with no HTML wrapping, so any tags in the hint appear literally.
        tv_title.setText(updateVehicleHint);
    }



    /**
     * onConfirmCallback comes only from btn_dispatch_sure and onCancleCallBack only from
     * btn_dispatch_remodify; any other dismissal triggers neither.
     */
    public interface OnModifyConfrimListener {
        void onConfirmCallback();
        void onCancleCallBack();
    }

    public void setOnModifyConfrimListener(OnModifyConfrimListener onModifyConfrimListener) {
        this.onModifyConfrimListener = onModifyConfrimListener;
    }

    @Override
    public void onPause() {
        // Reports the pause, with the current visibility, before the framework pauses the
        // fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.privelio.fragment.ModifyNoticeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.privelio.fragment.ModifyNoticeDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.privelio.fragment.ModifyNoticeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.privelio.fragment.ModifyNoticeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag reaches the session hook before the base class stores it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
