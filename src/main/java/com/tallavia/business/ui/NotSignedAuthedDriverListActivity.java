/*
 * Lists the enterprise user's drivers who have not signed the authorization, lets the user tick
 * drivers, and sends one batch invitation for the ticked ones. The list request (code 1, from
 * queryNotSigned) returns through apiSuccessResp into notifyCarData, which refills mList and calls
 * initSelected to decide which rows start ticked. mCurrentList holds the ticked subset and drives
 * the button label. Tick changes come back through notifyList. The button sends the invitation
 * (code 2, from inviteSignauth), and its success closes the screen. refreshNum counts refreshes
 * and switches initSelected between preselecting from smsStatus and restoring the earlier choice.
 */
package com.tallavia.business.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.R;
import com.tallavia.business.adapter.DriverNotSignedAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.NotSignedAuthedDriverListBean;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/car/NotSignedAuthedDriverListActivity")
@NBSInstrumented
public class NotSignedAuthedDriverListActivity extends BaseActivity implements IBaseView {
    public NBSTraceUnit _nbs_trace;

    private RecyclerView xRecyclerView;
    /**
     * Full driver list shown on screen; the same instance is handed to every
     * DriverNotSignedAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<NotSignedAuthedDriverListBean.DriversBean> mList = new ArrayList<>();
    /**
     * Drivers currently ticked; its size feeds the button label, and an empty list blocks the
     * invitation.
     */
    private List<NotSignedAuthedDriverListBean.DriversBean> mCurrentList = new ArrayList<>();
    private DriverNotSignedAdapter driverAdapter;
    private TextView tv_operate_not_signed;
    private DataManagementCenter dataManagementCenter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Number of refreshes issued while the network was up; initSelected treats 1 as the first load
     * and any other value as a reload.
     */
    private int refreshNum = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        setContentView(R.layout.activity_not_signed_authed_driver_list);
        mTitleBar.setTitle("未签约授权司机");
        xRecyclerView = findViewById(R.id.recyler_view_notsigned);
        tv_operate_not_signed = findViewById(R.id.tv_operate_not_signed);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mLinearLayoutManager = new LinearLayoutManager(this);
        driverAdapter = new DriverNotSignedAdapter(this, mList);

        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(driverAdapter);

        tv_operate_not_signed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // With nothing ticked, only a toast is shown and no request is sent.
                if (mCurrentList.size() == 0) {
                    ToastUtils.toast("请至少选择一个");
                } else {
                    inviteSignauth();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request from queryNotSigned goes out while refreshNum is still 0. When the network
        // is up, refresh raises refreshNum to 1 and sends the same request again.
        queryNotSigned();
        refresh();
    }

    /*
     * 未签约授权司机信息
     * userId	企业用户ID
     *  */
    public void queryNotSigned() {
        // The user ID comes from shared preferences with "" as the default, so a missing ID is
        // still sent, as an empty value.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId"};
        String[] values = new String[]{userId};
        try {
            // Request code 1 routes the reply to notifyCarData through apiSuccessResp, and its
            // errors to showErrorMsg.
            dataManagementCenter.getData(Api.queryNotSigned(keys, values), DataType.net, 1, true);
        } catch (Exception e) {
            // Any exception from building or sending the request is caught here and the toString
            // result is discarded, so the caller gets no signal.
            e.toString();
        }
    }

