/*
 * Startup screen that initialises SDKs, tracing and a few preference flags, then logs in again
 * with the account and password saved in SharedPreferences. It uses the answer, or the cached
 * state when the request fails, to pick the next screen and finish itself. Request task 9 returns
 * to apiSuccessResp, where setLoadingSuccessData stores the response and routes through localInfo;
 * for role 5 it instead sends task 54, whose answer setEntrustActivityTo routes. showErrorMsg
 * routes from the cache through localInfo. Preference keys and instance fields are the state
 * shared between storing and routing, so the writes must come before localInfo runs.
 */
package com.elririx.pangpanggou.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.datarepository.um.UMManage;
import business.com.loginandregister.login.ChoiceRoleActivity;

import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.StringUtils;
import com.zg.router.utils.ElririxRoute;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.receiver.PlayerService;
import com.elririx.pangpanggou.util.ExampleUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 启动页
 *
 */
@NBSInstrumented
public class LoadingActivity extends AppCompatActivity implements IBaseView, ViewPager.OnPageChangeListener {
    /**
     * Sent as the fromPage extra when a role "4" user is routed to ChoiceRoleActivity.
     */
    public static String PAGE_LOADING_ACTIVITY = "LoadingActivity";
    public NBSTraceUnit _nbs_trace;
    /**
     * Built in onCreate with this activity as its view; the task ids passed to getData (9 and 54)
     * are the ones apiSuccessResp switches on.
     */
    private DataManagementCenter dataManagementCenter;

    /**
     * These fields carry values from setLoadingSuccessData to the routing methods, but localInfo
     * reloads userName, companyName, isSetLine, userId and pageType from preferences, so the
     * stored copies are what routing sees.
     */
    private String userId = "";
    private String userName = "";
    /**
     * Used only in setLoadingSuccessData: filled from the response and stored for roles 1 and 2,
     * and replaced by the stored companyId before the role 5 request; localInfo reads its own
     * companyId from preferences.
     */
    private String CompanyId = "";
    private String companyName = "";
    private String isSetLine = "";

    /**
     * Loaded in onCreate from isLocalNeedLogin, which setEntrustActivityTo sets to "1"; when it is
     * "1", an exception while storing the login response routes to the login page instead of to
     * localInfo.
     */
    private String isLNLogin = "0";

    // 对接人电话
    private String transportPersonnelTelephone = "";

    // 状态参数
    private String pageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the span covers the whole method, and
        // activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_load);

        ImmersionBar.with(this).statusBarDarkFont(true).transparentBar().init();

        String channelId = "";
        UMManage.UMConfigureInit(channelId, 1);
        intRPVerify();
        RelativeLayout rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        int ScreenHeight = DeviceInfoUtils.getScreenHeight();
        int ScreenWidth = DeviceInfoUtils.getScreenWidth();
        // Only a screen reported as exactly 2208 high and 1080 wide gets iv2208_start; any other
        // size, for example 1920 by 1080, or the same two numbers swapped, uses iv_start.
        if (ScreenHeight == 2208 && ScreenWidth == 1080) {
            rl_loading.setBackgroundResource(R.mipmap.iv2208_start);
        } else {
            rl_loading.setBackgroundResource(R.mipmap.iv_start);
        }

        TextView tv_version = (TextView) findViewById(R.id.tv_version);

        tv_version.setText("V" + AppUpgradeManager.getVersionName());
        // Update flags are reset on every launch and setLoadingSuccessData overwrites them with
        // the server's values, so after a failed request they read "0" instead of a previous
        // launch's values.
        SharedPreferencesHelper.put("isForceUpdate", "0");
        SharedPreferencesHelper.put("isUpdate", "0");
        // Read here, before any request, because the catch in setLoadingSuccessData decides on it;
        // setEntrustActivityTo may change the stored value later, but this field keeps the
        // launch-time one.
        isLNLogin = (String) SharedPreferencesHelper.get("isLocalNeedLogin", "0");
        SharedPreferencesHelper.put("update_dialog", "1");

