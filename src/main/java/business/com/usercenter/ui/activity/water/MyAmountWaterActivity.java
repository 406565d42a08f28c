/*
 * Shows a paged list of wallet flow records that can be filtered by operation type and by time
 * range. initViews wires the list, the empty/error layout and two single-choice filter dropdowns,
 * and initData creates the data center, sends the first request and then fills both filters.
 * getData works out the page number from refreshType and hasNextPage and sends the filters as
 * parallel key/value arrays. apiSuccessResp and notifyCarData either replace or extend mList,
 * while showErrorMsg and failed responses step the page back. The lifecycle overrides wrap each
 * super call with NBS tracing hooks.
 */
package business.com.usercenter.ui.activity.water;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyAmountWaterAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FilterBean;
import com.zg.basebiz.bean.my.TWalletAmountFlowingBean;
import com.zg.basebiz.bean.my.TWalletAmountFlowingFeed;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.popmenu.FilterSingleDropDown;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three roles: data results through IBaseView, filter choices from
 * both dropdowns, and pull-to-refresh and load-more events from the list.
 */
@NBSInstrumented
public class MyAmountWaterActivity extends BaseActivity implements
        IBaseView, FilterSingleDropDown.DialogTwoButtonCallBack, XRecyclerView.LoadingListener {

    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;

    private List<TWalletAmountFlowingBean> mList = new ArrayList<>();
    private MyLinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page index, sent as the "page" parameter.
     */
    private int pageNo = 1;
    /**
     * Becomes false when a page returns fewer than the 10 rows requested. getData then restarts at
     * page 1 instead of advancing.
     */
    private boolean hasNextPage = true;
    private int refreshType = 0; //0,普通加载；1下拉刷新；2加载更多
    private MyAmountWaterAdapter waterAdapter;

    private EmptyLayout emptyLayout;
    private XRecyclerView mRecylerView;

    PopupWindow popupWindow;
    private LinearLayout rootLayout;

    private FilterSingleDropDown popWindow;
    private FilterSingleDropDown datePopWindow;
    private boolean isShowPopTime = false;
    private boolean isShowPopType = false;

    private LinearLayout ll_type;
    private LinearLayout ll_date;

    private TextView tv_type;
    private TextView tv_date;

    private ImageView iv_type;

    private ImageView iv_date;

    private List<FilterBean> typeList = new ArrayList<>();
    private List<FilterBean> dateList = new ArrayList<>();
    /**
     * An empty string sends the type filter blank. The "全部" choice with code "-1" maps to this.
     */
    private String operateType = "";
    /**
     * The default "1" matches the "本月" entry that initData preselects in dateList.
     */
    private String timeRangeMonth = "1";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_water);
        mTitleBar.setTitle("钱包流水");
        mRecylerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.error_layout);
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setLoadingListener(this);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Offline, the layout goes to state 2 and is set to state 1 after 300 ms, so no
                // request is made. Online, state 2 stays and the list is asked to refresh.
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
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initTestData();
        waterAdapter = new MyAmountWaterAdapter(this, mList);
        mRecylerView.setAdapter(waterAdapter);

        rootLayout = (LinearLayout) findViewById(R.id.root_ll);

        tv_type = (TextView) findViewById(R.id.tv_type);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The flag flips on every tap, even when the popup is already showing. The arrow
                // icon follows the flag, and windowOutClick resets both flags to false.
                isShowPopType = !isShowPopType;
                if (!popWindow.getPopupWindow().isShowing()) {
                    popWindow.showAsDropDown(ll_type);
                }
                if (isShowPopType) {
                    iv_type.setImageResource(R.mipmap.up);
                } else {
                    iv_type.setImageResource(R.mipmap.drop);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_date = (ImageView) findViewById(R.id.iv_date);
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                isShowPopTime = !isShowPopTime;
                if (!datePopWindow.getPopupWindow().isShowing()) {
                    datePopWindow.showAsDropDown(ll_date);
                }
                if (isShowPopTime) {
                    iv_date.setImageResource(R.mipmap.up);
                } else {
                    iv_date.setImageResource(R.mipmap.drop);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The dropdowns are built after the click listeners that use them, which is fine because
        // those listeners only read popWindow and datePopWindow when tapped. The third argument
        // comes back as popId in rightClick: 0 for type, 1 for date.
        popWindow = new FilterSingleDropDown(this, this, 0);
        datePopWindow = new FilterSingleDropDown(this, this, 1);

    }

    // 指定弹出位置
    public void showAsDropDown(View anchor) {
        // Places the popup 22 dp above and 20 pixels left of the anchor's default drop-down
        // position.
        int yOffset = -Tools.dp2px(22);
        popupWindow.showAsDropDown(anchor, -20, yOffset);
        // Passes the same anchor and offsets to the GrowingIO agent.
        VdsAgent.showAsDropDown(popupWindow, anchor, -20, yOffset);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //刷新状态
        popupWindow.update();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getData depends on this object, so the request on the next line must stay after its
        // creation.
        dataManagementCenter = new DataManagementCenter(this);
        // The first request goes out before the filter lists exist. It uses the field defaults,
        // operateType "" and timeRangeMonth "1", which match the entries preselected below.
        getData();

        FilterBean bean0 = new FilterBean();
        bean0.setCode("-1");
        bean0.setName("全部");
        bean0.setSelected(true);
        typeList.add(bean0);
        FilterBean bean1 = new FilterBean();
        bean1.setCode("10");
        bean1.setName("充值");
        bean1.setSelected(false);
        typeList.add(bean1);
        FilterBean bean4 = new FilterBean();
        bean4.setCode("70");
        bean4.setName("提现");
        bean4.setSelected(false);
        typeList.add(bean4);
        FilterBean bean2 = new FilterBean();
        bean2.setCode("20");
        bean2.setName("商城消费");
        bean2.setSelected(false);
        typeList.add(bean2);
        FilterBean bean3 = new FilterBean();
        bean3.setCode("30");
        bean3.setName("打折返款");
        bean3.setSelected(false);
        typeList.add(bean3);
        FilterBean bean5 = new FilterBean();
        bean5.setCode("50");
        bean5.setName("退单退款");
        bean5.setSelected(false);
        typeList.add(bean5);
        // This needs popWindow, which initViews has already built.
        popWindow.setData(typeList);

        FilterBean bean_date0 = new FilterBean();
        bean_date0.setCode("-1");
        bean_date0.setName("全部");
        bean_date0.setSelected(false);
        dateList.add(bean_date0);
        FilterBean bean_date1 = new FilterBean();
        bean_date1.setCode("1");
        bean_date1.setName("本月");
        bean_date1.setSelected(true);
        dateList.add(bean_date1);
        FilterBean bean_date2 = new FilterBean();
        bean_date2.setCode("6");
        bean_date2.setName("近半年");
        bean_date2.setSelected(false);
        dateList.add(bean_date2);
        FilterBean bean_date3 = new FilterBean();
        bean_date3.setCode("12");
        bean_date3.setName("近一年");
        bean_date3.setSelected(false);
        dateList.add(bean_date3);
        datePopWindow.setData(dateList);
    }

    private void initTestData() {
    }

    @Override
    public void showErrorMsg(int requestType, String title, String message) {
        mRecylerView.refreshComplete();
        // This undoes the increment getData made for a load-more, so the next load-more asks for
        // the same page again. For example, if page 3 fails, pageNo returns to 2 and the next
        // attempt moves it back to 3.
        if (2 == refreshType && pageNo > 1) {
            pageNo--;
            mRecylerView.loadMoreComplete(hasNextPage);
        }
        ToastUtils.toast(message);
        // An empty list shows the no-data state 9 with its text. Otherwise state 4 keeps the rows
        // that are already loaded visible.
        if (CollectionUtils.isEmpty(mList)) {
            emptyLayout.setNoDataContent("暂无数据");
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    private void getData() {
        // Example: with refreshType 2, hasNextPage true and pageNo 2, the request is for page 3.
        // Every other combination, including a first load, a pull-to-refresh or a load-more after
        // the last page, resets to page 1.
        if (2 == refreshType && hasNextPage) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // The stored companyId, or "" if none is stored, is sent as customerId.
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");

        String[] keys = {"customerId", "operateType", "timeRangeMonth", "page", "rows"};
        // Each value pairs with the key at the same index. The fixed "rows" value of 10 is also
        // the threshold notifyCarData uses for hasNextPage.
        String[] values = {companyId, operateType, timeRangeMonth, pageNo + "", "10"};

        dataManagementCenter.getData(Api.getWalletFinancialFlowing(keys, values), DataType.net, 0, true);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int TYPE) {
        mRecylerView.refreshComplete();
        notifyCarData(baseResponse);
    }

    private void notifyCarData(BaseResponse baseResponse) {
        try {
            List<TWalletAmountFlowingBean> rows = new ArrayList<>();
            // If the response is not a TWalletAmountFlowingFeed, or is null, the exception is
            // caught below and only the generic server-error toast is shown.
            TWalletAmountFlowingFeed feed = (TWalletAmountFlowingFeed) baseResponse;
            if ("1".equals(feed.getSuccess())) {
                if (feed != null) {
                    rows = feed.getRows();
                }
                if (rows != null) {
                    // Example: 7 rows means no next page. Exactly 10 rows counts as a possible
                    // next page, so a final full page is followed by one more request that returns
                    // fewer rows.
                    if (rows.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // Normal loads (0) and pull-to-refresh (1) replace the list, while load-more (2)
                // appends to it.
                if (0 == refreshType || 1 == refreshType) {
                    mList.clear();
                }
                if (rows != null) {
                    mList.addAll(rows);
                    waterAdapter.notifyDataSetChanged();
                }
                // This is checked after the merge, so an append that returns no rows still leaves
                // the earlier rows in state 4.
                if (0 == mList.size()) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                mRecylerView.loadMoreComplete(hasNextPage);
                // A page-1 result scrolls back to the top, so new filter results start at their
                // first record.
                if (pageNo == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                // A response with a success flag other than "1" takes the same page rollback as
                // showErrorMsg and shows the server's message.
                if (2 == refreshType && pageNo > 1) {
                    pageNo--;
                    mRecylerView.loadMoreComplete(hasNextPage);
                }
                ToastUtils.toast(feed.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the refresh spinner stops and refreshType is left unchanged.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
        } else {
            refreshType = 1;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        // Switches to append mode before requesting, and getData then advances the page only if
        // hasNextPage is still true.
        refreshType = 2;
        getData();
    }

    @Override
    public void leftClick(int type) {

    }

    @Override
    public void onFilterUpdateClick() {

    }

    @Override
    public void rightClick(List<FilterBean> data, int popId) {
        // Only the first selected entry is used, because each dropdown is single-choice. popId
        // tells which filter field to update.
        if (data != null && data.size() > 0) {
            if (0 == popId) {
                //类型
                tv_type.setText(data.get(0).getName());
                // An opaque blue text color marks the filter header as chosen.
                tv_type.setTextColor(0xff4682f5);
                // The "全部" code "-1" clears the parameter to an empty string, and any other code
                // is sent as is.
                operateType = "-1".equals(data.get(0).getCode()) ? "" : data.get(0).getCode();
            } else if (1 == popId) {
                //日期
                tv_date.setText(data.get(0).getName());
                tv_date.setTextColor(0xff4682f5);
                timeRangeMonth = "-1".equals(data.get(0).getCode()) ? "" : data.get(0).getCode();
            }
            // This asks the list to refresh so the new filter values go out with the next request.
            mRecylerView.setRefreshing();
        }
    }

    @Override
    public void windowOutClick() {
        // After a tap outside the popups, both headers go back to the closed state. Because the
        // flags are false again, the next header tap sets its flag to true and shows the up arrow.
        isShowPopTime = false;
        isShowPopType = false;
        iv_type.setImageResource(R.mipmap.drop);
        iv_date.setImageResource(R.mipmap.drop);
    }


    @Override
    public void hideSerchIcon(boolean hidden) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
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
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, matching the order used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
