/*
 * Collects a start and an end area and opens a result screen with them, choosing the target from
 * the int extra searchType. With searchType 1 it starts SearchLineQuoteResultActivity by class and
 * passes the names as intent extras. Any other value routes to
 * "/myAccount/SearchLineResultActivity" with the same two keys in a string map. The start field
 * gets focus and the soft keyboard when the views are built, and the lifecycle overrides only add
 * tracing hooks around the base calls.
 */
package business.com.usercenter.ui.activity.myline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import business.com.usercenter.R;
import business.com.usercenter.ui.activity.highline.SearchLineQuoteResultActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.BaseActivity;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;

@NBSInstrumented
@Route(path = "/myAccount/SearchLineActivity")
public class SeachLineActivity extends BaseActivity  {

    public NBSTraceUnit _nbs_trace;
    private EditText et_startarea;
    private EditText et_endarea;
    private LinearLayout ll_seach;

    private int searchType = 0;//0是常规查询，1是精品线路查询

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seachline_layout);
        // A missing extra reads as 0, so the plain title and the plain result route are used.
        searchType = getIntent().getIntExtra("searchType",0);
        if(searchType == 1){
            mTitleBar.setTitle("精品线路查询");
        }else{
            mTitleBar.setTitle("线路查询");
        }
        et_startarea = (EditText) findViewById(R.id.et_startarea);
        et_endarea = (EditText) findViewById(R.id.et_endarea);

        ll_seach = (LinearLayout) findViewById(R.id.ll_seach);
        ll_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                VdsAgent.onClick(this, view);
                // searchType is read at click time, and both branches pass the raw field text,
                // empty strings included.
                if(searchType == 1){
                    Intent intent = new Intent(SeachLineActivity.this, SearchLineQuoteResultActivity.class);
                    intent.putExtra("startCityName", et_startarea.getText().toString());
                    intent.putExtra("endCityName", et_endarea.getText().toString());
                    startActivity(intent);
                }
                else {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("startCityName", et_startarea.getText().toString());
                    map.put("endCityName", et_endarea.getText().toString());
                    route.startActivity(SeachLineActivity.this, "/myAccount/SearchLineResultActivity", map);
                }
                NBSActionInstrumentation.onClickEventExit();

            }
        });

        //输入法自动弹出
        showSoftInputFromWindow(this, et_startarea);
    }

    //让输入框获取焦点并弹出键盘
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable in touch mode before asking for focus, then sets the window to
        // keep the soft keyboard visible whenever it gains focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Nothing to load here; all the work happens on the search click.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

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