        // 初始化网络请求列
        dataManagementCenter = new DataManagementCenter(this);
        // 启动播放器--------------
        Intent intent = new Intent(getApplicationContext(), PlayerService.class);
        // 8.0兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 an app in the background may not start a service with startService,
            // and a service started with startForegroundService must call startForeground soon or
            // the system stops it; older versions use the plain call.
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        ExampleUtil.startPollingService(LoadingActivity.this);
        // Navigation depends on this request: the screen stays shown until apiSuccessResp or
        // showErrorMsg is called back.
        refreshUserInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }
    private void intRPVerify() {
        RPVerify.init(getApplicationContext());
    }
    /**
     * 用本地保存的账号登录，刷新用户信息和版本配置
     */
    public void refreshUserInfo() {
        // 读取本地保存的账号数据
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        // With no saved account both values default to empty strings and the request is still
        // sent; if it fails, showErrorMsg leads to localInfo, which sends a user with no stored
        // userId to the login page.
        String password = (String) SharedPreferencesHelper.get("password", "");

        // Names and values are listed in matching order, so a new field has to go at the same
        // index in both arrays; platform is always sent as the string "2".
        String[] keys = new String[]{"account", "password", "currentVersion", "platform", "currentNumber"};
        Object[] values = new Object[]{
                useraccount,
                password,
                AppUpgradeManager.getVersionName(),
                "2",
                AppUpgradeManager.getVersionCode()
        };

        // Task id 9 is the case in apiSuccessResp that hands the response to
        // setLoadingSuccessData.
        dataManagementCenter.getData(Api.getCommon(keys, values), DataType.net, 9, true);

        SharedPreferencesHelper.put("bankdialog", "0");
    }
    /**
     * Picks the next screen from stored preferences alone. No userId goes to login; role "2" goes
     * to pagetToCaptain; role "1" or blank routes by pageType; role "6" opens MainActivity with no
     * guide or pageType check; role "4" opens ChoiceRoleActivity; any other role, or any
     * exception, goes to login. Each route finishes this activity.
     */
    public void localInfo() {
        try {
            userName = (String) SharedPreferencesHelper.get("username", "");
            companyName = (String) SharedPreferencesHelper.get("companyName", "");
            isSetLine = (String) SharedPreferencesHelper.get("isSetLine", "");
            userId = (String) SharedPreferencesHelper.get("userId", "");
            // The "-1" default means a missing pageType parses to -1, which ends on the login page
            // for role "1" or blank and on the main page for role "2".
            pageType = (String) SharedPreferencesHelper.get("pageType", "-1");
            String rejectReason = (String) SharedPreferencesHelper.get("rejectReason", "");

            String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
            String companyId = (String) SharedPreferencesHelper.get("companyId", "");
            // userId is read back from preferences, so on the setLoadingSuccessData path it is the
            // value that was just stored there.
            if ("".equals(userId)) {
                new ElririxRoute<>(null).startActivity(this, "/login/LoginActivity");
                finish();
            } else {
                if (roleType.equals("2")) {
                    // 车队身份
                    int pageTypeInt = StringUtils.parseInt(pageType, -1);
                    pagetToCaptain(roleType, pageTypeInt, companyId, rejectReason);
                } else if (roleType.equals("1") || StringUtils.isBlankStrict(roleType)) {
                    int pageTypeInt = StringUtils.parseInt(pageType, -1);
                    // pageType 1 opens the upload screen with isReg "1"; 2, 4 and 6 open the
                    // waiting-audit screen, the only one sent without a pageType extra; 3, 5 and 7
                    // open the reject screen; 10 opens main unless the guide is shown; anything
                    // else goes to login.
                    if (pageTypeInt == 1) {
                        ElririxRoute<Object> router = new ElririxRoute<>(null);
                        HashMap<String, String> extras = new HashMap<>();
                        extras.put("userName", userName);
                        extras.put("companyName", companyName);
                        extras.put("isReg", "1");
                        extras.put("pageType", pageType);
                        extras.put("companyId", companyId);
                        extras.put("roleType", roleType);
                        router.startActivity(this, "/login/UploadThreeCardActivity", extras);
                        finish();
                    } else if (pageTypeInt == 2 || pageTypeInt == 4 || pageTypeInt == 6) {
                        ElririxRoute<Object> router = new ElririxRoute<>(null);
                        HashMap<String, String> extras = new HashMap<>();
                        extras.put("userName", userName);
                        extras.put("companyName", companyName);
                        extras.put("isReg", "1");
                        extras.put("companyId", companyId);
                        extras.put("roleType", roleType);
                        router.startActivity(this, "/login/NewWaitAuditingActivity", extras);
                        finish();
                    } else if (pageTypeInt == 3 || pageTypeInt == 5 || pageTypeInt == 7) {
                        ElririxRoute<Object> router = new ElririxRoute<>(null);
                        HashMap<String, String> extras = new HashMap<>();
                        extras.put("userName", userName);
                        extras.put("companyName", companyName);
                        extras.put("pageType", pageType);
                        extras.put("companyId", companyId);
                        extras.put("roleType", roleType);
                        router.startActivity(this, "/login/RejectCardActivity", extras);
                        finish();
                    } else if (pageTypeInt == 10) {
                        if (!isShowGuideActivity()) {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    } else {
                        new ElririxRoute<>(null).startActivity(this, "/login/LoginActivity");
                        finish();
                    }
                } else if (roleType.equals("6")) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if (roleType.equals("4")) {
                    // 客户登录
                    Intent intent = new Intent(this, ChoiceRoleActivity.class);
                    intent.putExtra("roleType", "4");
                    intent.putExtra("fromPage", PAGE_LOADING_ACTIVITY);
                    startActivity(intent);
                    finish();
                } else {
                    new ElririxRoute<>(null).startActivity(this, "/login/LoginActivity");
                    finish();
                }
            }

        } catch (Exception e) {
            // Reached for any exception in the routing above, for example a ClassCastException
            // when a preference holds a non-String value; the fallback is always the login page.
            new ElririxRoute<>(null).startActivity(this, "/login/LoginActivity");
            finish();
        }
    }

    /**
     * 车队身份模块操作
     *
     * @param roleType
     * @param pageTypeInt
     * @param companyId
     * @param rejectReason
     */
    private void pagetToCaptain(String roleType, int pageTypeInt, String companyId, String rejectReason) {
        //车队职业信息资质，页面状态
        if (pageTypeInt == 10) {
            // Unlike the role "1" routing in localInfo, pageType 10 is the only value here that
            // runs the guide check before opening main.
            if (!isShowGuideActivity()) {
                // 进入主页
                new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
            }
        } else if (pageTypeInt == 2 || pageTypeInt == 4 || pageTypeInt == 6) {
            ElririxRoute<Object> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("userName", userName);
            extras.put("companyName", companyName);
            extras.put("isReg", "1");
            extras.put("roleType", roleType);
            extras.put("companyId", companyId);
            extras.put("pageType", pageType);
            router.startActivity(this, "/login/RegisterCaptainSuccessActivity", extras);
            finish();
        } else if (pageTypeInt == 3 || pageTypeInt == 5 || pageTypeInt == 7 || pageTypeInt == 1 || pageTypeInt == 8) {
            ElririxRoute<Object> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("userName", userName);
            extras.put("companyName", companyName);
            extras.put("pageType", pageType);
            extras.put("roleType", roleType);
            extras.put("companyId", companyId);
            extras.put("rejectReason",rejectReason);
            router.startActivity(this, "/login/RegisterCaptainRejectedActivity", extras);
            finish();
        } else {
            //剩下的都跳转到首页
            // 进入主页
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Reached for any value not matched above, including -1 from a missing or unparseable
            // pageType; no guide check is made on this path.
            finish();
        }
    }

    

    @Override
    protected void onResume() {
        // Begin and end markers bracket super.onResume, so the NBS timing measures the framework's
        // resume work.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 判断是否是首次登陆（升级）
     *
     * @return 已跳转引导页时为 true
     */
    private boolean isShowGuideActivity() {
        // Returns true only when the stored oidversion differs from the running version name,
        // which includes an empty value when none is stored; it then starts the guide and
        // finishes, so callers must not open another screen.
        String oidversion = (String) SharedPreferencesHelper.get("oidversion", "");
        String VersionName = AppUpgradeManager.getVersionName();
        if (!VersionName.equals(oidversion)) {
            ElririxRoute<String> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("act_type", "mainactivity");
            router.startActivity(this, "/login/GuideActivity", extras);
            finish();
            return true;
        }
        return false;
    }


    @Override
    public void showErrorMsg(int errorType, String errorCode, String errorMsg) {

        // For errorCode "-1" these three fields are refreshed from preferences, with isSetLine
        // defaulting to "0"; every error code then routes through localInfo, so a failed request
        // relies on what earlier successful logins stored.
        if ("-1".equals(errorCode)) {
            userName = (String) SharedPreferencesHelper.get("username", "");
            companyName = (String) SharedPreferencesHelper.get("companyName", "");
            isSetLine = (String) SharedPreferencesHelper.get("isSetLine", "0");
        }
        localInfo();
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int taskId) {
        // Case 9 is the login refresh from refreshUserInfo and case 54 the account-detail request
        // from accountDetailData; each cast assumes the response type that belongs to its task,
        // and any other task id does nothing.
        switch (taskId) {
            case 9:
                SharedPreferencesHelper.put("systemtime", response.getResponseTime());

                ResponseLoginBean loginBean = (ResponseLoginBean) response;
                // 获取数据并存储
                setLoadingSuccessData(loginBean);
                break;
            case 54:
                ResponseLoginNewBean responseKf = (ResponseLoginNewBean) response;
                String pageTypes = responseKf.getUserBaseDto().getPageType();
                setEntrustActivityTo(responseKf, pageTypes);
                break;
        }

    }

    //跳转代理人相关信息
    public void setEntrustActivityTo(ResponseLoginNewBean loginNewBean, String pageTypes) {
        // Marks the user as role "5" and isLocalNeedLogin as "1" before routing; the second flag
        // makes a later launch go to login if storing the login response throws (see the catch in
        // setLoadingSuccessData).
        SharedPreferencesHelper.put("userRoleType", "5");
        SharedPreferencesHelper.put("isLocalNeedLogin", "1");
        SharedPreferencesHelper.put("accountType", loginNewBean.getUserBaseDto().getAccountType());
        String companyId = loginNewBean.getUserBaseDto().getCompanyId();
        String companyName = loginNewBean.getUserBaseDto().getCompanyName();
        SharedPreferencesHelper.put("companyId", companyId);
        SharedPreferencesHelper.put("companyName", companyName);
        // Same pageType scheme as role "1" in localInfo, but driven by the server's value with
        // roleType fixed to "5"; the -1 default, like any other unmatched value, ends on the login
        // page.
        int pageTypeInt = StringUtils.parseInt(pageTypes, -1);
        //页面状态：1-待上传，2/4/6-待审核，3/5/7-驳回
        if (pageTypeInt == 1) {
            // 上传
            ElririxRoute<Object> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("userName", loginNewBean.getUserBaseDto().getUserName());
            extras.put("companyName", companyName);
            extras.put("companyId", companyId);
            extras.put("pageType", pageTypes);
            extras.put("isReg", "1");
            extras.put("roleType", "5");
            router.startActivity(this, "/login/UploadThreeCardActivity", extras);
            finish();
        } else if (pageTypeInt == 2 || pageTypeInt == 4 || pageTypeInt == 6) {
            //待审核
            ElririxRoute<Object> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("userName", loginNewBean.getUserBaseDto().getUserName());
            extras.put("companyName", companyName);
            extras.put("isReg", "1");
            extras.put("companyId", companyId);
            extras.put("roleType", "5");
            router.startActivity(this, "/login/NewWaitAuditingActivity", extras);
            finish();
        } else if (pageTypeInt == 3 || pageTypeInt == 5 || pageTypeInt == 7) {
            // 审核失败
            ElririxRoute<Object> router = new ElririxRoute<>(null);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("userName", loginNewBean.getUserBaseDto().getUserName());
            extras.put("companyName", companyName);
            extras.put("pageType", pageTypes);
            extras.put("companyId", companyId);
            extras.put("roleType", "5");
            router.startActivity(this, "/login/RejectCardActivity", extras);
            finish();
        } else {
            // pageType 10 opens main with CLEAR_TOP and NEW_TASK once the guide check passes;
            // unlike pagetToCaptain, this path does not use CLEAR_TASK.
            if (pageTypeInt == 10) {
                if (!isShowGuideActivity()) {
                    // 进入主页
                    new ElririxRoute<>(null).startActivity(this,
                            "/app/MainActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                }
            } else {
                // 其他状态返回登录页
                new ElririxRoute<>(null).startActivity(this,
                        "/login/LoginActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
            }
        }
    }

    /**
     * 获取数据并存储
     *
     * @param response
     */
    public void setLoadingSuccessData(ResponseLoginBean response) {

        // One try covers all storing and routing; an exception at any step skips the remaining
        // writes, keeps the ones already made and hands control to the catch.
        try {
            String isUpdate = response.getIsUpdate();
            String isForceUpdate = response.getIsForceUpdate();
            // The service phone arrives encrypted and is stored decrypted; the transport personnel
            // phone below is handled the same way.
            String customerPhone = AES128.aesDecrypt(response.getServiceTelephone());
            String updateInfo = response.getUpdateInfo();
            String newVersion = response.getNewVersion();
            String updateUrl = response.getUpdateUrl();
            String pickupWeightLimit = response.getPickupWeightLimit();
            String authorizationCertificateLink = response.getAuthorizationCertificateLink();
            SharedPreferencesHelper.put("businessFlag", response.getBusinessFlag());// 业务系统标识

            // Without userBaseDto the fields keep their earlier values; on a fresh instance userId
            // is still "", so it is stored empty, which localInfo treats as no login.
            if (response.getUserBaseDto() != null) {
                CompanyId = response.getUserBaseDto().getCompanyId();
                userName = response.getUserBaseDto().getUserName();
                companyName = response.getUserBaseDto().getCompanyName();
                isSetLine = response.getUserBaseDto().getIsSetLine();
                userId = response.getUserBaseDto().getUserId();
                transportPersonnelTelephone = response.getUserBaseDto().getTransportPersonnelTelephone();
                transportPersonnelTelephone = AES128.aesDecrypt(transportPersonnelTelephone);
                // 页面状态
                pageType = response.getUserBaseDto().getPageType();
            }

            // userId and the values below are written before any routing call because localInfo
            // reads them back from preferences.
            SharedPreferencesHelper.put("userId", userId);
            SharedPreferencesHelper.put("isSetLine", isSetLine);
            if (response.getUserBaseDto() != null) {
                //是否触发多公司多身份状态
                SharedPreferencesHelper.put("moreCompany",response.getUserBaseDto().getMoreCompany());
                //用户企业类型
                SharedPreferencesHelper.put("companyType",response.getUserBaseDto().getCompanyType());
            }

            SharedPreferencesHelper.put("isUpdate", isUpdate);
            SharedPreferencesHelper.put("username", userName);
            SharedPreferencesHelper.put("customerphone", customerPhone);
            SharedPreferencesHelper.put("isForceUpdate", isForceUpdate);
            SharedPreferencesHelper.put("updateInfo", updateInfo);
            SharedPreferencesHelper.put("newVersion", newVersion);
            SharedPreferencesHelper.put("updateUrl", updateUrl);
            SharedPreferencesHelper.put("pickupWeightLimit", pickupWeightLimit);
            SharedPreferencesHelper.put("authorizationCertificateLink", authorizationCertificateLink);
            SharedPreferencesHelper.put("transportPersonnelTelephone", transportPersonnelTelephone);

            if (response.getUserBaseDto() != null) {//公司列表数据
                SharedPreferencesHelper.put("companyInfoList", response.getUserBaseDto().getCompanyInfoStr());

                SharedPreferencesHelper.put("bankAccountAuditStatus", response.getUserBaseDto().getBankAccountAuditStatus());
                SharedPreferencesHelper.put("bankAccountId", response.getUserBaseDto().getBankAccountId());
                SharedPreferencesHelper.put("isBankAccount", response.getUserBaseDto().getIsBankAccount());
                SharedPreferencesHelper.put("identityCard", response.getUserBaseDto().getIdentityCard());
                SharedPreferencesHelper.put("enabled", response.getUserBaseDto().getEnabled());
                SharedPreferencesHelper.put("transportName", response.getUserBaseDto().getTransportName());
                SharedPreferencesHelper.put("transportTelephone", response.getUserBaseDto().getTransportTelephone());
            }


            ConfigSetting configSetting = new ConfigSetting();
            configSetting.setConfig(response.getConfigDto());

            // Appending "" stores each rate as text.
            SharedPreferencesHelper.put("freightRate", response.getConfigDto().getFreightTaxRate() + "");
            SharedPreferencesHelper.put("incidentalsRate", response.getConfigDto().getIncidentalTaxRate() + "");
            SharedPreferencesHelper.put("objectionTelephone", response.getObjectionTelephone());
            //添加司机最大数
            SharedPreferencesHelper.put("addDriverMax", response.getConfigDto().getAddDriverMax());
            //添加首条线路起步价 最小数
            SharedPreferencesHelper.put("linesQuoteFixPriceMin", response.getConfigDto().getLinesQuoteFixPriceMin());
            //添加首条线路计费单价 最大数
            SharedPreferencesHelper.put("linesQuoteUnitPriceMax", response.getConfigDto().getLinesQuoteUnitPriceMax());

            //缓存角色列表
            List<String> roleList = response.getUserBaseDto().getRoleTypes();
            // The role list is cached as JSON, and only a single-role list sets userRoleType:
            // ["2"] stores "2", while ["1","2"] keeps whatever role was stored before.
            if(CollectionUtils.isNotEmpty(roleList)){
                Gson gson = new Gson();
                SharedPreferencesHelper.put("roleList", gson.toJson(roleList));
                if(roleList.size() == 1){
                    SharedPreferencesHelper.put("userRoleType", roleList.get(0));
                }
            }

            //缓存公司列表
            List<CompanyInfoDto> companyList = response.getUserBaseDto().getCompanyInfoList();
            // Cached only when non-empty, so an empty or absent list leaves a previously stored
            // companyList in place.
            if(CollectionUtils.isNotEmpty(companyList)) {
                Gson gson = new Gson();
                SharedPreferencesHelper.put("companyList", gson.toJson(companyList));
            }

            // 个人身份信息
            IndividualDriverBaseInfo individualDriverBaseInfo=response.getUserBaseDto().getIndividualDriverBaseInfo();
            // The driver fields are written only when the object is present; otherwise earlier
            // stored values remain.
            if(individualDriverBaseInfo!=null){
                SharedPreferencesHelper.put("driverAuthStatus",individualDriverBaseInfo.getDriverAuthStatus());
                SharedPreferencesHelper.put("userDriverId",individualDriverBaseInfo.getUserDriverId());
                SharedPreferencesHelper.put("userVehicleId",individualDriverBaseInfo.getUserVehicleId());
            }

            //根据以下的逻辑分配操作
            String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
            // 判断用户类型
            if (userRoleType.equals("1")|| StringUtils.isBlankStrict(userRoleType)) {
                //个人车队身份
                SharedPreferencesHelper.put("userRoleType", "1");
                // Reached for role "1" or blank: the role has just been normalised to "1", and
                // company, account type and pageType are stored for localInfo to read back.
                SharedPreferencesHelper.put("companyId", CompanyId);
                SharedPreferencesHelper.put("companyName", companyName);
                SharedPreferencesHelper.put("accountType", response.getUserBaseDto().getAccountType());
                // pageType is stored as the parsed integer's text with "-1" as the fallback, so
                // localInfo only sees numbers; a missing value, for example, becomes "-1".
                SharedPreferencesHelper.put("pageType", "" + StringUtils.parseInt(pageType, -1));
                localInfo();
            } else if (userRoleType.equals("2")){
                //用车队身份登录
                SharedPreferencesHelper.put("companyId", CompanyId);
                SharedPreferencesHelper.put("companyName", companyName);
                SharedPreferencesHelper.put("accountType", response.getUserBaseDto().getAccountType());
                SharedPreferencesHelper.put("pageType", "" + StringUtils.parseInt(pageType, -1));
                SharedPreferencesHelper.put("rejectReason",response.getUserBaseDto().getRejectReason());
                localInfo();
            } else if (userRoleType.equals("5")){
                // Role "5" uses the stored companyId, not the one in this response, and leaves
                // routing to the account-detail request handled in apiSuccessResp case 54.
                CompanyId = (String) SharedPreferencesHelper.get("companyId", "");
                accountDetailData(CompanyId, userRoleType);
            }else {
                // Other roles, such as "4" or "6", route from preferences without writing company
                // or pageType first.
                localInfo();
            }
        } catch (Exception e) {
            // isLNLogin holds the launch-time isLocalNeedLogin value; "1" forces the login page,
            // and anything else tries the cached route.
            if(isLNLogin.equals("1")){
                new ElririxRoute<>(null).startActivity(this, "/login/LoginActivity");
                finish();
            }else{
                localInfo();
            }
        }
    }

    //请求查看用户接口
    private void accountDetailData(String companyId, String userRoleType){
        // Uses the stored userId written earlier in setLoadingSuccessData; this local variable
        // shadows the field of the same name.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        // Names and values are paired by position; task id 54 brings the answer back to
        // apiSuccessResp, which calls setEntrustActivityTo.
        String[] keys = new String[]{"crmUserId", "companyId", "roleType"};
        Object[] values = new Object[]{
                userId,
                companyId,
                userRoleType
        };
        dataManagementCenter.getData(Api.accountDetailInfo(keys, values),
                DataType.net, 54, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page selection is only reported to the NBS instrumentation; no other code here reacts to
        // it.
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to instrumentation first, and the default handling then decides
        // whether it is consumed.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart timing brackets super.onRestart, like the resume markers.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of the start here, and of the stop in onStop, before the
        // framework callbacks run.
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
