/*
 * Shows a qualification-rejected screen with a customer-service number and two ways out. initViews
 * builds the view and takes the phone number from preferences when a non-empty one is stored;
 * initData then copies five identity extras from the launching Intent. The main button forwards
 * those five values, plus isReg set to "1", to the upload route, while the title bar's exit action
 * goes to login and closes this screen. The remaining lifecycle overrides wrap the superclass
 * calls in instrumentation hooks.
 */
package business.com.loginandregister.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;

@Route(path = "/login/RejectCardActivity")
@NBSInstrumented
public class RejectCardActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private Button btn_use;
    /**
     * Shown unless preferences hold a non-empty customerphone. The call dialog uses whatever this
     * field holds at click time.
     */
    private String cus_tel = "400-000-0000";
    private TextView tv_cust_tel;
    /**
     * These five fields are filled only in initData and passed on unchanged by the main button.
     * getStringExtra gives null for a missing extra, and that null goes into the route map as is.
     */
    private String userName;
    private String companyName;
    private String pageType = "";
    private String companyId = "";
    private String roleType="";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_reject);
        btn_use = getView(R.id.btn_use);
        btn_use.setOnClickListener(this);
        tv_cust_tel = getView(R.id.tv_cust_tel);
        mTitleBar.setTitle("资质审核");
        // With the left title button hidden, the page is left only through the exit action, the
        // main button or the hardware back key.
        mTitleBar.setLeftVisible(false);
        String customerphone = (String) SharedPreferencesHelper.get("customerphone", "");
        // A stored empty string keeps the default number.
        if(!"".equals(customerphone)){
            cus_tel = customerphone;
        }
        tv_cust_tel.setText("客服电话：" + cus_tel);
        tv_cust_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Builds a call dialog for the current number and shows it through this activity's
                // fragment manager.
                TelCall telCall = new TelCall(mAty, cus_tel, "", 0);
                telCall.showTelDialog(getSupportFragmentManager());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // addAction returns the action's view, and the listener set on it does the exit work: it
        // starts the login route and finishes this activity.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "退出";
            }

            @Override
            public void performAction(View view) {

            }
        }).setOnClickListener((View view) -> {
            VdsAgent.lambdaOnClick(view);
            SimpleRoute.start2Login(view.getContext());
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("userName");
        companyName = getIntent().getStringExtra("companyName");
        pageType = getIntent().getStringExtra("pageType");
        companyId = getIntent().getStringExtra("companyId");
        roleType = getIntent().getStringExtra("roleType");

    }


    @Override
    protected boolean isShowTitleBar() {
        // The title bar must be shown, because initViews configures mTitleBar's title, left button
        // and exit action.
        return true;
    }

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.btn_use) {
            // Extras travel as a string map, and isReg is always "1" from this screen. This
            // activity is not finished here, so it stays beneath the upload page.
            ElririxRoute elririxRoute = new ElririxRoute<>(null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userName",userName);
            hashMap.put("companyName",companyName);
            hashMap.put("isReg","1");
            hashMap.put("companyId",companyId);
            hashMap.put("pageType",pageType);
            hashMap.put("roleType",roleType);
            elririxRoute.startActivity(mAty, "/login/UploadThreeCardActivity",hashMap);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && requestCode == 19) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin hooks run before super and end hooks after it, as in each lifecycle override
        // below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key for instrumentation, then leaves all handling, back included, to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
