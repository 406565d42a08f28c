/*
 * Shows a notice dialog whose message comes from the "content" argument and reports which of its
 * two buttons was pressed through a NoticeListener. newInstance packs the text into the arguments
 * bundle. onCreateView inflates the layout and stops touches outside the window from closing the
 * dialog. onActivityCreated then finds the views, wires the buttons and copies the text into
 * tv_title, in that order. Each button calls the listener, if one is set, and then dismisses; the
 * remaining lifecycle overrides only wrap the superclass call with NBS session calls.
 */
package com.zg.basebiz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

@NBSInstrumented
public class NoticeDialogFragment extends BaseDialogFragment {

    public static final String TAG = NoticeDialogFragment.class.getSimpleName();

    public NBSTraceUnit _nbs_trace;

    private Context mContext;

    private Activity mActivity;

    private View contentView;

    private String mContent;

    private TextView tv_title;

    private Button btn_cancle;

    private Button btn_sure;

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * The text travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment; initData reads it back under the same "content" key.
     */
    public static NoticeDialogFragment newInstance(String content) {
        NoticeDialogFragment newsDialogFragment = new NoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        newsDialogFragment.setArguments(bundle);
        return newsDialogFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws a ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_notice_new, container, false);
        Dialog dialog = this.getDialog();
        // Only touches outside are blocked; the back key can still cancel, because
        // onActivityCreated calls setCancelable(true).
        dialog.setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView has to run before initData, since initData writes into tv_title, which is
        // only assigned there.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title = contentView.findViewById(R.id.tv_title);
        btn_cancle = contentView.findViewById(R.id.btn_cancle);
        btn_sure = contentView.findViewById(R.id.btn_sure);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The listener is optional; with none set the button only closes the dialog.
                if (unBindListener != null) {
                    unBindListener.onCancleCallBack();
                }
                // Dismissing after the callback lets the listener run while the dialog is still
                // showing.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //确定
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (unBindListener != null) {
                    unBindListener.onConfirmCallback();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    private void initData() {
        // With no arguments, or a null or empty text, the title keeps whatever text the layout
        // defines.
        if (getArguments() != null) {
            mContent = getArguments().getString("content");
        }
        if (!TextUtils.isEmpty(mContent)) {
            tv_title.setText(mContent);
        }
    }

    /**
     * A plain field that is not kept in the arguments, so a fragment recreated by the system has
     * no listener until setOnNoticeListener is called again.
     */
    private NoticeListener unBindListener;
    public void setOnNoticeListener(NoticeListener mUnBindListener) {
        unBindListener = mUnBindListener;
    }
    /**
     * In the code here these callbacks are reached only through the two buttons, not through the
     * back key.
     */
    public interface NoticeListener {

        void onCancleCallBack();

        void onConfirmCallback();
    }


    /**
     * onPause, onResume, onStart and setUserVisibleHint only surround the superclass call with NBS
     * session calls and change no state of this dialog.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.zg.basebiz.dialog.NoticeDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


}
