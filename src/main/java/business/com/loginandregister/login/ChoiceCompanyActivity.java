/*
 * Lets a user whose login response lists several companies pick one, then asks the server for that
 * company's account details with role type 5. The caller passes a ResponseLoginNewBean under
 * USER_INFO, and its company list feeds a drop-down popup. The popup calls back into
 * onItemClickBack, which stores companyId and marks the chosen entry. Confirming sends request tag
 * 54 through DataManagementCenter. On success the account and company fields go to shared
 * preferences, and the server's pageType picks the next screen. The lifecycle overrides wrap each
 * super call in performance-tracing hooks.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;
import business.com.loginandregister.dialog.PopCompanyChoice;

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
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/login/ChoiceCompanyActivity")
@NBSInstrumented
public class ChoiceCompanyActivity extends BaseActivity implements IBaseView, PopCompanyChoice.OnItemClickCallBack, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Replaced in initViews by the list from the intent; this same list object is handed to the
     * popup and has its choice flags rewritten on each pick.
     */
    private ArrayList<CompanyInfoDto> companyList = new ArrayList<>();//公司数据
    private LinearLayout ll_compamy;
    private TextView tv_company;
    private ImageView iv_arrow;
    private Button btn_sure;
    private PopCompanyChoice popCompanyChoice;
    private View vw_pop_company;
    /**
     * Replaced by the intent extra; the activity must be started with a bean whose user DTO is
     * non-null, or initViews fails reading the company list.
     */
    private ResponseLoginNewBean responseLoginNewBean = new ResponseLoginNewBean();
    /**
     * Intent extra key under which callers put the login ResponseLoginNewBean.
     */
    public static final String USER_INFO="userInfo";
    private DataManagementCenter dataManagementCenter;
    /**
     * Empty until a company is picked; loginData refuses to send a request while it is empty.
     */
    private String companyId = "";
    private String companyName = "";   //公司名称


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passing this as the view routes request results to showErrorMsg and apiSuccessResp.
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_select);
        mTitleBar.setTitle("选择公司");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        ll_compamy = findViewById(R.id.ll_compamy);
        tv_company = findViewById(R.id.tv_company);
        iv_arrow = findViewById(R.id.iv_arrow);
        btn_sure = findViewById(R.id.btn_sure);
        vw_pop_company = findViewById(R.id.vw_pop_company);

        ll_compamy.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        // This activity is both the context and the callback, so picks land in onItemClickBack and
        // dismissals in cancleBack.
        popCompanyChoice = new PopCompanyChoice(this, this);
        responseLoginNewBean= (ResponseLoginNewBean) getIntent().getSerializableExtra(USER_INFO);
        // The cast requires the DTO's list to actually be an ArrayList.
        companyList = (ArrayList<CompanyInfoDto>) responseLoginNewBean.getUserBaseDto().getCompanyInfoList();//把数据传入到公司选择选择框中
        popCompanyChoice.setmCompanyList(companyList);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.btn_sure) {
            loginData();
        } else if (id == R.id.ll_compamy) {
            // The up arrow and blue border mark the popup as open; onItemClickBack and cancleBack
            // both restore the down arrow and grey border.
            iv_arrow.setImageResource(R.mipmap.login_arrow_up);
            ll_compamy.setBackgroundResource(R.drawable.blue_hollow_radiu);
            popCompanyChoice.showAsDropDown(vw_pop_company);
        }


        NBSActionInstrumentation.onClickEventExit();
    }

    /*选择公司校验*/
    private void loginData() {
        // companyId stays "" until a company is picked in the popup, so confirming before any pick
        // sends no request.
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.toast("请选择公司");
            return;
        }
        // Falls back to "" when no userId has been saved.
        String userId= (String) SharedPreferencesHelper.get("userId","");
        // Keys and values pair by index: crmUserId to userId, companyId to the picked id, roleType
        // to "5".
        String[] keys={"crmUserId","companyId","roleType"};
        Object[] values={userId,companyId,"5"};
        showDefaultLoadingDialog();
        // Tag 54 is how showErrorMsg and apiSuccessResp recognise this request.
        dataManagementCenter.getData(Api.accountDetailInfo(keys,values), DataType.net,54, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view link set up in initData.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void showErrorMsg(int requestTag, String code, String msg) {
        dismissLoadingDialog();
        // The loading dialog closes for every tag, but only tag 54 shows its error text.
        if (requestTag == 54) {
            ToastUtils.toast(msg);

        }
    }

    @Override
    public void apiSuccessResp(BaseResponse apiBaseResp, int requestCode) {
        dismissLoadingDialog();
        if (requestCode == 54) {
            setloginSuccessData(apiBaseResp);
        }
    }

    public void setloginSuccessData(BaseResponse apiBaseResp) {
        // Assumes the tag-54 response is a ResponseLoginNewBean; this local shadows the field.
        ResponseLoginNewBean responseLoginNewBean = (ResponseLoginNewBean) apiBaseResp;
        // With no user DTO nothing is saved and the activity stays open.
        if (responseLoginNewBean.getUserBaseDto() != null) {
            String pageType = responseLoginNewBean.getUserBaseDto().getPageType();  //pageType页面跳转标识
            // Written before routing so the next screen can read the role, account and company.
            SharedPreferencesHelper.put("userRoleType", "5");
            SharedPreferencesHelper.put("isLocalNeedLogin", "1");
            SharedPreferencesHelper.put("accountType", responseLoginNewBean.getUserBaseDto().getAccountType());
            SharedPreferencesHelper.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
            SharedPreferencesHelper.put("companyId", responseLoginNewBean.getUserBaseDto().getCompanyId());
            pageToActivity(responseLoginNewBean, pageType);
        }
    }
    /**
     * app基于后台返回判断跳转的页面
     */
    private void pageToActivity(ResponseLoginNewBean responseLoginNewBean, String pageType) {
        // A non-numeric or missing pageType parses to -1 and falls to the login screen; for
        // example, "4" opens the waiting-audit screen and "abc" returns to login.
        switch (StringUtils.parseInt(pageType, -1)) {
            case 1:
                ElririxRoute elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> extras = new HashMap<>();
                extras.put("userName", responseLoginNewBean.getUserBaseDto().getUserName());
                extras.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
                extras.put("companyId", responseLoginNewBean.getUserBaseDto().getCompanyId());
                extras.put("pageType", pageType);
                extras.put("isReg", "1");
                extras.put("roleType", "5");
                elririxRoute.startActivity(this, "/login/UploadThreeCardActivity", extras);
                finish();
                break;
            case 2:
            case 4:
            case 6:
                ElririxRoute elririxRoute1 = new ElririxRoute<>(null);
                HashMap<String, String> extras1 = new HashMap<>();
                extras1.put("userName", responseLoginNewBean.getUserBaseDto().getUserName());
                extras1.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
                extras1.put("isReg", "1");
                extras1.put("companyId", responseLoginNewBean.getUserBaseDto().getCompanyId());
                extras1.put("roleType", "5");
                elririxRoute1.startActivity(this, "/login/NewWaitAuditingActivity", extras1);
                finish();
                break;
            case 3:
            case 5:
            case 7:
                ElririxRoute elririxRoute2 = new ElririxRoute<>(null);
                HashMap<String, String> extras2 = new HashMap<>();
                extras2.put("userName", responseLoginNewBean.getUserBaseDto().getUserName());
                extras2.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
                extras2.put("pageType", pageType);
                extras2.put("companyId", responseLoginNewBean.getUserBaseDto().getCompanyId());
                extras2.put("roleType", "5");
                elririxRoute2.startActivity(this, "/login/RejectCardActivity", extras2);
                finish();
                break;
            case 10:
                // Posted before the guide check, so listeners hear login state 10 whether the
                // guide or the main screen opens next.
                EventBusUtils.post(new EventLoginState(10));
                // When the guide is shown, isShowGuideActivity has already started it and finished
                // this activity.
                if (!isShowGuideActivity()) {
                    ElririxRoute elririxRoute3 = new ElririxRoute(null);
                    elririxRoute3.startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }
                break;
            default:
                ElririxRoute elririxRoute4 = new ElririxRoute(null);
                elririxRoute4.startActivity(this, "/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
        }
    }
    /**
     * Returns true after starting the guide and finishing this activity when the saved
     * "oidversion" differs from the running version name; with nothing saved yet, "" differs and
     * the guide opens.
     */
    private boolean isShowGuideActivity() {
        String oidVersion = (String) SharedPreferencesHelper.get("oidversion", "");
        if (!AppUpgradeManager.getVersionName().equals(oidVersion)) {
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> extras = new HashMap<>();
            // "mainactivity" is not "myline", so the guide's ok button will start the main screen.
            extras.put("act_type", "mainactivity");
            elririxRoute.startActivity(this, "/login/GuideActivity", extras);
            finish();
            return true;
        }
        return false;
    }
    /*选择公司*/
    @Override
    public void onItemClickBack(CompanyInfoDto companyDto, int position) {
        // Only the entry at position is marked chosen and every other entry is cleared; a position
        // outside the list leaves all entries unchosen.
        companyId = companyDto.getCompanyId();
        companyName=companyDto.getCompanyName();
        if (CollectionUtils.isNotEmpty(companyList)){
            for (int i=0;i<companyList.size();i++){
                CompanyInfoDto dto=companyList.get(i);
                if(i==position){
                    dto.setChoice(true);
                }else {
                    dto.setChoice(false);
                }
                companyList.set(i,dto);
            }
        }
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
        tv_company.setText(companyDto.getCompanyName());
        // Hands the updated list back so the popup shows the new choice the next time it opens.
        popCompanyChoice.setmCompanyList(companyList);
    }

    @Override
    public void cancleBack() {
        iv_arrow.setImageResource(R.mipmap.login_arrow_down);
        ll_compamy.setBackgroundResource(R.drawable.grey_hollow_radiu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base activity's setup falls inside the
        // traced span.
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
