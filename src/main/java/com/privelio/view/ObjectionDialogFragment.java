/*
 * Shows a dialog where the user taps one of three reasons, may type a description, and submits
 * both to a listener supplied by the caller. onCreateView inflates and keeps the layout.
 * onActivityCreated then binds the widgets and click handlers and registers a soft-keyboard
 * listener, so the widget fields stay null until that step. objectionType is shared state: the
 * three reason handlers write it and the confirm handler validates and sends it. Most lifecycle
 * overrides also bracket their super call with performance-tracing calls.
 */
package com.privelio.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

@NBSInstrumented
public class ObjectionDialogFragment extends ParentDialogFragment {

    public static final String TAG = "GoodsDetailDialog";

    /**
     * Creates the fragment with an empty argument bundle. Callers must also call
     * setOnClicSubmitListener, because the confirm button acts only when a listener is set.
     */
    public static ObjectionDialogFragment newInStance() {
        ObjectionDialogFragment objectionDialogFragment = new ObjectionDialogFragment();
        Bundle args = new Bundle();
        objectionDialogFragment.setArguments(args);
        return objectionDialogFragment;
    }

    private boolean isSinglePrice = true;

    private EditText et_feedback;
    private TextView ll_reason_first;
    private TextView ll_reason_second;
    private TextView ll_reason_third;
    private LinearLayout ll_close;
    private TextView tv_left_action;
    private TextView tv_right_action;
    private View vw_space;

    /**
     * Reason code "1", "2" or "3", written by the reason buttons. It stays empty until one is
     * tapped, and the confirm handler refuses an empty code.
     */
    private String objectionType = "";
    /**
     * Read from the text box only at confirm time, just before it is passed to the listener.
     */
    private String objectionInfo = "";

