/*
 * Lets a user pick one of up to three role rows. The first two open RegisterActivity with an
 * integer roleType. The third is shown only when the incoming roleType extra is "4"; it asks for
 * confirmation and then sends a driver registration request. That request's reply comes back
 * through apiSuccessResp under request code 103, where role and driver data are written to
 * SharedPreferences before gotoActivity reads the stored driver id to pick the next page. Back
 * navigation from the title bar or the back key goes through goBackActivity, which picks a
 * destination from the stored role and the fromPage extra.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.dialog.core.BaseBindingDialogFragment;
import com.zg.common.list.CollectionUtils;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;
import java.util.List;

@Route(path = "/login/ChoiceRoleActivity")
@NBSInstrumented
public class ChoiceRoleActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Trace handle used by the NBS monitoring agent; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout rl_carrier, rl_captain, rl_driver;
    private DataManagementCenter dataManagementCenter;
    /**
     * Number handed to TelCall when the title bar phone icon is tapped; unlike on the password
     * page, it is never replaced by a stored value.
     */
    private String cus_tel = "400-123-4567";
    /**
     * Name of the page that opened this one. It becomes null when the extra is missing, which
     * goBackActivity treats like any page other than the login page.
     */
    private String fromPage="";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choice_role);
        mTitleBar.setTitle("选择身份");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        // Adds a phone icon action with no text; its performAction is empty, so the tap is handled
        // by the click listener set on the returned view instead.
        mTitleBar.addAction(new TitleBar.Action() {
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
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                new TelCall(ChoiceRoleActivity.this, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (getIntent()!=null){
            fromPage=getIntent().getStringExtra("fromPage");
        }
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            goBackActivity();
        });
        rl_carrier = (RelativeLayout) findViewById(R.id.rl_carrier);
        rl_captain = (RelativeLayout) findViewById(R.id.rl_captain);
        rl_driver = (RelativeLayout) findViewById(R.id.rl_driver);
        // A missing intent gives an empty roleType, and String.valueOf(4).equals(...) also copes
        // with a null extra, so only the exact string "4" shows the driver row.
        String roleType=getIntent()==null?"":getIntent().getStringExtra("roleType");
        if (String.valueOf(4).equals(roleType)){
            rl_driver.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_driver, View.VISIBLE);
        }else {
            rl_driver.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_driver, View.GONE);
        }
        rl_captain.setOnClickListener(this);
        rl_carrier.setOnClickListener(this);
        rl_driver.setOnClickListener(this);
        // When opened from the login page, the driver row's visibility is set again from roleType:
        // a value Util.checkNull accepts hides it, "4" shows it, and anything else hides it.
        if (null != fromPage && "LoginActivity".equals(fromPage)) {//从登录页面跳入时
            if (Util.checkNull(roleType)){
                rl_driver.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_driver, View.GONE);
            }else {
                if (roleType.equals("4")){
                    rl_driver.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rl_driver, View.VISIBLE);
                }else {
                    rl_driver.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rl_driver, View.GONE);
                }
            }
        }
        // Returning true consumes long presses on these two rows, so no other long-click handling
        // runs for them.
        rl_carrier.setOnLongClickListener(view -> true);
        rl_captain.setOnLongClickListener(view -> true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must exist before driverRegisterData runs, since that method calls getData on it without
        // a null check.
        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * Builds the registration request from three stored values, each defaulting to "" when absent,
     * as parallel name and value arrays matched by index; request code 103 is the key
     * apiSuccessResp switches on.
     */
    public void driverRegisterData() {
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        String name = (String) SharedPreferencesHelper.get("username", "");
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] paraName = {"account", "name", "userId"};
        String[] paraValue = {account, name, userId};
        dataManagementCenter.getData(Api.individualDriverRegister(paraName, paraValue), DataType.net, 103, true);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // Carrier and captain rows open RegisterActivity with an int roleType extra of 1 or 2; the
        // driver row only shows a confirmation dialog, and registration starts from its positive
        // button.
        int id = view.getId();
        if (id == R.id.rl_carrier) {
            Intent i = new Intent(this, RegisterActivity.class);
            i.putExtra("roleType", 1);
            startActivity(i);
        } else if (id == R.id.rl_captain) {
            Intent ii = new Intent(this, RegisterActivity.class);
            ii.putExtra("roleType", 2);
            startActivity(ii);
        } else if (id == R.id.rl_driver) {
            new SimpleMsgDialog()
                    .setMessage("你将注册成司机只有完善个人信息后账号才能使用")
                    .setPositive("确定", new BaseBindingDialogFragment.Button.OnBtnClickListener() {
                        @Override
                        public void onClick(BaseBindingDialogFragment fragment) {
                            // The dialog is dismissed before the request is sent; the negative
                            // button has no listener and just closes it.
                            fragment.dismiss();
                            driverRegisterData();
                        }
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the driver info page when no driver id is stored yet, otherwise the main page.
     */
    private void gotoActivity(String roleType) {
        // An empty or missing stored driver id (default "") sends the user to complete driver
        // info, passing the given roleType and a fromPage of "LoadingActivity"; a stored id opens
        // the main page instead.
        String userAccountType = (String) SharedPreferencesHelper.get("userDriverId", "");
        if (Util.checkNull(userAccountType)) {
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> roleInfo = new HashMap<>();
            roleInfo.put("roleType", roleType);
            roleInfo.put("fromPage","LoadingActivity");
            elririxRoute.startActivity(ChoiceRoleActivity.this, "/login/CompleteDriverInfoActivity", roleInfo);
            finish();
        } else {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot return to
            // this page or earlier ones in it.
            new ElririxRoute(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
    }

    /**
     * Errors are not shown here; the page stays open with no feedback.
     */
    @Override
    public void showErrorMsg(int requestCode, String errorCode, String msg) {

    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        // Only code 103 is handled; any other code is ignored.
        switch (requestCode) {
            case 103:
                SharedPreferencesHelper.put("systemtime", response.getResponseTime());
                // The cast throws ClassCastException if the reply for 103 is not a
                // ResponseLoginNewBean, and getUserBaseDto is used without a null check.
                ResponseLoginNewBean data = (ResponseLoginNewBean) response;
                IndividualDriverBaseInfo individualDriverBaseInfo = data.getUserBaseDto().getIndividualDriverBaseInfo();
                List<String> roleTypes = data.getUserBaseDto().getRoleTypes();
                // The role list is stored as JSON, e.g. ["6"], and a single role is also stored as
                // userRoleType. With two or more roles, userRoleType keeps its old value, and an
                // empty or null list leaves both keys untouched.
                if (CollectionUtils.isNotEmpty(roleTypes)) {
                    Gson gson = new Gson();
                    SharedPreferencesHelper.put("roleList", NBSGsonInstrumentation.toJson(gson, roleTypes));
                    if (roleTypes.size() == 1) {//一个身份直接处理
                        SharedPreferencesHelper.put("userRoleType", roleTypes.get(0));
                    }
                }
                // These writes must come before gotoActivity, which reads userDriverId to choose
                // the next page; when driver info is absent, the previously stored id, if any,
                // decides.
                if (individualDriverBaseInfo != null) {
                    SharedPreferencesHelper.put("driverAuthStatus", individualDriverBaseInfo.getDriverAuthStatus());
                    SharedPreferencesHelper.put("userDriverId", individualDriverBaseInfo.getUserDriverId());
                    SharedPreferencesHelper.put("userVehicleId", individualDriverBaseInfo.getUserVehicleId());
                }
                gotoActivity("6");
                break;
        }
    }

    private void goBackActivity() {
        // A stored userRoleType of "6" leads to the main page. Otherwise the login page is opened,
        // unless fromPage equals "LoginActivity" ignoring case, in which case only finish runs; a
        // null fromPage also opens login. finish runs on every path.
        String currentActivityCode = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (currentActivityCode.equals("6")) {//从其它角色切换成司机跳转主页
            SimpleRoute.start(this, "/app/MainActivity");
        } else {
            if (null != fromPage) {
                if (!"LoginActivity".equalsIgnoreCase(fromPage)){
                    SimpleRoute.start2Login(this);
                }
            } else {
                SimpleRoute.start2Login(this);
            }
        }
        finish();
    }

    /**
     * The back key is routed to goBackActivity. Returning true stops the default back handling
     * from running as well. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goBackActivity();
        return true;
    }

    /**
     * Each lifecycle override wraps the superclass call between monitoring start and end hooks so
     * the agent can time it; behaviour is otherwise the superclass's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
