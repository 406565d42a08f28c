/*
 * Shows a single-button notice that reuses the dialog_delete layout, hides its cancel button, and
 * fills the message and the confirm button's text from arguments set by newInstance. Pressing the
 * remaining button calls the optional ClickListener, then dismisses. onActivityCreated binds the
 * views before initData writes to them, and the lifecycle overrides report to NBSFragmentSession
 * around the superclass calls.
 */
package business.com.usercenter.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.dialog.core.BaseDialogFragment;

/**
 * 我的消息 - 单按钮提示dialog
 */
@NBSInstrumented
public class MyNoticeDialogFragment extends BaseDialogFragment {
    public static final String TAG = MyNoticeDialogFragment.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private TextView tv_title;
    private Button btn_cancle;
    private Button btn_sure;
    /**
     * Empty by default; initData overwrites these from the arguments, possibly with null.
     */
    private String content = "";
    private String rightBtn = "";

    /**
     * 创建实例
     */
    public static MyNoticeDialogFragment newInstance(String content,String rightBtn) {
        MyNoticeDialogFragment fragment = new MyNoticeDialogFragment();
        Bundle bundle = new Bundle();
        // Null or empty values leave the layout's own text, since initData skips them.
        bundle.putString("content",content);
        bundle.putString("rightBtn",rightBtn);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.MyNoticeDialogFragment", container);
        // This is the same layout as the two-button delete dialog. btn_cancle still exists in it,
        // and initData hides it.
        contentView = inflater.inflate(R.layout.dialog_delete, container, false);
        // getDialog() must return a dialog here; taps outside it will not close it.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.MyNoticeDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cancelling stays possible by other means, such as the back key, though outside taps were
        // disabled in onCreateView; neither path calls the listener.
        setCancelable(true);
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title  = contentView.findViewById(R.id.tv_title);
        btn_cancle = contentView.findViewById(R.id.btn_cancle);
        btn_sure = contentView.findViewById(R.id.btn_sure);
        // Only btn_sure gets a handler; btn_cancle is looked up just so initData can hide it.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The listener runs before dismiss(), while the dialog is still attached; with no
                // listener the press only closes it.
                if(clickListener!=null){
                    clickListener.onConfirmCallback();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        // Hidden before the arguments are read, so it is gone whatever they hold; the change is
        // also reported to VdsAgent.
        btn_cancle.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_cancle, View.GONE);
        if(getArguments()!=null){
            content = getArguments().getString("content");
            rightBtn = getArguments().getString("rightBtn");
        }
        if(!TextUtils.isEmpty(content)){
            tv_title.setText(content);
        }
        if(!TextUtils.isEmpty(rightBtn)){
            btn_sure.setText(rightBtn);
        }
    }



    /**
     * Held only by this instance, not in the arguments; set it through setOnClickListener after
     * newInstance and before the button can be pressed.
     */
    private ClickListener clickListener;

    public interface ClickListener{
        void onConfirmCallback();
    }

    public void setOnClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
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
    public void onPause() {
        // Reports the pause, together with the current visibility, before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end reports bracket super.onResume(), matching how onStart brackets
        // super.onStart().
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.MyNoticeDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.MyNoticeDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.MyNoticeDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "business.com.usercenter.dialog.MyNoticeDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the hint to the session tracker before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
