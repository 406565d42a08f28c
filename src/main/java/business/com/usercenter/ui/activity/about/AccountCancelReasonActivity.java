/*
 * Collects a free-text reason for cancelling the account and submits it as a cancellation
 * application. The submit button starts disabled, and a text watcher enables it only while the
 * trimmed text is non-empty. `logOutApplyData` checks the reason again, then sends `userId` and
 * the reason through `DataManagementCenter` with request code 102. The result comes back through
 * the `IBaseView` callbacks: success and error both open `AccountCancleResultActivity`, with type
 * 1 or 2 and a message, and then finish this screen. `initData` must have created
 * `dataManagementCenter` before the button is pressed.
 */
package business.com.usercenter.ui.activity.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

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
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;

@Route(path = "/myAccount/AccountCancelReasonActivity")
@NBSInstrumented
public class AccountCancelReasonActivity extends BaseActivity implements IBaseView {

    public NBSTraceUnit _nbs_trace;
    private EditText edt_cancel_reason;
    private Button btn_commite;
    /**
     * Created in `initData` with this activity as its view, which is how `apiSuccessResp` and
     * `showErrorMsg` here receive the outcome.
     */
    private DataManagementCenter dataManagementCenter;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_cancle_reason);
        mTitleBar.setTitle("申请注销账号");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        edt_cancel_reason = (EditText) findViewById(R.id.edt_cancel_reason);
        btn_commite = (Button) findViewById(R.id.btn_commite);
        // Disabled at start because the field is empty and the watcher only runs on a text change.
        btn_commite.setEnabled(false);
        btn_commite.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                logOutApplyData();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_cancel_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed before the check, so a reason of only spaces is judged the
                // same as an empty one and keeps the button disabled with the grey background.
                if (Util.checkNull(edt_cancel_reason.getText().toString().trim())) {
                    btn_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
                    btn_commite.setEnabled(false);
                } else {
                    btn_commite.setBackgroundResource(R.drawable.bg_blue_radius22);
                    btn_commite.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);

    }

    private void logOutApplyData() {
        // Falls back to an empty string when no user id is stored, and is sent as is.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String cancelReason = edt_cancel_reason.getText().toString().trim();
        // Repeats the watcher's check, so this method never sends an empty reason.
        if (Util.checkNull(cancelReason)) {
            ToastUtils.toast("请填写注销原因");
            return;
        }
        // `names` and `values` are parallel arrays matched by index: "userId" pairs with `userId`
        // and "remark" pairs with `cancelReason`.
        String[] names = {"userId", "remark"};
        String[] values = {userId, cancelReason};
        // 102 is the request code that comes back in the callbacks and selects the handling below.
        dataManagementCenter.getData(Api.logoutApply(names, values),
                DataType.net, 102, true);
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String message) {
        // Only code 102 is handled; errors for any other code are ignored here.
        if (requestCode == 102) {
            //注销账号失败
            Intent intent = new Intent(this, AccountCancleResultActivity.class);
            // Type 2 makes the result screen show the failure layout with this error message.
            intent.putExtra("type", 2);
            intent.putExtra("message", message);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int requestCode) {
        if (requestCode == 102) {
            //注销账号成功
            Intent intent = new Intent(this, AccountCancleResultActivity.class);
            // Type 1 selects the success layout, which shows fixed text rather than this message.
            intent.putExtra("type", 1);
            intent.putExtra("message", resp.getMessage());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets `super.onCreate` so the base class's creation work is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
