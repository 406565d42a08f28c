/*
 * Shows a two-button modify notice dialog. Its title is the ConfigSetting update-vehicle hint, and
 * its buttons report through OnModifyConfrimListener. As in the dispatch notice, onCreateView
 * inflates the layout, then onActivityCreated binds the widgets and fills the title, in that
 * order. Each button dismisses the dialog whether or not a listener is set. When a listener
 * exists, the re-modify button first calls onCancleCallBack and the sure button first calls
 * onConfirmCallback. Lifecycle overrides wrap each super call in NBSFragmentSession calls keyed by
 * the class name.
 */
package business.com.orderbusiness.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * 修改通知弹窗
 *
 */

@NBSInstrumented
public class ModifyNoticeDialog extends BaseDialogFragment {

    public static final String TAG = "ModifyNoticeDialog";
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private Context mContext;
    private TextView tv_title;
    private Button btn_dispatch_remodify;
    private Button btn_dispatch_sure;
    public void setContext(Context context){
        this.mContext = context;
    }
    /**
     * Takes no arguments, so the callbacks must be set afterwards through
     * setOnModifyConfrimListener.
     */
    public static ModifyNoticeDialog newInstance(){
        ModifyNoticeDialog dialog = new ModifyNoticeDialog();
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end call follows it, bracketing the
        // base class setup.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog",container);
        // attachToRoot is false because the fragment attaches the returned view; contentView is
        // kept for the widget lookups in initBaseView.
        contentView = inflater.inflate(R.layout.dialog_modify_notice, container , false);
        // Outside taps do not close the dialog, while setCancelable(true) later still lets the
        // back key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        View view=contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must come first, because initData writes into tv_title, which is found
        // there.
        initBaseView();
        initData();
    }
    private void initBaseView() {
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        btn_dispatch_remodify = (Button) contentView.findViewById(R.id.btn_dispatch_remodify);
        btn_dispatch_sure = (Button) contentView.findViewById(R.id.btn_dispatch_sure);
        btn_dispatch_remodify.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The cancel callback runs before dismiss, so the listener acts while the dialog
                // is still showing.
                if (onModifyConfrimListener != null) {
                    onModifyConfrimListener.onCancleCallBack();
                   
                }
                // dismiss sits outside the null check, so the dialog closes even when no listener
                // was set.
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
                // The confirm callback also runs before dismiss, and it is skipped only when no
                // listener is set.
                if (onModifyConfrimListener != null) {
                    onModifyConfrimListener.onConfirmCallback();
                   
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
    private void initData(){
        // A new ConfigSetting is created on every bind, so the title shows whatever hint it
        // returns at that moment.
        ConfigSetting configSetting = new ConfigSetting();
        String updateVehicleHint = configSetting.getUpdateVehicleHint();
        // Set as plain text rather than through Html.fromHtml, so the hint gets no colour markup,
        // unlike the dispatch notice title.
        tv_title.setText(updateVehicleHint);

    }

    /**
     * 确定回调
     */
    public interface OnModifyConfrimListener{
        //确定按钮回调
        void onConfirmCallback();

        //取消按钮回调
        void onCancleCallBack();
    }
    /**
     * Null until setOnModifyConfrimListener is called; one listener receives both button
     * callbacks.
     */
    private OnModifyConfrimListener onModifyConfrimListener;
    public void setOnModifyConfrimListener(OnModifyConfrimListener onModifyConfrimListener) {
        this.onModifyConfrimListener = onModifyConfrimListener;
    }

    @Override
    public void onPause() {
        // The pause is reported together with isVisible() before the base class pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        // Begin and end calls wrap super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog");
    }
    @Override
    public void onStart() {
        // Start begin and end calls wrap super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.ModifyNoticeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported before the base class records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser , getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
