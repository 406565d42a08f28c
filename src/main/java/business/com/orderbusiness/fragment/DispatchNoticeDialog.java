/*
 * Shows a one-button dispatch notice dialog. Its title and body text come from ConfigSetting
 * hints, and its confirm button reports back through OnConfirmListener. onCreateView inflates the
 * layout, then onActivityCreated looks up the widgets, wires the button and fills the text, so
 * contentView must exist before either step runs. Callers take an instance from newInstance and
 * set a listener before the user taps confirm. The other lifecycle overrides bracket each super
 * call with NBSFragmentSession or NBSTraceEngine calls keyed by the class name.
 */
package business.com.orderbusiness.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
 * @ClassName DispatchNoticeDialog
 * @Description 派车提示弹窗
 */

@NBSInstrumented
public class DispatchNoticeDialog extends BaseDialogFragment {

    public static final String TAG = "DispatchNoticeDialog";
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private Context mContext;
    private TextView tv_title;
    private TextView tv_content;
    private Button btn_sure;
    public void setContext(Context context){
        this.mContext = context;
    }
    /**
     * Takes no arguments and puts nothing in a Bundle, so any confirm behaviour must be set on the
     * returned instance through setOnConfirmListener.
     */
    public static DispatchNoticeDialog newInstance(){
        DispatchNoticeDialog dialog = new DispatchNoticeDialog();
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end call follows it, so the recorded
        // span covers the base class setup.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog",container);
        // attachToRoot is false because the fragment attaches the returned view itself;
        // contentView is kept so initBaseView can look up widgets later.
        contentView = inflater.inflate(R.layout.dialog_dispatch_notice, container , false);
        // Taps outside the window do not close the dialog, while setCancelable(true) in
        // onActivityCreated still lets the back key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        View view=contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must run first, because initData writes into the tv_title and tv_content
        // fields it assigns.
        initBaseView();
        initData();
    }
    private void initBaseView() {
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // With no listener set, a click only passes through the tracking calls and the
                // dialog stays open; with one, the callback runs first and then the dialog is
                // dismissed.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirmCallback();
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    private void initData(){

        ConfigSetting configSetting = new ConfigSetting();
        String assignVehiclePart1Hint = configSetting.getAssignVehiclePart1Hint();
        String assignVehiclePart2Hint = configSetting.getAssignVehiclePart2Hint();
        //标题提示字符串处理
        String assignVehicleRedHint = configSetting.getAssignVehicleRedHint().trim();
        try {
            // Part one is shown in near-black and the red hint in red; for example part one "A"
            // and red hint "B" give <font color=#030303>A</font><font color=#F13535> B </font>.
            tv_title.setText(Html.fromHtml("<font color=#030303>" + assignVehiclePart1Hint + "</font>" + "<font color=#F13535> " + assignVehicleRedHint + " </font>"));
            // The body holds only part two, in the same near-black colour as the title's first
            // part.
            tv_content.setText(Html.fromHtml("<font color=#030303>" + assignVehiclePart2Hint + "</font>"));
        }catch (Exception e){

        }



    }

    /**
     * 确定回调
     */
    public interface OnConfirmListener{
        void onConfirmCallback();
    }
    /**
     * Null until setOnConfirmListener is called, and while null the confirm button neither calls
     * back nor dismisses.
     */
    private OnConfirmListener mOnConfirmListener;
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void onPause() {
        // The pause is reported together with isVisible() before the base class pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        // Begin and end calls wrap super.onResume so the resume work falls between them.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog");
    }
    @Override
    public void onStart() {
        // Same begin/end bracketing as onResume, applied to super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "business.com.orderbusiness.fragment.DispatchNoticeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported before the base class records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser , getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
