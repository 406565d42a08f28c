/*
 * Shows a dialog with a service contact's phone number and two buttons, close and call. Each
 * button dismisses the dialog and then reports the action to a caller-supplied listener.
 * onCreateView inflates the layout and turns off cancel on outside touch. onActivityCreated then
 * looks up the views, wires the click handlers and reads "type", "cus_name" and "cus_tel" from the
 * arguments, so the arguments must be set before the dialog is shown. The listener must be set
 * through setonClickConfirmListener before either button is tapped. Each lifecycle override wraps
 * its superclass call with performance-tracing hooks.
 */
package business.com.balancebusiness.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.basebiz.utils.Util;

@NBSInstrumented
public class CustomerYiyiDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CustomerServiceDialogFragment";
    private View contentView;
    private ImageView iv_servicer_type;
    private TextView tv_servicer_job, tv_servicer_name, tv_servicer_phone;
    private RelativeLayout rl_close;
    private LinearLayout btn_onclik;
    /**
     * Called by both click handlers, always after dismiss().
     */
    private onClickCallListener onClickCallListener;
    private Context mContext;

    public void setonClickConfirmListener(CustomerYiyiDialogFragment.onClickCallListener listener) {
        this.onClickCallListener = listener;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * Filled by initData from the fragment arguments. servicerPhone is the value that
     * setServicerInfo formats and shows.
     */
    private String servicerName = "", servicerPhone = "";
    private int type;


    /**
     * The returned fragment has no arguments, so the caller must attach a Bundle with setArguments
     * before showing it for initData to read.
     */
    public static CustomerYiyiDialogFragment newInstance(final String text) {
        final CustomerYiyiDialogFragment fragment = new CustomerYiyiDialogFragment();
        return fragment;
    }

    public NBSTraceUnit _nbs_trace;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment", container);
        // attachToRoot is false because the dialog fragment places the returned view itself.
        contentView = inflater.inflate(R.layout.dialog_customer_yiyi, container, false);
        // Only outside taps are blocked. Because onActivityCreated calls setCancelable(true), the
        // back key can still close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must run before initData, because setServicerInfo writes to
        // tv_servicer_phone and silently does nothing while that field is null.
        initBaseView();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getInt yields 0 when "type" is absent, and the name falls back to an empty string.
        // "cus_tel" is read with no default.
        type = bundle.getInt("type");
        servicerName = bundle.getString("cus_name", "");
        servicerPhone = bundle.getString("cus_tel");
        setServicerInfo();
    }


    public void setServicerInfo() {
        // The null check makes this a no-op until initBaseView has looked up the phone view.
        if (tv_servicer_phone != null) {
            if (servicerPhone.contains("-")) {
                // Joins the first two hyphen-separated pieces, so "0571-88881234" becomes
                // "057188881234" before Util.getPhoneStr formats it.
                servicerPhone = servicerPhone.split("-")[0] + servicerPhone.split("-")[1];
            }
            tv_servicer_phone.setText(Util.getPhoneStr(servicerPhone));
        }
    }


    private void initBaseView() {
        rl_close = contentView.findViewById(R.id.rl_close);
        tv_servicer_job = contentView.findViewById(R.id.tv_servicer_job);
        tv_servicer_name = contentView.findViewById(R.id.tv_servicer_name);
        tv_servicer_phone = contentView.findViewById(R.id.tv_servicer_phone);
        iv_servicer_type = contentView.findViewById(R.id.iv_servicer_type);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Dismisses first, so the listener's onClose runs while the dialog is already
                // closing.
                dismiss();
                onClickCallListener.onClose();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btn_onclik = contentView.findViewById(R.id.btn_onclik);
        btn_onclik.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                // The call action follows the same order: dismiss, then notify the listener.
                onClickCallListener.onClickCall();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }




    @Override
    public void onPause() {
        // The tracing hook records the pause and the current visibility before the superclass
        // handles it.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation step is timed.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "business.com.balancebusiness.dialog.CustomerYiyiDialogFragment");
    }

    /**
     * Implemented by the host to react to the two buttons. The dialog itself only dismisses and
     * forwards.
     */
    public interface onClickCallListener {

        void onClickCall();//确定，拨打电话

        void onClose();//关闭
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported to the tracing session before the superclass applies
        // it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
