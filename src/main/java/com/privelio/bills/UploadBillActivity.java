/*
 * Shows the page where a user uploads an order's documents. The order detail comes from the intent
 * and goes through UploadBillViewModelFactory into an UploadBillViewModel, which is bound to the
 * layout. There are three image lists: sign-for bill, stock-out and payment. Each list is observed
 * and shown in its own RecyclerView through an UploadImageAdapter. The first post of a list
 * attaches a new adapter, and later posts swap that adapter's data. The page finishes itself once
 * the view model posts a SUCCESS status. The lifecycle overrides wrap each base call with NBS
 * tracing hooks.
 */
package com.privelio.bills;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.ActivityUploadBillBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.widget.BaseActivity;
import com.zg.common.PageStatus;

/**
 * 功能描述：传单据、传凭证页面
 *
 */
@NBSInstrumented
public class UploadBillActivity extends BaseActivity<ActivityUploadBillBinding> {

    public NBSTraceUnit _nbs_trace;
    private UploadImageAdapter signForBillAdapter;
    private UploadBillViewModel viewModel;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_upload_bill;
    }

    @Override
    public void doBusiness() {
        mBinding.titleBar.setTitle("传单据").setLeftClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        // The extra may be absent, which gives null here; the view model then keeps an empty
        // carrierOrderId and the rate flag stays false.
        OrderDetailBean bean = (OrderDetailBean) getIntent().getSerializableExtra("order_detail_data_tag");
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory, and the bean it holds, is only used when no instance exists yet.
        viewModel = new ViewModelProvider(this, new UploadBillViewModelFactory(bean)).get(UploadBillViewModel.class);
        mBinding.setViewModel(viewModel);
        Util.setEditDoubleTextChangeListener(mBinding.idUploadBillContent.edtInputPrice, 2, 8);
        Util.setEditDoubleTextChangeListener(mBinding.idUploadBillContent.etInputDianFuMoney, 2, 8);
        initObserve();
    }

    private void initObserve() {
        // The status is a Pair whose first value is the PageStatus. Only SUCCESS closes the page,
        // and any other status leaves it open.
        viewModel.pageStatusLd.observe(this, status -> {
            if (status != null && status.first == PageStatus.SUCCESS) {
                finish();
            }
        });
        // Reusing the attached adapter through setNewData keeps the RecyclerView from being reset
        // each time the list is posted again. An adapter is created only when none of this type is
        // attached yet.
        viewModel.signForBillImages.observe(this, (data) -> {
            RecyclerView recyclerView = mBinding.idUploadBillContent.rvSignForBill;
            if (recyclerView.getAdapter() instanceof UploadImageAdapter) {
                ((UploadImageAdapter) recyclerView.getAdapter()).setNewData(data);
            } else {
                recyclerView.setAdapter(new UploadImageAdapter(getSupportFragmentManager(), data));
            }
        });
        // Same attach-or-refresh step as for the sign-for bill list, for the stock-out photos.
        viewModel.stockOutImages.observe(this, (data) -> {
            RecyclerView recyclerView = mBinding.idUploadBillContent.rvStockOut;
            if (recyclerView.getAdapter() instanceof UploadImageAdapter) {
                ((UploadImageAdapter) recyclerView.getAdapter()).setNewData(data);
            } else {
                recyclerView.setAdapter(new UploadImageAdapter(getSupportFragmentManager(), data));
            }
        });
        // Same attach-or-refresh step again, for the payment proof photos.
        viewModel.paymentImages.observe(this, (data) -> {
            RecyclerView recyclerView = mBinding.idUploadBillContent.rvPaymentBill;
            if (recyclerView.getAdapter() instanceof UploadImageAdapter) {
                ((UploadImageAdapter) recyclerView.getAdapter()).setNewData(data);
            } else {
                recyclerView.setAdapter(new UploadImageAdapter(getSupportFragmentManager(), data));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base activity's own setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override calls the begin hook before super and the end hook after it,
        // matching onCreate.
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
        // Unlike the other overrides, onStop reports to the state monitor and has no end hook
        // after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
