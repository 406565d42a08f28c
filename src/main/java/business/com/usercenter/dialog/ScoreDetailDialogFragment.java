/*
 * Shows a user's score breakdown in a dialog fragment and lets the user send feedback from it. The
 * UserScoresBean given to newInStance travels in the fragment arguments under "scores". In
 * onActivityCreated, initBaseView binds every view and initData fills them from the bean, and
 * initData also creates the DataManagementCenter used for the network call. Tapping the question
 * row opens a child FeedBackDialogFragment, whose confirm reaches onConfrim and posts the text
 * with request code 47. The IBaseView callbacks turn that request's result into a toast, and the
 * lifecycle overrides add performance tracing around their super calls.
 */
package business.com.usercenter.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.my.UserScoresBean;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

@NBSInstrumented
public class ScoreDetailDialogFragment extends ParentDialogFragment implements FeedBackDialogFragment.OnClickCallListener, IBaseView {

    public static final String TAG = "ScoreDetailDialogFragment";
    public NBSTraceUnit _nbs_trace;
    private Context mContext;
    /**
     * Read from the arguments in initData. When it is null, every view keeps its layout default.
     */
    private UserScoresBean mUserScoresBean;
    private TextView tv_uploadBillTimelyAccuracy;
    private TextView tv_uploadBillTimelyScore;
    private TextView tv_returnBillTimelyAccuracy;
    private TextView tv_returnBillTimelyScore;
    private TextView tv_serviceIndicatorsScore;
    private TextView tv_generalServiceScore;
    private TextView tv_oneStarOrderCount;
    private TextView tv_twoStarOrderCount;
    private TextView tv_threeStarOrderCount;
    private TextView tv_fourStarOrderCount;
    private TextView tv_fiveStarOrderCount;
    private TextView tv_noEvaluationOrderCount;
    private TextView tv_deductionTypeTenScore;
    private TextView tv_deductionTypeTenCount;
    private TextView tv_deductionTypeTwentyScore;
    private TextView tv_deductionTypeTwentyCount;
    private TextView tv_deductionTypeThirtyScore;
    private TextView tv_deductionTypeThirtyCount;
    private TextView tv_deductionTypeFortyScore;
    private TextView tv_deductionTypeFortyCount;
    private TextView tv_deductionTypeFiftyCount;
    private TextView tv_deductionTypeFiftyscore;
    private TextView tv_deductionTypeSixtyCount;
    private TextView tv_deductionTypeSixtyScore;
    private TextView tv_capacityIndicatorsScore;
    private TextView tv_transportScore;
    private TextView tv_transportWeight;
    private TextView tv_vehicleCount;
    private TextView tv_capacityScore;
    private TextView tv_totalScore;
    private TextView tv_starLevel;
    private TextView tv_vehicleNumberAccuracy;
    private TextView tv_vehicleNumberScore;
    private TextView tv_date;
    private View contentView;
    private RelativeLayout rl_close;
    private TextView tv_operationalIndicatorsScore;
    private TextView tv_deductionTotalScore;
    /**
     * Created in initData, used by feedBackData, and detached in onDestroy.
     */
    private DataManagementCenter dataManagementCenter;
    private LinearLayout ll_question;
    /**
     * Each tap on the question row replaces this with a new dialog instance.
     */
    private FeedBackDialogFragment feedBackDialogFragment;

    /**
     * The bean goes into the arguments rather than a field so it survives the system recreating
     * the fragment, and it must be Serializable for putSerializable; initData reads it back under
     * the same "scores" key.
     */
    public static ScoreDetailDialogFragment newInStance(UserScoresBean userScoresBean) {
        ScoreDetailDialogFragment scoreDetailDialogFragment = new ScoreDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scores", userScoresBean);
        scoreDetailDialogFragment.setArguments(bundle);
        return scoreDetailDialogFragment;
    }

