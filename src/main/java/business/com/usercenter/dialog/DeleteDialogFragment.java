/*
 * Shows a two-button confirmation dialog whose message and button texts come from the arguments
 * bundle that newInstance fills. onCreateView inflates the view. onActivityCreated then binds the
 * buttons and copies the arguments into them, in that order because initData writes to views that
 * initBaseView looks up. A caller-supplied ClickListener learns which button was pressed before
 * the dialog dismisses itself. The other lifecycle overrides wrap the superclass calls in
 * NBSFragmentSession and NBSTraceEngine begin/end reports.
 */
package business.com.usercenter.dialog;

import android.content.Context;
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
 * 是否确定删除弹窗
 */
@NBSInstrumented
public class DeleteDialogFragment extends BaseDialogFragment {
    /**
     * Simple class name, a fixed string callers can pass as the fragment tag.
     */
    public static final String TAG = DeleteDialogFragment.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private TextView tv_title;
    private Button btn_cancle;
    private Button btn_sure;
    private Context mContext;
    /**
     * Empty by default; initData overwrites these with whatever the arguments hold, which may be
     * null.
     */
    private String content = "";
    private String leftBtn = "";
    private String rightBtn = "";

    /**
     * 创建实例
     */
    public static DeleteDialogFragment newInstance(String content,String leftBtn,String rightBtn) {
        DeleteDialogFragment fragment = new DeleteDialogFragment();
        // The values go into the arguments bundle, not fields, so they are kept when the framework
        // re-creates the fragment. Any of them may be null, and initData then keeps the layout's
        // own text.
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        bundle.putString("leftBtn",leftBtn);
        bundle.putString("rightBtn",rightBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and its end is reported after it, so the measured
        // span covers the superclass's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.DeleteDialogFragment", container);
        // Inflated without attaching to container; the returned view becomes the dialog's content.
        contentView = inflater.inflate(R.layout.dialog_delete, container, false);
        // getDialog() must return a dialog here, so the fragment has to be shown as one. Outside
        // taps are blocked from now on, while onActivityCreated still enables other cancelling
        // such as the back key.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.DeleteDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // onActivityCreated runs after onCreateView, so contentView is already set. initBaseView
        // must precede initData because initData writes into the views it looks up.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title  = contentView.findViewById(R.id.tv_title);
        btn_cancle = contentView.findViewById(R.id.btn_cancle);
        btn_sure = contentView.findViewById(R.id.btn_sure);
        // onCancleCallBack fires only when this button is pressed. Cancelling with the back key
        // dismisses without reaching the listener, since only these click handlers read the
        // private field.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The listener runs before dismiss(), while the dialog is still attached; with no
                // listener the press just closes the dialog.
                if(clickListener!=null){
                    clickListener.onCancleCallBack();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if(clickListener!=null){
                    clickListener.onConfirmCallback();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * getString returns null for a key that was never put, and TextUtils.isEmpty treats null and
     * "" alike. For example, newInstance("Delete this?", null, "OK") sets the title and the
     * confirm text but leaves the cancel button with its layout text.
     */
    private void initData() {
        if(getArguments()!=null){
            content = getArguments().getString("content");
            leftBtn = getArguments().getString("leftBtn");
            rightBtn = getArguments().getString("rightBtn");
        }
        if(!TextUtils.isEmpty(content)){
            tv_title.setText(content);
        }
        if(!TextUtils.isEmpty(leftBtn)){
            btn_cancle.setText(leftBtn);
        }
        if(!TextUtils.isEmpty(rightBtn)){
            btn_sure.setText(rightBtn);
        }

    }


    /**
     * Held only by this instance, not in the arguments; set it through setOnClickListener after
     * newInstance and before the user can press a button.
     */
    private ClickListener clickListener;

    public interface ClickListener{
        void onCancleCallBack();
        void onConfirmCallback();
    }

    public void setOnClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onPause() {
        // Reports the pause, together with whether the fragment is currently visible, before the
        // superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end reports bracket super.onResume(), as onStart and onCreateView do with
        // their own work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.DeleteDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.DeleteDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.DeleteDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "business.com.usercenter.dialog.DeleteDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the hint to the session tracker before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
