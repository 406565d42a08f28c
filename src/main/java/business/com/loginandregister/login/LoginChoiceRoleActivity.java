/*
 * After login, lets a user with several roles choose whether to enter as carrier or entrusting
 * party, or go straight to the main screen. The login response arrives as the "userInfo" extra;
 * its role codes decide which rows are visible, and its company list decides whether a company
 * picker is shown. Picking carrier saves the session fields at once. Picking entrusting party
 * first requests account details for the chosen company; request code 54 links that request to the
 * success and error callbacks. Both paths then route by the numeric page type to upload, waiting,
 * reject or main screens, and the main screen can be preceded by the guide.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.dialog.ChoiceCompanyDialog;
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/login/LoginChoiceRoleActivity")
@NBSInstrumented
public class LoginChoiceRoleActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Number offered by the title-bar phone action through TelCall's dialog.
     */
    private static final String cus_tel = "400-000-0000";//客服电话
    public NBSTraceUnit _nbs_trace;
    private ChoiceCompanyDialog choiceCompanyDialog; //选择公司弹窗
    /**
     * Replaced by the list from the login extra in initViews. The picker marks the chosen entry in
     * it.
     */
    private ArrayList<CompanyInfoDto> companyBeans = new ArrayList<>(); //公司列表
    private ViewGroup rl_carrier, rl_captain;//承运人 委托方
    private DataManagementCenter dataManagementCenter;
    /**
     * Set to "1" or "5" before routing or before the account request. It is read again in the
     * success callback and passed on to the next screen.
     */
    private String roleType;//选择的角色
    /**
     * Replaced in initViews by the "userInfo" extra. The carrier path routes from this object, not
     * from a fresh server response.
     */
    private ResponseLoginNewBean responseLoginNewBean = new ResponseLoginNewBean();
    private List<String> roleList = new ArrayList<>();
    /**
     * Set to true only by setRoleInfo. Both stay false when the role list has no "1" or "5" codes.
     */
    private boolean isHaveCarrier = false, isHaveEntrust = false;//是否有这个角色

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choice_role);
        mTitleBar.setTitle("选择身份");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        dataManagementCenter = new DataManagementCenter(this);
        mTitleBar.addAction(
                new TitleBar.Action() {
                    @Override
                    public String getText() {
                        return "";
                    }

                    @Override
                    public int getDrawable() {
                        return R.mipmap.phone_icon;
                    }

                    @Override
                    public void performAction(View view) {

                    }
                }
        ).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                TelCall telCall = new TelCall(mAty, cus_tel, "", 0);
                telCall.showTelDialog(getSupportFragmentManager());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The extra must be present and carry a user object. Its role types and company list are
        // read straight away with no null check.
        responseLoginNewBean = (ResponseLoginNewBean) getIntent().getSerializableExtra("userInfo");
        roleList = responseLoginNewBean.getUserBaseDto().getRoleTypes();
        companyBeans = (ArrayList<CompanyInfoDto>) responseLoginNewBean.getUserBaseDto().getCompanyInfoList();

        rl_carrier = (ViewGroup) getView(R.id.rl_carrier);
        rl_captain = (ViewGroup) getView(R.id.rl_captain);
        // The row is shared with the register role pick; here it stands for the entrusting party.
        ((TextView) findViewById(R.id.tv_role_captain)).setText("委托方");
        ((TextView) findViewById(R.id.tv_role_captain_desc)).setText("委托承运商运输货物");
        rl_carrier.setOnClickListener(this);
        rl_captain.setOnClickListener(this);
        findViewById(R.id.rl_driver).setOnClickListener(this);
        setRoleInfo();
    }

    /**
     * Shows the carrier row only if some role code equals "1", and the entrusting row only if some
     * code equals "5". For example, ["1"] shows carrier and hides entrusting, and ["1","5"] shows
     * both. The driver row is always left as the layout sets it.
     */
    private void setRoleInfo() {
        for (int i = 0; i < roleList.size(); i++) {
            String roleType = roleList.get(i);
            if (roleType.equals("1")) {//承运人
                isHaveCarrier = true;
            }
            if (roleType.equals("5")) {
                isHaveEntrust = true;
            }
        }
        if (isHaveEntrust) {
            rl_captain.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_captain, View.VISIBLE);
        } else {
            rl_captain.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_captain, View.GONE);
        }
        if (isHaveCarrier) {
            rl_carrier.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_carrier, View.VISIBLE);
        } else {
            rl_carrier.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_carrier, View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int i = view.getId();
        if (i == R.id.rl_carrier) {
            // The carrier path needs no server call; everything saved below comes from the login
            // response already held.
            roleType = "1";
            SharedPreferencesHelper.put("userRoleType", roleType);
            String pageType = responseLoginNewBean.getUserBaseDto().getPageType();
            SharedPreferencesHelper.put("companyId",
                    responseLoginNewBean.getUserBaseDto().getCompanyId());
            SharedPreferencesHelper.put("accountType",
                    responseLoginNewBean.getUserBaseDto().getAccountType());
            // Marks the session as logged in, the same as the entrusting path does after its
            // request succeeds.
            SharedPreferencesHelper.put("isLocalNeedLogin", "1");
            // Saved as the parsed integer turned back into text, with -1 given to
            // StringUtils.parseInt as the fallback. For example, "10" is stored as "10".
            SharedPreferencesHelper.put("pageType", StringUtils.parseInt(pageType, -1) + "");
            SharedPreferencesHelper.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
            pageToCarrierActivity(responseLoginNewBean, pageType);
        } else if (i == R.id.rl_captain) {
            // With more than one company the user must pick one in a dialog. Otherwise the first
            // company's id is used without asking.
            if (companyBeans.size() > 1) {
                choiceCompanyDialog = ChoiceCompanyDialog.newInstance(companyBeans);
                FragmentManager fragmentManager = getSupportFragmentManager();
                choiceCompanyDialog.show(fragmentManager, "");
                VdsAgent.showDialogFragment(choiceCompanyDialog, fragmentManager, "");
                // Runs when a company is tapped. The request is sent only after a choice is made,
                // so closing the dialog sends nothing.
                choiceCompanyDialog.setOnItemClickListener((v, position) -> {
                    for (int j = 0; j < companyBeans.size(); j++) {
                        CompanyInfoDto companyInfo = companyBeans.get(j);
                        // Only the tapped index is flagged as chosen; every other entry is
                        // cleared, so at most one company is marked.
                        companyInfo.setChoice(j == position);
                        companyBeans.set(j, companyInfo);
                    }
                    roleType = "5";
                    accountDetailData(companyBeans.get(position).getCompanyId());
                });

            } else {
                roleType = "5";
                accountDetailData(companyBeans.get(0).getCompanyId());
            }
        } else if (i == R.id.rl_driver) {
            // The driver row ignores the role data and opens the main screen directly.
            SimpleRoute.start(this, "/app/MainActivity");
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends the account-detail request for one company. The three keys and values are paired by
     * index, and the user id comes from preferences. Request code 54 is what the two callbacks
     * switch on to handle this reply.
     */
    private void accountDetailData(String companyId) {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = {"crmUserId", "companyId", "roleType"};
        Object[] value = {userId, companyId, roleType};
        // The dialog shown here is dismissed at the start of each callback, whether the request
        // succeeds or fails.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(
                Api.accountDetailInfo(keys, value), DataType.net, 54, true);
    }

    @Override
    public void showErrorMsg(int requestType, String errorCode, String msg) {
        dismissLoadingDialog();
        switch (requestType) {
            // On failure the server message is shown and the user stays on this screen to pick
            // again.
            case 54://账户详情
                ToastUtils.toast(msg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestType) {
        dismissLoadingDialog();
        switch (requestType) {
            case 54:
                // Saves the role that was current when the request was sent, that is "5" from the
                // entrusting path.
                SharedPreferencesHelper.put("userRoleType", roleType);
                setLoginSuccessData(response);
                break;
        }
    }

    /**
     * 请求成功后的操作
     */

    public void setLoginSuccessData(BaseResponse response) {
        // The reply to request 54 is cast to the same bean type as the login response. When it has
        // no user object, nothing is saved and the screen does not change.
        ResponseLoginNewBean responseLoginBean = (ResponseLoginNewBean) response;
        if (responseLoginBean.getUserBaseDto() != null) {
            String pageType = responseLoginBean.getUserBaseDto().getPageType();
            SharedPreferencesHelper.put("isLocalNeedLogin", "1");//已登录
            SharedPreferencesHelper.put("accountType",
                    responseLoginBean.getUserBaseDto().getAccountType());
            SharedPreferencesHelper.put("companyId",
                    responseLoginBean.getUserBaseDto().getCompanyId());
            SharedPreferencesHelper.put("accountType",
                    responseLoginBean.getUserBaseDto().getAccountType());
            SharedPreferencesHelper.put("userRoleType", roleType);
            SharedPreferencesHelper.put("pageType", StringUtils.parseInt(pageType, -1) + "");
            SharedPreferencesHelper.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            // The user object in the fresh reply is passed on, so companyId and companyName refer
            // to the chosen company.
            pageToEntrustActivity(responseLoginBean, pageType);
        }
    }

    /**
     * Routes by page type. 1 opens card upload, 2, 4 and 6 open the waiting screen, and 3, 5 and 7
     * open the reject screen. 10 and any other value, including the -1 fallback, post login state
     * 10 and then leave the guide check to pick between guide and main screen.
     */
    private void pageToEntrustActivity(ResponseLoginNewBean responseLoginBean, String pageType) {
        int pageTypeInt = StringUtils.parseInt(pageType, -1);
        if (pageTypeInt == 1) {
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("pageType", pageType);
            // Unlike the waiting route, the upload and reject routes also pass the raw page type
            // string.
            params.put("isReg", "1");
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/UploadThreeCardActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 2 || pageTypeInt == 4 || pageTypeInt == 6) {//审核完善信息中
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            // The waiting screen gets no page type parameter.
            params.put("isReg", "1");
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/NewWaitAuditingActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 3 || pageTypeInt == 5 || pageTypeInt == 7) {//驳回重新完善信息
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            params.put("pageType", pageType);
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/RejectCardActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 10) {//已认证
            EventBusUtils.post(new EventLoginState(10));
            boolean skipGuideActivity = skipGuideActivity();
            if (skipGuideActivity) {
                // Clearing the task removes the login screens from the back stack, so back does
                // not return to them.
                new ElririxRoute(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mAty.finish();
            }

        } else {
            EventBusUtils.post(new EventLoginState(10));
            boolean skipGuideActivity = skipGuideActivity();
            if (skipGuideActivity) {
                new ElririxRoute(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mAty.finish();
            }
        }
    }

    /**
     * Same routing as pageToEntrustActivity except for the final fallback: an unknown page type
     * goes straight to the main screen without the guide check.
     */
    private void pageToCarrierActivity(ResponseLoginNewBean responseLoginBean, String pageType) {
        int pageTypeInt = StringUtils.parseInt(pageType, -1);
        if (pageTypeInt == 1) {
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("pageType", pageType);
            params.put("isReg", "1");
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/UploadThreeCardActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 2 || pageTypeInt == 4 || pageTypeInt == 6) {//审核完善信息中
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            params.put("isReg", "1");
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/NewWaitAuditingActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 3 || pageTypeInt == 5 || pageTypeInt == 7) {//驳回重新完善信息
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", responseLoginBean.getUserBaseDto().getUserName());
            params.put("companyName", responseLoginBean.getUserBaseDto().getCompanyName());
            params.put("pageType", pageType);
            params.put("companyId", responseLoginBean.getUserBaseDto().getCompanyId());
            params.put("roleType", roleType);
            elririxRoute.startActivity(mAty, "/login/RejectCardActivity", params);
            mAty.finish();
        } else if (pageTypeInt == 10) {//已认证
            EventBusUtils.post(new EventLoginState(10));
            boolean skipGuideActivity = skipGuideActivity();
            if (skipGuideActivity) {
                new ElririxRoute(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mAty.finish();
            }
        } else {
            EventBusUtils.post(new EventLoginState(10));
            // For example, an unparseable page type gives -1 and lands here.
            new ElririxRoute(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mAty.finish();
        }
    }

    /**
     * Returns true when the version saved under "oidversion" equals the running app's version
     * name, so the caller may open the main screen. On a mismatch, for example an empty saved
     * value on first launch, it opens the guide with act_type "mainactivity", finishes this screen
     * and returns false. The guide passes that value on to its pages.
     */
    private boolean skipGuideActivity() {
        String version_name = (String) SharedPreferencesHelper.get("oidversion", "");
        if (!AppUpgradeManager.getVersionName().equals(version_name)) {
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put(GuideActivity.ACTIVITY_TO, "mainactivity");
            elririxRoute.startActivity(mAty, "/login/GuideActivity", params);
            mAty.finish();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
