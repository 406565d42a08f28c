/*
 * Lists the user's bills page by page, filtered by the applyStatus, expenseType and selectMonth
 * intent extras, and lets each bill be expanded, opened as a PDF or confirmed. initViews reads the
 * extras and builds the views, and initData binds the adapter to the shared list and starts the
 * first load. A list reply arrives as request type 29 and passes through notifyCarData to
 * setDataView, which replaces or extends list. A confirmation goes through DataManagementCenter as
 * type 30, then removes the row and refreshes. index, loadType and hasNextPage carry the paging
 * state from each request to its reply.
 */
package business.com.balancebusiness.activity.bill;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.bill.AccountsBillAdapter;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.AccountsResponseBean;
import com.zg.basebiz.bean.InvoiceDto;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.dialog.DialogUtil;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.provider.INetworkEnv;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.router.utils.ElririxRoute;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账单管理列表
 */

@Route(path = "/accountModule/AccountsTypeBillActivity")
public class AccountsTypeBillActivity extends BaseActivity implements IBaseView, AccountsBillAdapter.OnClickListener, View.OnClickListener {

    private RecyclerView mRecylerView;               //列表控件
    private LinearLayoutManager mLinearLayoutManager;//管理器
    private AccountsBillAdapter mBillingTabAdapter;  //适配器
    private SmartRefreshLayout refreshLayout;
    private EmptyLayout emptyLayout;
    /**
     * Page number sent with the list request; it starts at 1, moves forward on load-more and is
     * stepped back when that load fails.
     */
    private int index = 1;
    private boolean isFirst = true;
    private boolean hasNextPage = true;
    private String applyStatus = "";
    private String expenseType = "";
    private String selectMonth = "";
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;
    private LinearLayout ll_headview_accounts;
    private ArrayList<InvoiceDto> list = new ArrayList<>();
    /**
     * loadType keeps the refreshType of the last loadData call, because the reply callbacks
     * receive only a request type and still need to know whether to replace or append;
     * mChoicePostion holds the row being confirmed, with -1 meaning none.
     */
    private int loadType = 0, mChoicePostion = -1;
    private String BASE_URL = "", resTime;
    private DataManagementCenter dataManagementCenter;

