/*
 * Shows a modal confirmation dialog whose title is one of several hint texts from ConfigSetting,
 * chosen by a numeric type and the stored user role, with cancel and confirm buttons. Callers
 * create it through newInstance, which stores the type in the fragment arguments, and may register
 * an UnBindListener before the user taps a button. onCreateView inflates the view, and
 * onActivityCreated then binds the views and fills the title, so both steps need contentView to
 * exist already. Each button press calls the matching listener method, if one is set, and then
 * dismisses the dialog.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.common.util.StringUtils;

@NBSInstrumented
public class UnBindDialogFragment extends BaseDialogFragment {

    public static final String TAG = "UnBindDialogFragment";

    public NBSTraceUnit _nbs_trace;

    private View contentView;
    private TextView tv_title;
    private Button btn_cancle;
    private Button btn_sure;

    private Context mContext;
    private Activity mActivity;

    private UnBindListener unBindListener;

    /**
     * Falls back to 1 when the dialog has no arguments, so a fragment built without newInstance
     * shows the admin-account hint.
     */
    private int type=1;

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Stores the type in the arguments bundle under the "type" key, which initData reads back. A
     * type other than 1, 2 or 3 leaves the title with the layout's own text.
     */
    public static UnBindDialogFragment newInstance(int type) {
        UnBindDialogFragment dialogFragment = new UnBindDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment((getClass().getName()));
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd((getClass().getName()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_unbind, container, false);
        // Touching outside the dialog does not close it, though setCancelable(true) later still
        // lets the back key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must run before initData, because initData writes into tv_title, which
        // stays null until initBaseView looks it up.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        btn_cancle = (Button) contentView.findViewById(R.id.btn_cancle);
        btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        // The listener is optional, and the dialog is dismissed whether or not one is registered.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (unBindListener != null) {
                    unBindListener.onCancleCallBack();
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
                if (unBindListener != null) {
                    unBindListener.onConfirmCallback();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Example: with type 2 and stored role "2" the title becomes the entrust-account hint, while
     * role "1" or a blank role gives the carrier-account hint. If arguments exist but hold no
     * "type" key, getInt returns 0 and no title text is set.
     */
    private void initData() {
        if(getArguments() != null){
            type = getArguments().getInt("type");
        }
        String role = (String) SharedPreferencesHelper.get("userRoleType","");
        String string;
        //角色用户为承运人
        if(role.equals("1") || StringUtils.isBlankStrict(role)){
            string = new ConfigSetting().getRemoveCarrierAccountHint();
        } else {
            string = new ConfigSetting().getRemoveEntrustAccountHint();
        }
        if(type == 1){
            tv_title.setText(new ConfigSetting().getRemoveAdminAccountHint());
        } else if(type == 2){
            tv_title.setText(string);
        } else if(type == 3){
            tv_title.setText(new ConfigSetting().getRemoveDriverAccountHint());
        }
    }

    public void setOnUnBindListener(UnBindListener listener) {
        unBindListener = listener;
    }

    /**
     * Receives one call per button press, made before the dialog dismisses itself.
     */
    public interface UnBindListener {

        void onConfirmCallback();

        void onCancleCallBack();
    }

    /**
     * The lifecycle overrides below only wrap the superclass call with performance-session
     * callbacks and add no dialog behaviour.
     */
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause((getClass().getName()), isVisible());
        super.onPause();
    }

    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment");
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd((getClass().getName()), "business.com.usercenter.dialog.UnBindDialogFragment");
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, (getClass().getName()));
        super.setUserVisibleHint(isVisibleToUser);
    }
}
