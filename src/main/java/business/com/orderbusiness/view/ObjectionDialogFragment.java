/*
 * Shows a dialog in which the user picks one of three objection reasons, may type feedback, and
 * submits both to a listener set by the caller. onCreateView inflates the layout into contentView.
 * onActivityCreated then wires the views and a soft-keyboard listener, so the layout must exist
 * before those steps run. A reason click sets objectionType to "1", "2" or "3" and restyles the
 * three reason views. The confirm action checks that choice before handing type and text to the
 * OnClicSubmitListener. The lifecycle overrides wrap their super calls in NBS tracing session
 * calls.
 */
package business.com.orderbusiness.view;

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
    public NBSTraceUnit _nbs_trace;
    private View contentView;//弹框Contentview


    private LinearLayout ll_close,ll_switch,ll_fixed_price;

    private EditText et_feedback;
    private TextView tv_num,tv_right_action,tv_pricetype_actions,tv_price_type,tv_left_action,ll_reason_first,ll_reason_second,ll_reason_third;
    private EditText edt_single_price;
    private View vw_space;
    private Context mContext;
    private boolean isSinglePrice=true;
    /**
     * objectionType stays empty until a reason is clicked, and an empty value blocks submission.
     */
    private String objectionType="",objectionInfo="";

    /**
     * The Bundle is empty; the caller supplies the submit callback through setOnClicSubmitListener
     * instead of arguments.
     */
    public static ObjectionDialogFragment newInStance() {
        ObjectionDialogFragment fragment = new ObjectionDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    public void setContext(Context context){
        this.mContext=context;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. mActivity is later handed to
        // SoftKeyBoardListener, so it must be set before onActivityCreated runs.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment", container);
        contentView = inflater.inflate(R.layout.dialog_objection, container, false);
        // getDialog() is only non-null when the fragment is shown as a dialog, so adding it as a
        // plain fragment would throw here.
        getDialog().setCanceledOnTouchOutside(true);//点击外部可以取消弹框
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // initBaseView must follow onCreateView because it looks up every view inside contentView,
        // and initData needs mActivity from onAttach.
        initBaseView();
        initData();

    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    protected int setDialogHeight() {
        // The dialog height is 400 dp, converted to pixels for the current screen density.
        return Tools.dp2px(400);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        getArguments();
       // Registers keyboard show and hide callbacks against the activity that onAttach stored.
       addSoftKeyBoardListener();

    }
    /**
     * @Descrip:设置公共布局
     */
    private void initBaseView() {
        et_feedback=contentView.findViewById(R.id.et_feedback);
        tv_num=contentView.findViewById(R.id.tv_num);
       ll_close=contentView.findViewById(R.id.ll_close);
       vw_space=contentView.findViewById(R.id.vw_space);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each reason listener touches all three reason fields when clicked. The fields assigned
        // further down this method are therefore already set by the time the user can tap.
        ll_reason_first=contentView.findViewById(R.id.ll_reason_first);
        ll_reason_first.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The chosen reason gets the btn_blue_border background and text color 0xff4682f5,
                // and the other two go back to btn_gray_border and 0xffc7c7c7.
                objectionType="1";
                ll_reason_first.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_first.setTextColor(0xff4682f5);
                ll_reason_third.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setTextColor(0xffc7c7c7);
                ll_reason_second.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_second.setTextColor(0xffc7c7c7);

                // Padding is set after the backgrounds because setBackgroundResource can replace a
                // view's padding with the drawable's own. Whichever reason is chosen, the third
                // always gets 68 dp side padding and the first two get none.
                ll_reason_first.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_second.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_third.setPadding(Tools.dp2px(68),Tools.dp2px(10),Tools.dp2px(68),Tools.dp2px(10));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_reason_second=contentView.findViewById(R.id.ll_reason_second);
        ll_reason_second.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                objectionType="2";
                ll_reason_first.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_second.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_second.setTextColor(0xff4682f5);
                ll_reason_first.setTextColor(0xffc7c7c7);
                ll_reason_third.setTextColor(0xffc7c7c7);

                ll_reason_first.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_second.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_third.setPadding(Tools.dp2px(68),Tools.dp2px(10),Tools.dp2px(68),Tools.dp2px(10));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_reason_third=contentView.findViewById(R.id.ll_reason_third);
        ll_reason_third.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Only type "3" later requires feedback text before submission.
                objectionType="3";
                ll_reason_first.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setBackgroundResource(R.drawable.btn_blue_border);
                ll_reason_second.setBackgroundResource(R.drawable.btn_gray_border);
                ll_reason_third.setTextColor(0xff4682f5);
                ll_reason_first.setTextColor(0xffc7c7c7);
                ll_reason_second.setTextColor(0xffc7c7c7);

                ll_reason_first.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_second.setPadding(0,Tools.dp2px(10),0,Tools.dp2px(10));
                ll_reason_third.setPadding(Tools.dp2px(68),Tools.dp2px(10),Tools.dp2px(68),Tools.dp2px(10));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_left_action=contentView.findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The left action closes the dialog without calling the submit listener.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_right_action=contentView.findViewById(R.id.tv_right_action);
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // With no listener set, this click does nothing, not even dismiss.
                if(onClicConfirmListener!=null){
                    if(TextUtils.isEmpty(objectionType)){
                        ToastUtils.toast("请选择无法提货原因");
                        // Each early return calls onClickEventExit itself so that every
                        // onClickEventEnter is still paired with an exit.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }else if(objectionType.equals("3")){
                        if(TextUtils.isEmpty(et_feedback.getText().toString())){
                            ToastUtils.toast("请描述具体的问题");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    // The feedback text is sent for every type, so text typed before switching to
                    // reason 1 or 2 is still passed along.
                    objectionInfo=et_feedback.getText().toString();
                    // dismiss runs before the callback, so the listener is invoked while the
                    // dialog is already being removed.
                    dismiss();
                    onClicConfirmListener.OnClickSubmit(objectionType,objectionInfo);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Stays null until setOnClicSubmitListener is called, and while it is null the confirm button
     * is inert.
     */
    private OnClicSubmitListener onClicConfirmListener = null;

    public interface OnClicSubmitListener {  //供外界调用自定义按钮点击时方法
        public void OnClickSubmit(String type,String Objection);
    }
    public void setOnClicSubmitListener(OnClicSubmitListener listener) {
        this.onClicConfirmListener = listener;
    }
    private void addSoftKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

                // Each visibility change is posted 200 ms later on a Handler bound to the calling
                // thread's looper. Show and hide posts are never cancelled, so quick toggles apply
                // in the order they were posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vw_space, View.VISIBLE);
                    }
                },200);

            }


            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vw_space, View.GONE);
                    }
                },200);


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the recorded span
        // covers the base class work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }
    @Override
    public void onResume() {
        // The begin and end markers bracket super.onResume so the session timing includes the base
        // class resume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"business.com.orderbusiness.view.ObjectionDialogFragment");
    }
    @Override
    public void onPause() {
        // Pause is reported with the current visibility before the base class pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