    /**
     * Filled through ARouter injection and read by showPdfView to build the PDF address.
     */
    @Autowired
    INetworkEnv networkEnv;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_notice) {
            AnimationUtil.dismissAnimation(AccountsTypeBillActivity.this, rl_notice_top);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_accounts);
        // Must run before initHeadView, because it reads applyStatus from the intent and
        // initHeadView picks the header style from that value.
        setTitleView();
        mRecylerView = findViewById(R.id.recyler_accounts_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.error_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network no request is sent, and the refresh indicator is closed at
                // once so it does not keep spinning.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    refreshLayout.finishRefresh();
                } else {
                    loadData(1);
                }
            }
        });
        emptyLayout.setOnLayoutClickListener(view -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                // With no network the layout switches to type 2 and returns to type 1 after 300
                // ms, so a tap gives brief feedback without sending any request.
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> {
                    emptyLayout.setErrorType(1);
                }, 300L);
            } else {
                emptyLayout.setErrorType(2);
                // autoRefresh runs through onRefresh above, which calls loadData(1) and reloads
                // from page 1.
                refreshLayout.autoRefresh();
            }
        });
        initHeadView();
        dataManagementCenter = new DataManagementCenter(this);
    }

    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);

        // Each status picks a header background and a ConfigSetting hint, and the notice row is
        // shown only when that hint is non-blank; statuses other than 10 and 20 get the green
        // background and the confirm hint.
        if ("10".equals(applyStatus)) {
            ll_headview_accounts.setBackgroundResource(R.mipmap.blue_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceNotHint())) {
                tv_notice_top.setText(new ConfigSetting().getInvoiceNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
            }
        } else if ("20".equals(applyStatus)) {
            ll_headview_accounts.setBackgroundResource(R.mipmap.yellow_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceHaveHint())) {
                tv_notice_top.setText(new ConfigSetting().getInvoiceHaveHint());
                rl_notice_top.setVisibility(View.VISIBLE);
            }
        } else {
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceConfirmHint())) {
                tv_notice_top.setText(new ConfigSetting().getInvoiceConfirmHint());
                rl_notice_top.setVisibility(View.VISIBLE);
            }
        }
        // The header block is hidden in every case, after its background has been set.
        ll_headview_accounts.setVisibility(View.GONE);
        iv_close_notice.setOnClickListener(this);
    }

    private void setTitleView() {
        applyStatus = getIntent().getStringExtra("applyStatus");
        expenseType = getIntent().getStringExtra("expenseType");
        selectMonth = getIntent().getStringExtra("selectMonth");
        if (null != mTitleBar) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // Only expense types 10 and 20 set a title; any other value leaves the title bar's
            // current text.
            if ("10".equals(expenseType)) {
                mTitleBar.setTitle("运费");
            } else if ("20".equals(expenseType)) {
                mTitleBar.setTitle("杂费");
            }

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The adapter gets the same list instance this activity fills, so changes to list appear
        // after a notify call.
        mBillingTabAdapter = new AccountsBillAdapter(this, list, mRecylerView);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setAdapter(mBillingTabAdapter);
        mBillingTabAdapter.setClickListener(this);

        // isFirst starts true, so the first pass loads through loadData(0), which shows the
        // loading dialog.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            loadData(0);
        }
    }

    /**
     * 获取账单列表
     */
    private void loadData(int refreshType) {
        // refreshType is 0 for the first load, 1 for pull-to-refresh and 2 for load-more. Example:
        // with index 3 and hasNextPage true, a load-more asks for page 4, while types 0 and 1 ask
        // for page 1.
        loadType = refreshType;
        if (2 == refreshType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }

        // Only the first load shows the blocking dialog; refresh and load-more rely on the
        // SmartRefreshLayout indicators.
        if (refreshType == 0) {
            showDefaultLoadingDialog();
        }
        UserInfoRequest.getInstance().invoiceList(index, applyStatus, expenseType, selectMonth, this);
    }

    /**
     * 确认账单
     */
    public void confrimBill(int postion) {
        // key and values are matched by position, so userId pairs with the stored user id and
        // applyIdList pairs with this bill's invoice id.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String id = list.get(postion).getInvoiceId();
        String[] key = {
                "userId",
                "applyIdList",

        };
        String[] values = {
                userId, id,
        };
        // Remembered so that the type 30 reply in apiSuccessResp knows which row to remove.
        mChoicePostion = postion;
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.invoiceCarrierOrder(key, values), DataType.net, 30, true);
    }

    private void notifyCarData(final BaseResponse baseFeed, final int refreshType) {
        // Casts the reply to AccountsResponseBean on a new thread and delivers it on the main
        // thread, where setDataView updates the views.
        Observable.create(new ObservableOnSubscribe<AccountsResponseBean>() {
            @Override
            public void subscribe(ObservableEmitter<AccountsResponseBean> emitter) throws Exception {
                emitter.onNext((AccountsResponseBean) baseFeed);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountsResponseBean bean) {
                        setDataView(bean, refreshType);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setDataView(AccountsResponseBean bean, int refreshType) {
        if (bean == null) {
            return;
        }
        try {

            ArrayList<InvoiceDto> data = new ArrayList<>();
            // The response time, the whole bean and the bank-account flag are handed on before the
            // success check, so they are updated even when the reply reports failure.
            resTime = bean.getResponseTime();
            mBillingTabAdapter.setResTime(resTime);
            mBillingTabAdapter.setAccountsResponseBean(bean);
            SharedPreferencesHelper.put("isBankAccount", bean.getHasBankAccount());//是否填写了银行卡
            SharedPreferencesHelper.put("accountsReflash", "0");
            if ("1".equals(bean.getSuccess())) {
                if (bean != null) {
                    data = bean.getCarrierInvoiceDtoList();
                }

                if (data != null) {
                    // A page with 10 or more items means another page may exist. For example, 7
                    // items sets hasNextPage to false, and finishLoadMore below then marks that no
                    // more data remains.
                    hasNextPage = data.size() >= 10;
                } else {
                    hasNextPage = false;
                }

                // The first load and a refresh replace the list; a load-more appends to it.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    isFirst = true;
                }

                if (data != null) {
                    list.addAll(data);
                }
                mBillingTabAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // The list scrolls back to the top only when page 1 was loaded, so a load-more
                // keeps the current scroll position.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }

            } else {
                // A failed load-more undoes the increment made in loadData, so the next attempt
                // asks for the same page again; for example, index 4 goes back to 3.
                if (2 == refreshType && index > 1) {
                    index--;
                }
                refreshLayout.finishLoadMore(false);
                ToastUtils.toast(bean.getMessage());
            }
        } catch (Exception e) {
            // Any exception while applying the reply ends here as a generic server-error toast.
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * 展开收起账单详情
     */
    @Override
    public void openOrCloseDetail(int postion) {
        // Toggles the row's expanded flag and hands the list back to the adapter so it redraws.
        InvoiceDto invoiceDto = list.get(postion);
        invoiceDto.setOpenDetail(!invoiceDto.isOpenDetail());
        list.set(postion, invoiceDto);
        mBillingTabAdapter.setData(list);
    }

    /**
     * 展示pdf文件
     */
    @Override
    public void showPdfView(int postion) {
        String userId = SharedPreferencesHelper.getUserId();
        new ElririxRoute<>(null).startActivity(this, "/accountModule/BillFileViewActivity", new HashMap<String, String>() {{
            // The PDF address joins the network base URL, a fixed service path, the stored user id
            // as ui and the bill's apply code as kc; the apply code is also passed on as its own
            // extra.
            put("pdf_url", networkEnv.getBaseUrl() + "/logistics.pmcarrier.app.service/" + "/invoice/downloadInvoiceInfo/V2160?ui=" + userId + "&kc=" + list.get(postion).getApplyCode());
            put("applyCode", list.get(postion).getApplyCode());
        }});

    }

    /**
     * 展示确认账单对话框
     *
     * @param postion
     */
    @Override
    public void showConfirmDialog(int postion) {
        // Only the right button confirms the bill; the left button does nothing here.
        DialogUtil.getInstance(this).showComfireBillDialog(list.get(postion), new DialogUtil.DialogTwoButtonCallBack() {
            @Override
            public void rightClick() {
                confrimBill(postion);
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    public void showErrorMsg(int requestType, String errorCode, String msg) {
        dismissLoadingDialog();
        // 29 is the list request and also stops the refresh and load-more indicators; 30 is the confirmation.
        // Other types only dismiss the loading dialog.
        switch (requestType) {
            case 29:
                ToastUtils.toast(msg);
                // Rolls back a failed load-more the same way setDataView does.
                if (2 == loadType && index > 1) {
                    index--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(false);
                break;
            case 30:
                ToastUtils.toast(msg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse obj, int requestType) {
        dismissLoadingDialog();
        switch (requestType) {
            case 29:
                // Only the refresh indicator stops here; load-more is finished later, in
                // setDataView.
                refreshLayout.finishRefresh();
                notifyCarData(obj, loadType);
                break;
            case 30:
                if ("1".equals(obj.getSuccess())) {
                    // The confirmed row is removed from the local list, then autoRefresh reloads
                    // page 1 through onRefresh, and mChoicePostion goes back to -1 so no row stays
                    // marked.
                    if (mChoicePostion >= 0) {
                        list.remove(mChoicePostion);
                    }
                    mBillingTabAdapter.notifyDataSetChanged();
                    refreshLayout.autoRefresh();
                    SharedPreferencesHelper.put("accountsReflash", "0");
                    mChoicePostion = -1;
                } else if ("-1".equals(obj.getSuccess())) {
                    ToastUtils.toast(obj.getMessage());
                } else {
                    ToastUtils.toast(obj.getMessage());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView is called only if initViews got as far as creating the center.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }
}
