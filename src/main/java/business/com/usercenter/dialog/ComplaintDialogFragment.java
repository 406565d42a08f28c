/*
 * Asks for complaint text in a centered dialog with a transparent window background and passes it
 * to an OnClickCallListener. Views are bound in onActivityCreated, after onCreateView has inflated
 * contentView. Cancel dismisses and calls onClose. Confirm trims the text and shows a toast,
 * leaving the dialog open, when the text is empty; otherwise it dismisses and hands the text to
 * onConfrim. The listener is optional, and each callback runs after dismiss has been requested.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
 * Takes no arguments: newInstance only constructs it, and callers attach the listener through
 * setonClickConfirmListener.
 */
@NBSInstrumented
public class ComplaintDialogFragment extends ParentDialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private TextView tv_cancel;
    private TextView tv_confrim;
    private EditText edt_complaint;
    /**
     * Last trimmed text read by the confirm button; it stays empty until confirm is pressed.
     */
    private String complaintStr = "";

    private Context mContext;

    private OnClickCallListener onClickCallListener;

    /**
     * Inflates the complaint layout into contentView and stops taps outside the dialog from
     * closing it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.ComplaintDialogFragment", container);
        getDialog().setCanceledOnTouchOutside(false);
        contentView = inflater.inflate(R.layout.dialog_carroute_complaint, container, false);
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.ComplaintDialogFragment");
        return view;
    }

    public static ComplaintDialogFragment newInstance() {
        ComplaintDialogFragment complaintDialogFragment = new ComplaintDialogFragment();
        return complaintDialogFragment;
    }

    /**
     * The host must be an Activity, since the context is cast and stored as mActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData is empty here, so the only work is wiring the two buttons.
        super.onActivityCreated(savedInstanceState);
        //寻找基础view
        initBaseView();
        //初始化数据
        initData();
    }

    private void initBaseView() {
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_confrim = (TextView) contentView.findViewById(R.id.tv_confrim);
        edt_complaint = (EditText) contentView.findViewById(R.id.edt_complaint);

        // Dismisses and then calls onClose, whether or not anything was typed.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                ComplaintDialogFragment.this.dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onClose();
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
                // Whitespace-only input trims to empty and is rejected with a toast. The dialog
                // stays open, and the tracing exit is still called before returning.
                complaintStr = edt_complaint.getText().toString().trim();
                if (TextUtils.isEmpty(complaintStr)) {
                    ToastUtils.toast("请输入投诉内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ComplaintDialogFragment.this.dismiss();
                if (onClickCallListener != null) {
                    onClickCallListener.onConfrim(complaintStr);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * onClose follows cancel, and onConfrim receives the non-empty trimmed complaint.
     */
    public interface OnClickCallListener {
        void onClose();

        void onConfrim(String complaintStr);
    }

    public void setonClickConfirmListener(OnClickCallListener onClickConfirmListener) {
        this.onClickCallListener = onClickConfirmListener;
    }

    /**
     * After super.onStart has created the dialog window, the window background is made fully
     * transparent with color 0 and the dialog is centered.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.ComplaintDialogFragment");
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.CENTER);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "business.com.usercenter.dialog.ComplaintDialogFragment");
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * The remaining lifecycle overrides only wrap the superclass call with tracing hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.ComplaintDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.ComplaintDialogFragment");
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
