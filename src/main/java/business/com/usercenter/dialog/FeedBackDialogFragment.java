/*
 * Shows a feedback input dialog whose layout variant is chosen by an int type passed through
 * newInstance. Type 1 shows one bottom bar and hides the other plus a divider; any other value
 * does the reverse. Text views and buttons both get close and confirm handlers. Confirm reads the
 * trimmed input, refuses empty text with a toast, and otherwise dismisses and hands the text to
 * the OnClickCallListener. onActivityCreated binds listeners before initData applies the type, and
 * onStart makes the window transparent and centred after super.onStart.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.common.util.ToastUtils;

/**
 * Extends ParentDialogFragment rather than BaseDialogFragment and overrides its initData hook,
 * which onActivityCreated here calls after the views are bound.
 */
@NBSInstrumented
public class FeedBackDialogFragment extends ParentDialogFragment {
    public static final String TAG = FeedBackDialogFragment.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private TextView tv_cancel;
    private TextView tv_confrim;
    private EditText edt_feedBack;
    private Button btn_cancel;
    private Button btn_confirm;
    /**
     * Holds the last trimmed input read by a confirm handler; this is the text the listener
     * receives.
     */
    private String feedBackStr = "";
    /**
     * Stays 0 unless the arguments say otherwise; only the value 1 selects the alternative layout
     * in initData.
     */
    private int type = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.FeedBackDialogFragment", container);
        // getDialog() must return a dialog here, so the fragment has to be shown as one; from now
        // on, taps outside it never close it.
        getDialog().setCanceledOnTouchOutside(false);
        contentView = inflater.inflate(R.layout.dialog_feed_back, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.FeedBackDialogFragment");
        return contentView;
    }

    public static FeedBackDialogFragment newInstance(int type) {
        FeedBackDialogFragment feedBackDialogFragment = new FeedBackDialogFragment();
        Bundle bundle = new Bundle();
        // Only the type travels in the arguments; without them initData keeps type 0.
        bundle.putInt("type", type);
        feedBackDialogFragment.setArguments(bundle);
        return feedBackDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity and kept in the inherited mActivity field, so this
        // fragment must be attached to an Activity, not to some other Context.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and its end is reported after it, bracketing the
        // superclass's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initBaseView must run first, because initData sets the hint on edt_feedBack, which
        // initBaseView looks up.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_confrim = contentView.findViewById(R.id.tv_confrim);
        edt_feedBack = contentView.findViewById(R.id.edt_feedBack);
        btn_cancel = contentView.findViewById(R.id.btn_cancel);
        btn_confirm = contentView.findViewById(R.id.btn_confirm);
        // btn_cancel and tv_cancel behave the same way, and so do btn_confirm and tv_confrim, so
        // whichever bottom bar initData shows acts alike.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Unlike the other dialogs in this package, dismiss() runs before the callback
                // here. A listener set through setonClickConfirmListener is called on close and
                // confirm; without one, the dialog only closes.
                dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onClose();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onClose();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Trimming turns input of only spaces, such as "   ", into "", which is refused
                // like empty input.
                feedBackStr = edt_feedBack.getText().toString().trim();
                if(TextUtils.isEmpty(feedBackStr)){
                    ToastUtils.toast("请输入反馈内容");
                    // The exit report is made before the early return so every enter report has a
                    // matching exit; the dialog stays open for the user to keep typing.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // After dismiss(), the listener receives the trimmed text, which is never empty at
                // this point.
                dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onConfrim(feedBackStr);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Same validation as btn_confirm: whitespace-only input shows the toast and keeps
                // the dialog open.
                feedBackStr = edt_feedBack.getText().toString().trim();
                if(TextUtils.isEmpty(feedBackStr)){
                    ToastUtils.toast("请输入反馈内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onConfrim(feedBackStr);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Private, so only the click handlers above call it; any other way of closing the dialog calls
     * neither method.
     */
    private OnClickCallListener onClickCallListener;

    public interface OnClickCallListener {
        void onConfrim(String feedBack);
        void onClose();
    }

    public void setContext() {

    }

    /**
     * Replaces any earlier listener. With null, close only dismisses, and confirm still checks for
     * empty text before dismissing.
     */
    public void setonClickConfirmListener(OnClickCallListener onClickCallListener) {
        this.onClickCallListener = onClickCallListener;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.FeedBackDialogFragment");
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is styled after super.onStart(), by which point the dialog exists. Its
        // default background is replaced with a transparent one, and its gravity is set to the
        // screen centre.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);

        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "business.com.usercenter.dialog.FeedBackDialogFragment");
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected void initData() {
        // Without arguments, type keeps 0 and the default branch runs.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Type 1 hides ll_bottom1 and the vw_line divider, shows ll_bottom2 and sets its own hint.
        // Each visibility change is also reported through VdsAgent.onSetViewVisibility.
        if (type == 1) {
            View bottom1 = contentView.findViewById(R.id.ll_bottom1);
            bottom1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottom1, View.GONE);
            View line = contentView.findViewById(R.id.vw_line);
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
            View bottom2 = contentView.findViewById(R.id.ll_bottom2);
            bottom2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottom2, View.VISIBLE);
            edt_feedBack.setHint("请输入希望申请的精品线路，最多字数200");
        } else {
            View bottom1 = contentView.findViewById(R.id.ll_bottom1);
            bottom1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottom1, View.VISIBLE);
            View bottom2 = contentView.findViewById(R.id.ll_bottom2);
            bottom2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottom2, View.GONE);
            View line = contentView.findViewById(R.id.vw_line);
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
            edt_feedBack.setHint("请输入反馈内容, 最多200字");
        }
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    public void onPause() {
        // Reports the pause, together with the current visibility, before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end reports bracket super.onResume(), as onStart and onCreateView do with
        // their own work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.FeedBackDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.FeedBackDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the hint to the session tracker before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