    /*
     * 未签约授权司机  批量邀约签字
     * userId    企业用户ID
     * driverIds    邀约司机ids，逗号隔开
     *  */
    public void inviteSignauth() {

        String driverIds = "";
        // Joins the IDs of the ticked drivers with commas in list order. For example, IDs A, B and
        // C give "A,B,C", and a single ticked driver gives just its ID.
        for (NotSignedAuthedDriverListBean.DriversBean bean : mCurrentList) {
            if (mCurrentList.size() > 1) {
                if ("".equals(driverIds)) {
                    driverIds = bean.getDriverId();
                } else {
                    driverIds = driverIds + "," + bean.getDriverId();
                }

            } else {
                driverIds = bean.getDriverId();
            }

        }

        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId", "driverIds"};
        String[] values = new String[]{userId, driverIds};
        try {
            // On success the server message is shown and the screen closes. A failure shows
            // the error through showErrorMsg.
            dataManagementCenter.getData(Api.inviteSignauth(keys, values), DataType.net, 2, true);
        } catch (Exception e) {
            // Failures while building or sending the request are only printed, and the screen
            // stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String msg) {
        // Errors from the list (1) and invitation (2) requests show the error code and message
        // joined with no separator; other codes are ignored.
        if (requestCode == 1 || requestCode == 2) {
            ToastUtils.toast(errorCode + msg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        if (requestCode == 1) {
            notifyCarData(response);
        } else if (requestCode == 2) {
            ToastUtils.toast(response.getMessage());
            // The screen closes after a successful invitation, so the list is not reloaded here.
            finish();
        }
    }

    /**
     * Copies the ticked flag from the given bean onto each entry of mList with the same driverId,
     * then recounts the selection. A null bean is ignored and nothing is redrawn.
     */
    public void notifyList(NotSignedAuthedDriverListBean.DriversBean bean, int position) {
        if (bean == null) {
            return;
        }
        for (NotSignedAuthedDriverListBean.DriversBean mbean : mList) {
            if (bean.getDriverId().equals(mbean.getDriverId())) {
                mbean.setIsSelected(bean.getIsSelected());
            }
        }
        notifySelected(position);
    }

    private void notifySelected(int position) {
        // The selection is rebuilt from the "1" flags in mList, so drivers that were unticked drop
        // out of mCurrentList.
        mCurrentList.clear();

        for (NotSignedAuthedDriverListBean.DriversBean mbean : mList) {
            if ("1".equals(mbean.getIsSelected())) {
                mCurrentList.add(mbean);
            }
        }
        if (mCurrentList != null && mCurrentList.size() != 0) {
            tv_operate_not_signed.setText("发送邀约短信（已选" + mCurrentList.size() + "）");
        } else {
            tv_operate_not_signed.setText("发送邀约短信（已选 0）");
        }

        // Only the row at position is redrawn; the label is set directly above.
        driverAdapter.notifyItemChanged(position);
    }

    private void initSelected() {

        // First load: drivers whose smsStatus is "1" start ticked and all others are set to "0",
        // replacing whatever flag came from the server.
        if (refreshNum == 1) {
            mCurrentList.clear();
            for (NotSignedAuthedDriverListBean.DriversBean mbean : mList) {
                if ("1".equals(mbean.getSmsStatus())) {
                    mbean.setIsSelected("1");
                    mCurrentList.add(mbean);
                } else {
                    mbean.setIsSelected("0");
                }
            }
        } else {
            // Later loads keep the earlier choice by marking each new entry whose driverId matches
            // one in mCurrentList. Entries without a match keep the flag they arrived with, and
            // mCurrentList itself is not rebuilt.
            for (int z = 0; z < mList.size(); z++) {
                for (int j = 0; j < mCurrentList.size(); j++) {
                    if (mList.get(z).getDriverId().equals(mCurrentList.get(j).getDriverId())) {
                        mList.get(z).setIsSelected("1");
                    }
                }
            }
        }

        tv_operate_not_signed.setText("发送邀约短信（已选" + mCurrentList.size() + "）");
    }

    private void notifyCarData(BaseResponse response) {
        try {
            List<NotSignedAuthedDriverListBean.DriversBean> mNewList = new ArrayList<>();
            NotSignedAuthedDriverListBean mBean = (NotSignedAuthedDriverListBean) response;
            // Rows are replaced only when the success field is "1"; otherwise the current list is
            // left as it is.
            if (("1").equals(mBean.getSuccess())) {
                // The drivers are copied into a separate list first, so if getDrivers returns null
                // the exception is thrown before mList is cleared, and the old rows stay.
                mNewList.addAll(mBean.getDrivers());
                mList.clear();
                mList.addAll(mNewList);
                initSelected();
                // A new adapter over the same mList is set on the view after initSelected has
                // adjusted the flags.
                driverAdapter = new DriverNotSignedAdapter(NotSignedAuthedDriverListActivity.this, mList);
                xRecyclerView.setAdapter(driverAdapter);
                driverAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        // With no network only a toast is shown, and refreshNum does not change.
        if (NetworkUtil.isNetworkAvailable() == false) {
            ToastUtils.toast("网络没有链接");
        } else {
            refreshNum = refreshNum + 1;
            queryNotSigned();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker is recorded after it, so the
        // traced span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported to the monitoring agent; the superclass decides how it is
        // handled.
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