    @Override
    protected int setFragmentViewId() {
        // Returns 0 because this class inflates its own layout in onCreateView.
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast has no check, so the host must be an Activity; mActivity is a field of the base
        // class.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment", container);
        // Inflated against the container without attaching it. The root is kept in contentView
        // because initBaseView finds every child view through it later.
        contentView = inflater.inflate(R.layout.dialog_score_detail, container, false);
        // Along with the vw_out and rl_close listeners, this gives three ways to close the dialog
        // without a button on the content.
        getDialog().setCanceledOnTouchOutside(true);
        View nbsFragmentView = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment");
        return nbsFragmentView;
    }

    /**
     * 初始化视图
     */
    private void initBaseView() {
        // Needs contentView from onCreateView. onActivityCreated calls this before initData, which
        // writes into the views bound here.
        rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_operationalIndicatorsScore = (TextView) contentView.findViewById(R.id.tv_operationalIndicatorsScore);
        ll_question = (LinearLayout) contentView.findViewById(R.id.ll_question);
        // The feedback dialog goes on the child fragment manager so it belongs to this dialog, and
        // it is given this fragment as its listener, so its confirm comes back through onConfrim.
        ll_question.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            feedBackDialogFragment = FeedBackDialogFragment.newInstance(0);
            feedBackDialogFragment.setonClickConfirmListener(ScoreDetailDialogFragment.this);
            FragmentManager fragmentManager = getChildFragmentManager();
            feedBackDialogFragment.show(fragmentManager, "FeedBackDialogFragment");
            VdsAgent.showDialogFragment(feedBackDialogFragment, fragmentManager, "FeedBackDialogFragment");
        });
        tv_date = (TextView) contentView.findViewById(R.id.tv_date);
        tv_vehicleNumberAccuracy = (TextView) contentView.findViewById(R.id.tv_vehicleNumberAccuracy);
        tv_vehicleNumberScore = (TextView) contentView.findViewById(R.id.tv_vehicleNumberScore);
        tv_uploadBillTimelyAccuracy = (TextView) contentView.findViewById(R.id.tv_uploadBillTimelyAccuracy);
        tv_uploadBillTimelyScore = (TextView) contentView.findViewById(R.id.tv_uploadBillTimelyScore);
        tv_returnBillTimelyAccuracy = (TextView) contentView.findViewById(R.id.tv_returnBillTimelyAccuracy);
        tv_returnBillTimelyScore = (TextView) contentView.findViewById(R.id.tv_returnBillTimelyScore);
        tv_serviceIndicatorsScore = (TextView) contentView.findViewById(R.id.tv_serviceIndicatorsScore);
        tv_generalServiceScore = (TextView) contentView.findViewById(R.id.tv_generalServiceScore);
        tv_oneStarOrderCount = (TextView) contentView.findViewById(R.id.tv_oneStarOrderCount);
        tv_twoStarOrderCount = (TextView) contentView.findViewById(R.id.tv_twoStarOrderCount);
        tv_threeStarOrderCount = (TextView) contentView.findViewById(R.id.tv_threeStarOrderCount);
        tv_fourStarOrderCount = (TextView) contentView.findViewById(R.id.tv_fourStarOrderCount);
        tv_fiveStarOrderCount = (TextView) contentView.findViewById(R.id.tv_fiveStarOrderCount);
        tv_noEvaluationOrderCount = (TextView) contentView.findViewById(R.id.tv_noEvaluationOrderCount);
        tv_deductionTotalScore = (TextView) contentView.findViewById(R.id.tv_deductionTotalScore);
        tv_deductionTypeTenCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeTenCount);
        tv_deductionTypeTenScore = (TextView) contentView.findViewById(R.id.tv_deductionTypeTenScore);
        tv_deductionTypeTwentyCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeTwentyCount);
        tv_deductionTypeTwentyScore = (TextView) contentView.findViewById(R.id.tv_deductionTypeTwentyScore);
        tv_deductionTypeThirtyCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeThirtyCount);
        tv_deductionTypeThirtyScore = (TextView) contentView.findViewById(R.id.tv_deductionTypeThirtyScore);
        tv_deductionTypeFortyCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeFortyCount);
        tv_deductionTypeFortyScore = (TextView) contentView.findViewById(R.id.tv_deductionTypeFortyScore);
        tv_deductionTypeFiftyCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeFiftyCount);
        tv_deductionTypeFiftyscore = (TextView) contentView.findViewById(R.id.tv_deductionTypeFiftyscore);
        tv_deductionTypeSixtyCount = (TextView) contentView.findViewById(R.id.tv_deductionTypeSixtyCount);
        tv_deductionTypeSixtyScore = (TextView) contentView.findViewById(R.id.tv_deductionTypeSixtyScore);
        tv_capacityIndicatorsScore = (TextView) contentView.findViewById(R.id.tv_capacityIndicatorsScore);
        tv_transportWeight = (TextView) contentView.findViewById(R.id.tv_transportWeight);
        tv_transportScore = (TextView) contentView.findViewById(R.id.tv_transportScore);
        tv_vehicleCount = (TextView) contentView.findViewById(R.id.tv_vehicleCount);
        tv_capacityScore = (TextView) contentView.findViewById(R.id.tv_capacityScore);
        tv_totalScore = (TextView) contentView.findViewById(R.id.tv_totalScore);
        tv_starLevel = (TextView) contentView.findViewById(R.id.tv_starLevel);

        // vw_out closes the dialog the same way rl_close does.
        contentView.findViewById(R.id.vw_out).setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //点击外部可以取消
        setCancelable(true);
        // Bind first, fill second; if initData ran earlier, its setText calls would hit null
        // fields.
        initBaseView();
        initData();
    }


    public void setContext(Context context) {
        this.mContext = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Created before the arguments are checked, so the feedback request still has a data
        // center when no scores were passed.
        dataManagementCenter = new DataManagementCenter(this);
        if (getArguments() != null) {
            mUserScoresBean = (UserScoresBean) getArguments().getSerializable("scores");
        }
        if (mUserScoresBean != null) {
            // Most fields follow one pattern: a bean value with a prefix such as "小计：" or "得分："
            // before it, or a unit such as "%", "单" or "次" after it.
            tv_operationalIndicatorsScore.setText("小计：" + mUserScoresBean.getOperationalIndicatorsScore());
            // In each date, '-' becomes '/', and the two dates are joined by '-' inside brackets,
            // e.g. start "a-b" and end "c-d" give "(a/b-c/d)".
            tv_date.setText("(" + mUserScoresBean.getStatisticsStartDate().replace("-", "/") + "-" + mUserScoresBean.getStatisticsEndDate().replace("-", "/") + ")");
            tv_vehicleNumberAccuracy.setText(mUserScoresBean.getVehicleNumberAccuracy() + "%");
            tv_vehicleNumberScore.setText("得分：" + mUserScoresBean.getVehicleNumberScore());
            tv_uploadBillTimelyAccuracy.setText(mUserScoresBean.getUploadBillTimelyAccuracy() + "%");
            tv_uploadBillTimelyScore.setText("得分：" + mUserScoresBean.getUploadBillTimelyScore());
            tv_returnBillTimelyAccuracy.setText(mUserScoresBean.getReturnBillTimelyAccuracy() + "%");
            tv_returnBillTimelyScore.setText("得分：" + mUserScoresBean.getReturnBillTimelyScore());
            tv_serviceIndicatorsScore.setText("小计：" + mUserScoresBean.getServiceIndicatorsScore());
            tv_generalServiceScore.setText("服务分：" + mUserScoresBean.getGeneralServiceScore());
            tv_oneStarOrderCount.setText(mUserScoresBean.getOneStarOrderCount() + "单");
            tv_twoStarOrderCount.setText(mUserScoresBean.getTwoStarOrderCount() + "单");
            tv_threeStarOrderCount.setText(mUserScoresBean.getThreeStarOrderCount() + "单");
            tv_fourStarOrderCount.setText(mUserScoresBean.getFourStarOrderCount() + "单");
            tv_fiveStarOrderCount.setText(mUserScoresBean.getFiveStarOrderCount() + "单");
            tv_noEvaluationOrderCount.setText(mUserScoresBean.getNoEvaluationOrderCount() + "单");
            // Unlike its neighbours, this value goes to setText with no prefix or suffix, as do
            // the transport weight and vehicle count below.
            tv_deductionTotalScore.setText(mUserScoresBean.getDeductionTotalScore());
            tv_deductionTypeTenCount.setText(mUserScoresBean.getDeductionTypeTenCount() + "次");
            // Appending "" makes a String whatever the getter returns, so setText shows the value
            // as text; a bare int would be read as a resource id.
            tv_deductionTypeTenScore.setText(mUserScoresBean.getDeductionTypeTenScore() + "");
            tv_deductionTypeTwentyCount.setText(mUserScoresBean.getDeductionTypeTwentyCount() + "次");
            tv_deductionTypeTwentyScore.setText(mUserScoresBean.getDeductionTypeTwentyScore() + "");
            tv_deductionTypeThirtyCount.setText(mUserScoresBean.getDeductionTypeThirtyCount() + "次");
            tv_deductionTypeThirtyScore.setText(mUserScoresBean.getDeductionTypeThirtyScore() + "");
            tv_deductionTypeFortyCount.setText(mUserScoresBean.getDeductionTypeFortyCount() + "次");
            tv_deductionTypeFortyScore.setText(mUserScoresBean.getDeductionTypeFortyScore() + "");
            tv_deductionTypeFiftyCount.setText(mUserScoresBean.getDeductionTypeFiftyCount() + "次");
            tv_deductionTypeFiftyscore.setText(mUserScoresBean.getDeductionTypeFiftyScore() + "");
            tv_deductionTypeSixtyCount.setText(mUserScoresBean.getDeductionTypeSixtyCount() + "次");
            tv_deductionTypeSixtyScore.setText(mUserScoresBean.getDeductionTypeSixtyScore() + "");
            tv_totalScore.setText(mUserScoresBean.getTotalScore() + "分");
            // The star level alone goes through StringUtils.parseInt, with 0 as the second
            // argument, before "星" is added.
            tv_starLevel.setText(StringUtils.parseInt(mUserScoresBean.getStarLevel(), 0) + "星");
            tv_capacityIndicatorsScore.setText("小计：" + mUserScoresBean.getCapacityIndicatorsScore());
            tv_transportWeight.setText(mUserScoresBean.getTransportWeight());
            tv_transportScore.setText("得分：" + mUserScoresBean.getTransportScore());
            tv_vehicleCount.setText(mUserScoresBean.getVehicleCount());
            tv_capacityScore.setText("得分：" + mUserScoresBean.getCapacityScore());
        }
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if initData never ran, e.g. when the fragment is destroyed before
        // onActivityCreated.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    private void feedBackData(String content) {
        // The request takes parallel name and value arrays matched by index: carrierUserId gets
        // the stored user id, and content gets the feedback text.
        String userId = SharedPreferencesHelper.getUserId();
        String[] params = {"carrierUserId", "content"};
        String[] vals = {userId, content};
        // Request code 47 tags this call. showErrorMsg and apiSuccessResp react only to that code,
        // so results for other codes show nothing here.
        dataManagementCenter.getData(Api.carrierFeedBack(params, vals), DataType.net, 47, true);
    }

    @Override
    public void onConfrim(String content) {
        // The feedback dialog calls this on confirm, and the text is passed straight to the
        // request with no check here.
        feedBackData(content);
    }

    @Override
    public void showErrorMsg(int requestCode, String code, String msg) {
        // Shows the server's message only when the feedback request fails.
        if (requestCode == 47) {
            ToastUtils.toast(msg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestType) {
        if (requestType == 47) {
            // Only a successful feedback request raises a toast, with a fixed confirmation text.
            ToastUtils.toast("反馈成功");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing start comes before super.onCreate and the end call after it, so base
        // creation falls inside the traced span; keep super between them when editing.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility is reported to the tracer before the base class records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        // Start and resume are bracketed the same way, with the session call before super and the
        // matching end call after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "business.com.usercenter.dialog.ScoreDetailDialogFragment");
    }

    @Override
    public void onPause() {
        // Pause reports the current visibility before super, and no end call follows.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
}
