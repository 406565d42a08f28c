/*
 * Shows a paged list of reconciliation bills for the user, with total, freight and incidental
 * amounts in a header, and lets the user raise an objection on a single bill. The intent extras
 * "status", "selectMonth" and "code" set the title, the header style and the request filters. The
 * first load, pull-to-refresh and load-more all go through loadData; answers come back through
 * apiSuccessResp or showErrorMsg, told apart by request code. The shared fields loadType, index
 * and hasNextPage carry the paging state from each request to its response. An objection stores
 * the bill's position in mChoicePostion, so the response can update that row and open the
 * objection dialog.
 */
package business.com.balancebusiness.activity.reconlication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.reconlication.AccountsReconlicationAdapter;
import business.com.balancebusiness.dialog.CustomerYiyiDialogFragment;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.AccountBillDto;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.accounts.ReconciliationBillResponseBean;
import com.zg.basebiz.event.EventChangeTab;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

//对账单

@NBSInstrumented
@Route(path = "/accountModule/AccountsReconciliationActivity")
public class AccountsReconlicationActivity extends BaseActivity implements XRecyclerView.LoadingListener, AccountsReconlicationAdapter.RejectListener,
        CustomerYiyiDialogFragment.onClickCallListener,IBaseView,View.OnClickListener{
    /**
     * Its layout manager is set twice: to a MyLinearLayoutManager in initViews, then to
     * mLinearLayoutManager in initData, which is the one that stays.
     */
    private XRecyclerView mRecylerView;
    /**
     * Kept as a field so notifyCarData can pass it to Util.moveToPosition and scroll back to the
     * top after page 1 loads.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Built over the list field itself, so changes made to list show up after
     * notifyDataSetChanged.
     */
    private AccountsReconlicationAdapter accountsReconlicationAdapter;

    /**
     * One-based page number sent as pageIndex. It goes up on load-more and back to 1 on a first
     * load or refresh.
     */
    private int index = 1;
    /**
     * Starts true, so the first initData call loads through loadData(0) with the loading dialog.
     */
    private boolean isFirst=true;
    /**
     * Set from the size of the last page. A page shorter than the page size of 10 means there is
     * no further page.
     */
    private boolean hasNextPage=true;

    private EmptyLayout emptyLayout;
    /**
     * Filled from the intent's "status" extra. "1", "2" and "3" choose the title and header
     * colours and are also sent as a request filter.
     */
    private String status="";
    private String selectMonth="";
    /**
     * Filled from the intent's "code" extra. When it is not blank, going back switches the main
     * screen's tab instead of only closing.
     */
    private String msgtype="";
    private LinearLayout ll_headview_accounts;
    private TextView tv_total_accounts_money;
    private TextView tv_yunfei_money;
    private TextView tv_zafei_money;
    private LinearLayout ll_freight_accounts;
    private LinearLayout ll_zafei_accounts;
    private TextView tv_total_money_tag;
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;
    private View vw_accounts_line;
    /**
     * Holds every bill loaded so far. It is the adapter's data and is indexed by row position in
     * openOrCloseDetail and confrimYiyiData.
     */
    private ArrayList<AccountBillDto>list=new ArrayList<>();

    /**
     * The load type of the request in flight: 0 initial, 1 refresh, 2 load more. The async
     * response reads it to decide whether to replace or append rows.
     */
    private int loadType=0;
    /**
     * Position of the bill whose objection request is pending, or -1 when none is.
     */
    private int mChoicePostion=-1;
    private DataManagementCenter dataManagementCenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // setTitleView runs before initHeadView because the header colours and notice banner read
        // status, which only setTitleView fills.
        setContentView(R.layout.layout_accounts_reconlication_new);
        setTitleView();
        mRecylerView = (XRecyclerView) findViewById(R.id.recyler_accounts_view);
        emptyLayout = findViewById(R.id.error_layout);
        // 设置下拉刷新样式
        mRecylerView.setRefreshProgressStyle(22);
        //设置上拉加载更多样式
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecylerView.setLoadingListener(this);
        // Tapping the empty or error layout retries. Without a network, the layout switches to
        // state 2 and returns to state 1 after 300 ms. With a network it stays at 2 and
        // setRefreshing starts a pull-to-refresh, which calls onRefresh.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);
                } else {
                    emptyLayout.setErrorType(2);
                    mRecylerView.setRefreshing();
                }
            }
        });
        initHeadView();
        // Created last in initViews. loadData and onDestroy both use this instance.
        dataManagementCenter=new DataManagementCenter(this);
    }

    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        tv_total_accounts_money = findViewById(R.id.tv_total_accounts_money);
        tv_yunfei_money = findViewById(R.id.tv_yunfei_money);
        tv_zafei_money = findViewById(R.id.tv_zafei_money);
        ll_freight_accounts = findViewById(R.id.ll_freight_accounts);
        ll_zafei_accounts = findViewById(R.id.ll_zafei_accounts);
        tv_total_money_tag = findViewById(R.id.tv_total_money_tag);
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        vw_accounts_line = findViewById(R.id.vw_accounts_line);
        // Status "1" gets the blue header. Any other status, "2" included, gets the green one, so
        // the "2" branch and the else branch set the same look.
        if("1".equals(status)){
            ll_headview_accounts.setBackgroundResource(R.mipmap.blue_accounts);
            tv_total_money_tag.setTextColor(Color.parseColor("#9AD3FF"));
            vw_accounts_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if("2".equals(status)){
            tv_total_money_tag.setTextColor(Color.parseColor("#7FEC7A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            vw_accounts_line.setBackgroundColor(Color.parseColor("#7FEC7A"));
        } else{
            tv_total_money_tag.setTextColor(Color.parseColor("#7FEC7A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            vw_accounts_line.setBackgroundColor(Color.parseColor("#7FEC7A"));
        }
        // The objection hint banner can only show for status "2", and only when ConfigSetting has
        // a hint that is not blank. Otherwise it stays hidden.
        if("2".equals(status)){
            if(!StringUtils.isBlankStrict(new ConfigSetting().getAccountBillObjectionHint())){
                tv_notice_top.setText(new ConfigSetting().getAccountBillObjectionHint());
                rl_notice_top.setVisibility(View.VISIBLE);
            }else{
                rl_notice_top.setVisibility(View.GONE);
            }
        }else{
            rl_notice_top.setVisibility(View.GONE);
        }
        ll_freight_accounts.setOnClickListener(this);
        ll_zafei_accounts.setOnClickListener(this);
        ll_headview_accounts.setVisibility(View.VISIBLE);
        iv_close_notice.setOnClickListener(this);
    }

    private void setTitleView() {
        // Reads all three extras. Any exception is only printed, so the fields keep whatever
        // values they had.
        try {
            status=getIntent().getStringExtra("status");
            selectMonth=getIntent().getStringExtra("selectMonth");
            msgtype=getIntent().getStringExtra("code");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mTitleBar != null) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // Title choice: "3" gives the latest-bill title, "2" the objection-bill title. Any
            // other status uses the selected month, with its hyphen replaced by 年 and 月账单
            // appended, or the history title when no month is set.
            if("3".equals(status)){
                mTitleBar.setTitle("最新对账单");
            }else if("2".equals(status)){
                mTitleBar.setTitle("异议对账单");
            }else{
                if(!StringUtils.isBlankStrict(selectMonth)){
                    mTitleBar.setTitle(selectMonth.replace("-","年")+"月账单");
                }else {
                    mTitleBar.setTitle("历史对账单");
                }
            }
            mTitleBar.setLeftClickListener(v->{
                    //msgtype不为空时，返回要切换tab并回到首页
                    if(!StringUtils.isBlankStrict(msgtype)){
                        EventBusUtils.post(new EventChangeTab(2));
                        new ElririxRoute<>(null).startActivity(this, "/app/MainActivity");
                    }
                    finish();
            });
            // The time-filter action exists only when the screen opened with a month. Its own
            // performAction is empty; the click listener set on the returned view does the work.
            if(!StringUtils.isBlankStrict(selectMonth)){
                mTitleBar.addAction(new TitleBar.Action() {
                    @Override
                    public String getText() {
                        return "时间筛选";
                    }

                    @Override
                    public int getDrawable() {
                        return 0;
                    }

                    @Override
                    public void performAction(View view) {

                    }
                }).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long currentClickTime = Calendar.getInstance().getTimeInMillis();
                        // Drops taps less than 1000 ms after the last one handled. For example, a
                        // tap at 5000 ms followed by one at 5600 ms opens the picker only once.
                        if (currentClickTime - lastClickTime > 1000) {
                            lastClickTime = currentClickTime;
                            HashMap<String, String> keysMap = new HashMap<>();
                            keysMap.put("selectMonth", selectMonth);
                            // Opens the month picker with the current month and expects the result
                            // in onActivityResult under TIME_CHOICE.
                            new ElririxRoute<>(null).startActivity(AccountsReconlicationActivity.this, "/accountModule/AccountsTimeChoiceActivity", keysMap, TIME_CHOICE);
                        }
                    }
                });
            }
        }
    }
    /**
     * Time in milliseconds of the last time-filter tap handled, used for the 1000 ms debounce.
     */
    private long lastClickTime=0;
    private static final int TIME_CHOICE = 0x01;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, so backing out of the picker leaves the month and the list
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case TIME_CHOICE:
                    String timeStr = data.getStringExtra("time");
                    // Stored before the blank check. The title and the reload only change when the
                    // picker returned a month that is not blank.
                    selectMonth=timeStr;
                    if(!StringUtils.isBlankStrict(timeStr)){
                        mTitleBar.setTitle(timeStr.replace("-","年")+"月账单");
                        // Starts a pull-to-refresh. onRefresh then reloads page 1 with the new
                        // selectMonth.
                        mRecylerView.setRefreshing();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling matches the title bar's back button: with a message code, post the
        // tab-change event and reopen the main screen, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //msgtype不为空时，返回要切换tab并回到首页
            if(!StringUtils.isBlankStrict(msgtype)){
                EventBusUtils.post(new EventChangeTab(2));
                new ElririxRoute<>(null).startActivity(this, "/app/MainActivity");
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        accountsReconlicationAdapter = new AccountsReconlicationAdapter(this, list, mRecylerView);
        mRecylerView.setAdapter(accountsReconlicationAdapter);
        accountsReconlicationAdapter.setOnRejectListener(this);
        // On the first pass isFirst is true, so data loads directly. The other branch shows the
        // offline state or triggers a pull-to-refresh.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst=true;
            } else {
                mRecylerView.setRefreshing();
            }
        }else{
            loadData(0);
        }
    }

    /**
     * 加载账单数据
     */
    //0加载，1刷新，2加载更多
    private void loadData(int type) {
        loadType=type;
        // Page index example: after page 1 with 10 rows, hasNextPage is true, so load-more
        // requests page 2. Any other case requests page 1 again.
        if (loadType == 2 && hasNextPage) {
            index += 1;
        } else {
            index = 1;
        }
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId","pageSize","pageIndex","selectMonth","status"};
        // The page size of 10 here must match the size check in notifyCarData, or hasNextPage will
        // be worked out wrongly.
        String[] values = new String[]{userId,10+"", index + "",selectMonth,status};
        // Only the initial load shows the blocking dialog, because refresh and load-more show the
        // list's own progress indicators.
        if(type==0){
            showDefaultLoadingDialog();
        }
        //26：账单列表请求
        dataManagementCenter.getData(Api.billList(keys,values), DataType.net,
                26,true);
    }

    /**
     * type is the loadType captured when the request was sent. Any exception while reading the
     * response, such as the cast below, ends in the server-error toast.
     */
    private void notifyCarData(BaseResponse baseResponse, int type) {
        try {
            ArrayList<AccountBillDto>accountBillList=new ArrayList<>();
            ReconciliationBillResponseBean accountsReconlicationBean = (ReconciliationBillResponseBean) baseResponse;
            // The response time goes to the adapter before the success check, so it is updated
            // even for a failed answer.
            accountsReconlicationAdapter.setResTime(accountsReconlicationBean.getResponseTime());
            if("1".equals(accountsReconlicationBean.getSuccess())){
                if (accountsReconlicationBean != null) {
                    accountBillList = (ArrayList<AccountBillDto>) accountsReconlicationBean.getAccountBillList();
                }
                //不足一页时没有下一页
                if(accountBillList!=null){
                    // Example: 10 returned rows leave hasNextPage true, while 7 rows or a null
                    // list set it false.
                    if(accountBillList.size()<10){
                        hasNextPage=false;
                    }else{
                        hasNextPage=true;
                    }
                }else{
                    hasNextPage=false;
                }
                // Only an initial load or a refresh replaces the rows and updates the three header
                // totals. Load-more keeps the totals and appends.
                if (type == 0 || type == 1) {
                    list.clear();
                    isFirst=true;
                    tv_total_accounts_money.setText(Util.parseDoubleStr2(accountsReconlicationBean.getTotalAmount(),0.00));
                    tv_yunfei_money.setText(Util.parseDoubleStr2(accountsReconlicationBean.getTotalFreightAmount(),0.00));
                    tv_zafei_money.setText(Util.parseDoubleStr2(accountsReconlicationBean.getTotalIncidentalAmount(),0.00));
                }
                //拼接列表
                if(accountBillList!=null){
                    list.addAll(accountBillList);
                }
                accountsReconlicationAdapter.notifyDataSetChanged();
                // The empty layout switches between state 9 and state 4 depending on whether any
                // rows are loaded.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Tells the list whether more pages remain, so it can stop offering load-more
                // after the last one.
                mRecylerView.loadMoreComplete(hasNextPage);
                // After page 1 loads, the list scrolls back to the top so refreshed data isn't
                // shown mid-scroll.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            }else{
                mRecylerView.loadMoreComplete(hasNextPage);
                ToastUtils.toast(accountsReconlicationBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }
    @Override
    public void onRefresh() {
        // Without a network, the refresh spinner is stopped at once and no request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
        } else {
            loadData(1);
        }
    }

    //点击打开或者关闭明细
    public void openOrCloseDetail(int position){
        // Flips the row's detail flag and hands the whole list back to the adapter to redraw it.
        AccountBillDto accountBillDto = list.get(position);
        accountBillDto.setOpenDetail(!accountBillDto.isOpenDetail());
        list.set(position,accountBillDto);
        accountsReconlicationAdapter.setData(list);
    }

    @Override
    public void onLoadMore() {
        loadData(2);
    }

    @Override
    public void rejectConfrim(int position) {
        confrimYiyiData(position);
    }

    private void confrimYiyiData(int mChoicePostion) {
        // The position is kept in the field because the request is async. apiSuccessResp for code
        // 27 uses it to find the bill to update.
        this.mChoicePostion=mChoicePostion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String billId = list.get(mChoicePostion).getBillId();
        String[] keys = new String[]{"userId","billId"};
        String[] values = new String[]{userId, billId};
        showDefaultLoadingDialog();
        //27：提交异议请求
        dataManagementCenter.getData(Api.submitObjection(keys,values), DataType.net,
                27,true);
    }

    private void showYiyiDialog(){
        // The dialog's phone number is read fresh from preferences and passed in through the
        // arguments bundle, with type 0 and an empty name.
        cus_tel=(String) SharedPreferencesHelper.get("objectionTelephone", "");
        customerServiceDialogFragment=CustomerYiyiDialogFragment.newInstance("");
        //利用bundle下发参数
        Bundle bundle=new Bundle();
        bundle.putInt("type",0);
        bundle.putString("cus_name","");
        bundle.putString("cus_tel",cus_tel);
        customerServiceDialogFragment.setonClickConfirmListener(this);
        customerServiceDialogFragment.setContext(this);
        customerServiceDialogFragment.setArguments(bundle);
        customerServiceDialogFragment.show(getSupportFragmentManager(),"");
    }

    CustomerYiyiDialogFragment customerServiceDialogFragment;
    @Override
    public void onClose() {

    }

    private String cus_tel = "400-123-4567";
    @Override
    public void onClickCall() {
        // Read again on each tap, so the current stored number is dialled. A blank number only
        // shows a toast.
        cus_tel=(String) SharedPreferencesHelper.get("objectionTelephone", "");
        if(!StringUtils.isBlankStrict(cus_tel)){
            IntentActionUtils.callPhone(cus_tel);
        }else{
            ToastUtils.toast("电话号码不能为空");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon has an action here: the notice banner is hidden with an animation.
        if(view.getId()==R.id.iv_close_notice){
            AnimationUtil.dismissAnimation(this, rl_notice_top);
        }
    }

    @Override
    public void showErrorMsg(int qusetCode, String errorNo, String errorMsg) {
        dismissLoadingDialog();
        switch (qusetCode){
            case 26:
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // A failed load-more gives back the page it took. For example, if index went to 3
                // and page 3 failed, it drops to 2, so the next load-more asks for page 3 again.
                if (loadType == 2 && index > 1) {
                    index -= 1;
                }
                // Both spinners are stopped, whichever kind of list request failed.
                mRecylerView.refreshComplete();
                mRecylerView.loadMoreComplete(hasNextPage);
                ToastUtils.toast(errorMsg);
                break;
            case 27:
                ToastUtils.toast(errorMsg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int qusetCode) {
        dismissLoadingDialog();
        switch (qusetCode){
            case 26:
                // The refresh spinner is stopped before the response is read, so it stops even if
                // reading fails.
                mRecylerView.refreshComplete();
                notifyCarData(baseResponse,loadType);
                break;
            case 27:
                if ("1".equals(baseResponse.getSuccess())) {
                    // On a successful objection, the bill's settleValid is set to "0", the list is
                    // redrawn, the pending position is cleared and the objection dialog opens.
                    AccountBillDto accountBillDto=mChoicePostion>=0? list.get(mChoicePostion):null;
                    accountBillDto.setSettleValid("0");
                    accountsReconlicationAdapter.notifyDataSetChanged();
                    mChoicePostion = -1;
                    showYiyiDialog();
                } else if ("-1".equals(baseResponse.getSuccess())) {
                    ToastUtils.toast(baseResponse.getMessage());
                } else {
                    ToastUtils.toast(baseResponse.getMessage());
                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the data center, so responses that arrive after destruction
        // are not delivered to it.
        if(dataManagementCenter!=null){
            dataManagementCenter.detachView();
        }
    }
}