    private OnClicSubmitListener onClicConfirmListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for addSoftKeyBoardListener. A context that is not an Activity makes this
        // cast throw ClassCastException.
        mActivity = (Activity) context;
    }

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.privelio.view.ObjectionDialogFragment", container);
        // Inflated without attaching to the container. It is stored in contentView because
        // initBaseView looks up every widget from it later.
        View view = inflater.inflate(R.layout.dialog_objection, container, false);
        contentView = view;
        // Uses getDialog(), so the fragment must be shown as a dialog for this call to work. Taps
        // outside the dialog close it.
        getDialog().setCanceledOnTouchOutside(true);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.privelio.view.ObjectionDialogFragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // Binding must run here, after onCreateView has set contentView, and before initData. The
        // keyboard callbacks that initData registers touch vw_space, which initBaseView assigns.
        initBaseView();
        initData();
    }

    @Override
    protected int setDialogHeight() {
        // Height handed to the parent dialog class: 400 dp converted to pixels for the current
        // screen density.
        return Tools.dp2px(400f);
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    protected void initData() {
        getArguments();
        addSoftKeyBoardListener();
    }

    @Override
    protected void initView(View parent) {
    }


    /**
     * Looks up each widget in contentView and attaches its click handler. Calling it before
     * onCreateView would fail on the null contentView.
     */
    private void initBaseView() {
        et_feedback = contentView.findViewById(R.id.et_feedback);
        ll_close = contentView.findViewById(R.id.ll_close);
        vw_space = contentView.findViewById(R.id.vw_space);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The close control only dismisses. The listener is not told.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_reason_first = contentView.findViewById(R.id.ll_reason_first);
        // Each reason handler stores its code and restyles all three buttons, so only the tapped
        // one gets the highlighted border and text color. Tapping the same button twice leaves the
        // same state.
        ll_reason_first.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Any earlier choice is overwritten, so only the last tapped reason is submitted.
                objectionType = "1";
                ll_reason_first.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_first.setTextColor(0xff4682F5);
                ll_reason_third.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setTextColor(0xffC7C7C7);
                ll_reason_second.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_second.setTextColor(0xffC7C7C7);
                ll_reason_first.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                ll_reason_second.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                // Padding is reset on every tap, likely because setting a background can replace
                // padding. The third button always gets 68 dp side padding and the first two get
                // none, whichever is selected.
                ll_reason_third.setPadding(Tools.dp2px(68f), Tools.dp2px(10f),Tools.dp2px(68f),Tools.dp2px(10f));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ll_reason_second = contentView.findViewById(R.id.ll_reason_second);
        // Same restyling as the first handler, with the second button highlighted and code "2".
        ll_reason_second.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                objectionType = "2";
                ll_reason_first.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_second.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_second.setTextColor(0xff4682F5);
                ll_reason_first.setTextColor(0xffC7C7C7);
                ll_reason_third.setTextColor(0xffC7C7C7);
                ll_reason_first.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                ll_reason_second.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                ll_reason_third.setPadding(Tools.dp2px(68f), Tools.dp2px(10f),Tools.dp2px(68f),Tools.dp2px(10f));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ll_reason_third = contentView.findViewById(R.id.ll_reason_third);
        // Same restyling, with the third button highlighted and code "3". This is the only reason
        // that later requires typed text.
        ll_reason_third.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                objectionType = "3";
                ll_reason_first.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_second.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setTextColor(0xff4682F5);
                ll_reason_first.setTextColor(0xffC7C7C7);
                ll_reason_second.setTextColor(0xffC7C7C7);
                ll_reason_first.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                ll_reason_second.setPadding(0, Tools.dp2px(10f), 0, Tools.dp2px(10f));
                ll_reason_third.setPadding(Tools.dp2px(68f), Tools.dp2px(10f),Tools.dp2px(68f),Tools.dp2px(10f));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_left_action = contentView.findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Like the close control, this dismisses without notifying the listener.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_right_action = contentView.findViewById(R.id.tv_right_action);
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // With no listener set, the tap has no effect and the dialog stays open.
                if (onClicConfirmListener != null) {
                    // Checks run in order: a reason must be chosen first. Only reason "3" also
                    // needs non-empty text, so reasons "1" and "2" may submit an empty
                    // description.
                    if (TextUtils.isEmpty(objectionType)) {
                        ToastUtils.toast("请选择无法提货原因");
                        // Early returns skip the exit call at the end of onClick, so each one
                        // closes the click-instrumentation scope itself.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    if (objectionType.equals("3")) {
                        if(TextUtils.isEmpty(et_feedback.getText().toString())){
                            ToastUtils.toast("请描述具体的问题");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }

                    // Example: reason "2" with a blank box submits ("2", ""). Reason "3" with
                    // "damaged" submits ("3", "damaged"). Text typed for reasons 1 or 2 is still
                    // sent.
                    objectionInfo = et_feedback.getText().toString();

                    // Dismiss is requested before the callback runs, so the listener cannot keep
                    // the dialog open by failing or returning early.
                    dismiss();
                    onClicConfirmListener.OnClickSubmit(objectionType, objectionInfo);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void addSoftKeyBoardListener() {
        // Shows the spacer view when the keyboard opens and hides it when it closes, each after a
        // 200 ms delay. The height argument is ignored. new Handler() binds to the calling
        // thread's looper, which is the main thread here because this runs from onActivityCreated.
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
     * Receives the reason code and the description text once confirm passes validation.
     */
    public interface OnClicSubmitListener {
        void OnClickSubmit(String type, String desc);
    }

    @Override
    public void onPause() {
        // Reports the pause to the tracing session before the normal pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces any earlier listener. It must be set before the user taps confirm, or that tap is
     * ignored.
     */
    public void setOnClicSubmitListener(OnClicSubmitListener onClicConfirmListener) {
        this.onClicConfirmListener = onClicConfirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing start and end calls sit on either side of the super call. onResume and onStart
        // repeat this pattern, so super must stay between each pair.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.privelio.view.ObjectionDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.privelio.view.ObjectionDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.privelio.view.ObjectionDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.privelio.view.ObjectionDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards visibility changes to the tracing session before the standard handling.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public NBSTraceUnit _nbs_trace;
}
