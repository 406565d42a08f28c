/*
 * Lists the user's bank cards in a RecyclerView and keeps the list current. initData starts a
 * load, and a response with request code 84 replaces mList, pushes it into the adapter and
 * switches the EmptyLayout state. Tapping the bottom bar first runs a server check with request
 * code 106. Only a successful check routes to the add-card screen; a failure shows a toast.
 * Tapping a card opens UnbundBankCardActivity with that card. The activity registers on the event
 * bus in initViews and unregisters in onDestroy, and a bank status event with value 11 triggers a
 * reload.
 */
package business.com.usercenter.ui.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.contract.IBaseView;
import business.com.usercenter.R;
import business.com.usercenter.adapter.BankcardAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.my.BankAccountInfo;
import com.zg.basebiz.bean.my.BankAccountListResponseBean;
import com.zg.basebiz.event.EventBankStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行卡 列表
 */
@Route(path = "/myAccount/BankcardActivity")
@NBSInstrumented
public class BankcardActivity extends BaseActivity implements IBaseView {
    public NBSTraceUnit _nbs_trace;

    private RecyclerView mRecylerView;
    private BankcardAdapter mAdapter;
    /**
     * Starts empty so the adapter built in initViews and the size checks have a list before the
     * first response; each successful load replaces it.
     */
    private ArrayList<BankAccountInfo> mList = new ArrayList<>();

    EmptyLayout emptyLayout;
    private LinearLayout ll_bottom;

    @Override
    public void showErrorMsg(int requestCode, String title, String msg) {
        switch (requestCode) {
            case 84:
                ToastUtils.toast(msg);
                // With no cards loaded, a failed load shows the "no data" content with type 9; if
                // earlier cards exist, for example three from a previous load, type 4 is set and
                // those cards stay visible.
                if (CollectionUtils.isEmpty(mList)) {
                    emptyLayout.setNoDataContent("暂无数据");
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);

                }
                break;
            case 106:
                ToastUtils.toast(msg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 84:
                notifyCarData(response);
                break;
            case 106:
                // Reached only after the pre-add check succeeds, so the add screen never opens
                // without it.
                new ElririxRoute<>(null)
                        .startActivity(BankcardActivity.this, "/myAccount/AddBankCardActivity", new HashMap<String, String>());
                break;
            default:
                break;
        }
    }

    /**
     * 数据刷新
     */
    private void notifyCarData(BaseResponse response) {
        try {
            // A response of an unexpected type throws here and is caught below, showing the
            // generic server error string.
            BankAccountListResponseBean bankcardBean = (BankAccountListResponseBean) response;
            if ("1".equals(bankcardBean.getSuccess())) {
                if (bankcardBean != null) {
                    // Replacing the reference also changes what the item click lambda reads, so
                    // tapped positions keep matching the adapter's data.
                    mList = (ArrayList<BankAccountInfo>) bankcardBean.getLoadUserBankAccountInfoDtoList();
                }
                mAdapter.setData(mList);
                // An empty result sets type 9 and a non-empty one sets type 4, matching the
                // branches in showErrorMsg.
                if (mList.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
            } else {
                ToastUtils.toast(bankcardBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bankcard);
        EventBusUtils.register(this);
        mTitleBar.setTitle("银行卡");
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        mRecylerView = (RecyclerView) findViewById(R.id.recycler_view);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mAty, LinearLayoutManager.VERTICAL, false);
        mRecylerView.setLayoutManager(linearLayoutManager);
        mAdapter = new BankcardAdapter(this, mList);
        mRecylerView.setAdapter(mAdapter);
        // The position indexes mList, the same list last handed to the adapter by setData.
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mAty, UnbundBankCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankinfo", mList.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Without network, the layout shows type 2 briefly and switches to type 1 after 300 ms
            // without any request; with network it shows type 2 and reloads.
            if (!NetworkUtil.isNetworkAvailable()) {//无网络返回
                emptyLayout.setErrorType(2);
                // The Handler is created on the main thread inside the click callback, so the
                // delayed state change runs there too.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        emptyLayout.setErrorType(1);
                    }
                }, 300);
            } else {
                emptyLayout.setErrorType(2);
                loadData();
            }
        });
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Adding always goes through the server check; navigation happens in apiSuccessResp
            // under code 106.
            checkBeforeAddBankAccountData();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    // 加载银行卡列表
    private void loadData() {
        UserInfoRequest.getInstance().loadUserBankCardList(this);
    }

    // 添加银行卡前校验
    private void checkBeforeAddBankAccountData() {
        UserInfoRequest.getInstance().checkBeforeAddBankAccount(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared UserInfoRequest instance that loadData and the
        // pre-add check were sent through.
        UserInfoRequest.getInstance().detachView(this);
        EventBusUtils.unregister(this);
    }

    /**
     * Receives EventBankStatus events while registered; only status 11 reloads the list, and every
     * other status is ignored.
     */
    public void onEventMainThread(EventBankStatus event) {
        if (event.getStatus() == 11) {// 银行卡状态变化
            loadData();
        }
    }

    /**
     * The lifecycle overrides from here down wrap the superclass calls with instrumentation hooks
     * and add no list behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
