/*
 * Shows a one-button notice dialog whose text comes from configured hint strings. onCreateView
 * inflates the layout into contentView, and onActivityCreated, which runs after it, looks up the
 * views and fills them, so the view fields stay null until then. The title joins two hints with
 * HTML font tags and the body shows a third hint. The button reports to the listener the host sets
 * through setOnConfirmListener, and the lifecycle overrides place tracing hooks around each
 * framework call.
 */
package com.privelio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

/**
 * 派遣分配系统提示
 */
@NBSInstrumented
public class DispatchNoticeDialog extends BaseDialogFragment {
    public static final String TAG = "DispatchNoticeDialog";
    public NBSTraceUnit _nbs_trace;


    private TextView tv_title;
    private TextView tv_content;
    private Button btn_sure;

    private View contentView;
    private OnConfirmListener mOnConfirmListener;


    private Context mContext;
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Takes no arguments, so the host sets the listener on the returned instance before the button
     * can be used.
     */
    public static DispatchNoticeDialog newInstance() {
        DispatchNoticeDialog fragment = new DispatchNoticeDialog();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create span ends after it, so the span
        // covers the framework's work; the other lifecycle overrides follow the same before and
        // after pattern.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.privelio.fragment.DispatchNoticeDialog", container);
        this.contentView = inflater.inflate(R.layout.dialog_dispatch_notice, container, false);
        // The dialog object already exists when onCreateView runs, so it can be configured here;
        // touches outside the window do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.privelio.fragment.DispatchNoticeDialog");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back key can still cancel the dialog, and that path calls no listener.
        this.setCancelable(true);
        // initBaseView must run first, because initData writes into the views it looks up.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title = (TextView) this.contentView.findViewById(R.id.tv_title);
        tv_content = (TextView) this.contentView.findViewById(R.id.tv_content);
        btn_sure = (Button) this.contentView.findViewById(R.id.btn_sure);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // With no listener set, a tap neither calls back nor dismisses, so the dialog
                // stays open; with a listener, the callback runs while the dialog is still
                // showing.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirmCallback();
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {

        ConfigSetting configSetting = new ConfigSetting();
        String assignVehiclePart1Hint = configSetting.getAssignVehiclePart1Hint();
        String part2 = configSetting.getAssignVehiclePart2Hint();
        // Whitespace is trimmed because the font tag below already puts one space on each side of
        // the red hint.
        String redhint = configSetting.getAssignVehicleRedHint().trim();
        //设置成一个固定的某颜色的
        try {
            // Hints go into the markup as they are, so any tags inside them are rendered as HTML;
            // for part 1 "A" and red hint "B" the title markup is <font
            // color=#030303>A</font><font color=#F13535> B </font>. Any exception here is
            // swallowed, which leaves the views with their inflated text.
            tv_title.setText(Html.fromHtml("<font color=#030303>" + assignVehiclePart1Hint + "</font>" + "" +
                    "<font color=#F13535> " + redhint + " </font>"));
            tv_content.setText(Html.fromHtml("<font color=#030303>" + part2 + "</font>"));
        }catch (Exception e){

        }

    }

    /**
     * The host implements this to learn that the button was tapped; it is called before dismiss.
     */
    public interface OnConfirmListener {
        void onConfirmCallback();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.privelio.fragment.DispatchNoticeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.privelio.fragment.DispatchNoticeDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.privelio.fragment.DispatchNoticeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.privelio.fragment.DispatchNoticeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag reaches the session hook before the base class records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
