/*
 * Shows the user's followed routes in a refreshable list, loads them along one of two paths chosen
 * by the stored role, and lets the user add or delete a route. Roles other than "4" and "6" call
 * UserInfoRequest.getLineList once, with load-more turned off. Role "4" or "6" with a stored
 * driver id goes through DataManagementCenter in pages of PAGE_SIZE. Replies come back through
 * apiSuccessResp and showErrorMsg, where requestType 0 marks a list request and 1 marks a delete.
 * The list the adapter shows is lineDtoListList, and dataManagementCenter is created in onResume,
 * which must happen before any driver request.
 */
package business.com.usercenter.ui.activity.myline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyLineAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.LineDtoList;
import com.zg.basebiz.bean.SearchLineBean;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
@Route(path = "/myAccount/MyLineActivity")
public class MyLineActivity extends BaseActivity implements IBaseView, View.OnClickListener, XRecyclerView.LoadingListener, MyLineAdapter.DeleteCallBack {
    /**
     * Request code for the city picker opened by the add-line button; onActivityResult reads the
     * chosen route only under this code.
     */
    private static final int ADD_GRAB_LINE = 2;

    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;
    private XRecyclerView xRecyclerView;
    private EmptyLayout emptyLayout;
    private EditText et_startarea;
    private EditText et_endarea;
    MyLineAdapter myLineAdapter;
    private TextView tv_start_area, tv_end_area;
    private CheckBox cb_wangfan, cb_dancheng;
    /**
     * Same instance handed to MyLineAdapter in initData; it is cleared only when a page-1 list
     * reply succeeds and is appended to for later pages, so it holds every page loaded so far.
     */
    private final ArrayList<LineDtoList> lineDtoListList = new ArrayList<LineDtoList>();
    /**
     * Page size sent with driver list requests; a reply shorter than this ends paging, e.g. 20
     * rows keep hasNextPage true while 13 set it false.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 1-based page number of the last driver list request; loadData resets or advances it, and
     * showErrorMsg steps it back after a failed later page.
     */
    private int index = 1;
    private TextView tv_hasnote;
    /**
     * While true, onResume takes the first-load branch that builds the data center and loads page
     * 1.
     */
    private boolean isFirst = true;
    /**
     * Set from the size of the last page, forced false for non-driver replies, and passed to
     * loadMoreComplete.
     */
    private boolean hasNextPage = true;
    private ImageView iv_support;
    /**
     * Counts taps on the guide image iv_support; the first tap may hide it, and onResume hides it
     * once this reaches 3.
     */
    private int imgPosition = 1;
    private int mType;          //为1时返回时跳转首页

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_myline);
        // The "type" extra arrives as a string and is parsed with 0 as the fallback, so any value
        // other than 1 keeps the plain back behaviour.
        mType = StringUtils.parseInt(getIntent().getStringExtra("type"), 0);
        mTitleBar.setTitle("我的线路");
        mTitleBar.setLeftClickListener(v -> finish());
        // The action shows only the search icon and performAction does nothing; the search screen
        // opens from the click listener on the returned view.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return R.mipmap.cys_seach_icon;
            }

            @Override
            public void performAction(View view) {

            }
        }).setOnClickListener(v -> new ElririxRoute<>(null).startActivity(MyLineActivity.this, "/myAccount/SearchLineActivity"));
        findViewById(R.id.ll_addline).setOnClickListener(this);
        findViewById(R.id.lin_startandend).setOnClickListener(this);
        et_startarea = (EditText) findViewById(R.id.et_startarea);
        et_endarea = (EditText) findViewById(R.id.et_endarea);
        findViewById(R.id.iv_search).setOnClickListener(this);
        iv_support = (ImageView) findViewById(R.id.iv_support);
        iv_support.setOnClickListener(this);

        tv_start_area = (TextView) findViewById(R.id.tv_startarea);
        tv_end_area = (TextView) findViewById(R.id.tv_endarea);
        cb_wangfan = (CheckBox) findViewById(R.id.cb_wangfan);
        cb_dancheng = (CheckBox) findViewById(R.id.cb_dancheng);
        LinearLayout ll_line = (LinearLayout) findViewById(R.id.ll_line);
        tv_hasnote = (TextView) findViewById(R.id.tv_hasnote);

        cb_wangfan.setOnClickListener(this);
        cb_dancheng.setOnClickListener(this);

        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        //判断用户身份是不是司机
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        // These roles get the whole list in one reply, so load-more is switched off for them.
        if (!roleType.equals("4") && !roleType.equals("6")) {
            xRecyclerView.loadMoreComplete(false);
            xRecyclerView.setLoadingMoreEnabled(false);
        }
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Tapping the empty layout retries: without network it shows type 2 and reverts to type 1
        // after 300 ms; with network it starts a pull-to-refresh, which leads to onRefresh.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                xRecyclerView.setRefreshing();
            }
        });
        emptyLayout.setErrorMessage("添加关注的线路，可收到相关推荐货源");
        iv_support.setBackgroundResource(R.mipmap.guide_myline);

        LinearLayout rl_grab_forbin = (LinearLayout) findViewById(R.id.rl_grab_forbin);
        // Replaces the left-click listener set above, so the back arrow follows the same mType
        // rule as onKeyDown.
        mTitleBar.setLeftClickListener(v -> {
            if (mType == 1) {
                new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            finish();
        });


        // Final layout state: the grab panel and guide image are hidden while the route list and
        // title bar are shown.
        rl_grab_forbin.setVisibility(View.GONE);
        iv_support.setVisibility(View.GONE);
        ll_line.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        iv_support.setVisibility(View.GONE);

    }

    /**
     * Fills a new DisplayMetrics from the window's default display.
     */
    public DisplayMetrics getScreenInfo() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both request sources hold this activity as their view, so it is detached from each; the
        // data center is null if onResume never ran.
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();
    }

    /**
     * The back key is consumed and closes the screen. With mType 1, MainActivity is started
     * first with NEW_TASK and CLEAR_TOP.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mType == 1) {
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        finish();
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter shares the list that apiSuccessResp fills and reports delete taps back
        // through deleteLine.
        myLineAdapter = new MyLineAdapter(PangAPP.getApp(), lineDtoListList);
        xRecyclerView.setAdapter(myLineAdapter);
        myLineAdapter.setDeleteCallBack(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // When isFirst is false, a lost network shows error type 1 and sets isFirst again, while
        // an available network refreshes from page 1; when true, a new data center is made and
        // page 1 is loaded.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                xRecyclerView.setRefreshing();
            }
        } else {
            dataManagementCenter = new DataManagementCenter(this);
            loadData(0);
        }

        // Keeps the guide image hidden once it has been tapped through three times.
        if (imgPosition >= 3) {
            iv_support.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_support) {
            // On the first tap the guide hides at once, unless the feature guide screen opens, in
            // which case isShowGuideActivity hides it after 2000 ms.
            if (imgPosition == 1 && !isShowGuideActivity()) {
                iv_support.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.VISIBLE);
            }
            imgPosition++;

        } else if (id == R.id.ll_addline) {
            // Opens the city picker for the start city, with the round-trip flag sent as "1" or
            // "0"; the result returns under ADD_GRAB_LINE.
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "addLine");
            map.put("address_type", "start");
            map.put("iswangfan", cb_wangfan.isChecked() ? "1" : "0");
            route.startActivity(this, "/common/CityAreaNewActivity", map, ADD_GRAB_LINE);
        } else if (id == R.id.cb_wangfan) {
            // The two boxes act as a pair: after a tap the other box takes the opposite state, so
            // exactly one of them ends checked.
            if (cb_wangfan.isChecked()) {
                cb_dancheng.setChecked(false);
            }
            cb_dancheng.setChecked(!cb_wangfan.isChecked());
        } else if (id == R.id.cb_dancheng) {
            if (cb_dancheng.isChecked()) {
                cb_wangfan.setChecked(false);
            }
            cb_wangfan.setChecked(!cb_dancheng.isChecked());
        } else if (id == R.id.iv_search) {
            // Search reloads from page 1 with the text in the two area fields.
            loadData(1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 是否打开新功能介绍
     *
     * @return true 打开新功能介绍页面
     */
    private boolean isShowGuideActivity() {
        // Compares the stored "oidversion" with the current version name; on a mismatch it opens
        // the guide screen for this page and hides iv_support 2000 ms later.
        String oid_versionname = (String) SharedPreferencesHelper.get("oidversion", "");
        final String versionName = AppUpgradeManager.getVersionName();
        if (!versionName.equals(oid_versionname)) {
            new Handler().postDelayed(() -> {
                iv_support.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.VISIBLE);
            }, 2000);
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("act_type", "myline");
            route.startActivity(this, "/login/GuideActivity", map);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful ADD_GRAB_LINE result with data is used; non-empty start and end city
        // names replace the labels, and the list is not reloaded here.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case ADD_GRAB_LINE:
                    if (data == null) {
                        return;
                    }
                    com.zg.basebiz.bean.Route addLine = (com.zg.basebiz.bean.Route) data.getSerializableExtra("route");

                    if (!addLine.getStartCity().isEmpty()) {
                        tv_start_area.setText(addLine.getStartCity());
                    }
                    if (!addLine.getEndCity().isEmpty()) {
                        tv_end_area.setText(addLine.getEndCity());
                    }


                    break;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Without network the refresh header is closed at once so it does not stay in the
        // refreshing state.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            loadData(1);
        }
    }

    /**
     * PAGE_INDEX_ZERO also serves as the request code of list requests, matched in apiSuccessResp
     * and showErrorMsg; PAGE_INDEX_ONE is the first page number.
     */
    private static final int PAGE_INDEX_ZERO = 0;
    private static final int PAGE_INDEX_ONE = 1;

    /**
     * loadingState 2 means load more; any other value, such as 0 from onResume or 1 from refresh,
     * search or delete, restarts at page 1. Example: after page 1, onLoadMore with hasNextPage
     * true asks for pageIndex 2, but with hasNextPage false index falls back to 1.
     */
    private void loadData(int loadingState) {
        //判断用户身份是不是司机
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (!roleType.equals("4") && !roleType.equals("6")) {
            // This path sends only the two area filters and an empty keyword, with no paging.
            UserInfoRequest.getInstance().getLineList(et_startarea.getText().toString(),
                    et_endarea.getText().toString(), "", this);
        } else {
            String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
            // Without a stored driver id no request is sent and the list stays as it was.
            if (StringUtils.isNotBlankStrict(driverId)) {
                //加载更多时翻页，否则从第一页开始
                if (2 == loadingState && hasNextPage) {
                    index++;
                } else {
                    index = PAGE_INDEX_ONE;
                }

                // keys and values are parallel arrays, each key pairing with the value at the same
                // position, so both must change together.
                String[] keys = {"startCityName", "endCityName", "keyword", "driverId", "pageIndex", "pageSize"};
                String[] values = {et_startarea.getText().toString(), et_endarea.getText().toString(), "", driverId, index + "", PAGE_SIZE + ""};

                // Request code PAGE_INDEX_ZERO sends the reply into the list branch of
                // apiSuccessResp or showErrorMsg.
                dataManagementCenter.getData(Api.getDriverLineList(keys, values), DataType.net, PAGE_INDEX_ZERO, true);
            }


        }

    }


    @Override
    public void onLoadMore() {
        loadData(2);
    }

    @Override
    public void deleteLine(String lineId) {
        // Asks for confirmation first; only the positive button dismisses the dialog and sends the
        // delete.
        new SimpleMsgDialog()
                .setMessage("删除之后，将收不到该线路的委托单，\n请确认是否要删除")
                .setPositive("确定", dialog -> {
                    dialog.dismiss();
                    reqDeleteLine(lineId);
                }).setNegative("取消", null).show(getSupportFragmentManager());
    }

    /**
     * Uses the same role split as loadData; the driver path uses request code 1, whose success
     * shows a toast and reloads page 1.
     */
    public void reqDeleteLine(String lineId) {
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        if (!roleType.equals("4") && !roleType.equals("6")) {
            UserInfoRequest.getInstance().deleteLine(lineId, this);
        } else if (StringUtils.isNotBlankStrict(driverId)) {
            String[] keys = {"lineId", "driverId"};
            String[] values = {lineId, driverId};


            dataManagementCenter.getData(Api.getDirverDelLine(keys, values), DataType.net, 1, true);
        }

    }

    @Override
    public void showErrorMsg(int requestType, String code, String msg) {
        // For a failed list request both spinners stop; after a failed later page index steps
        // back, so the next load-more asks for that page again, e.g. a failed page 3 leaves index
        // 2.
        if (requestType == PAGE_INDEX_ZERO) {
            myLineAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            if (index > 1) {
                index--;
                xRecyclerView.loadMoreComplete(hasNextPage);
            }

            // An empty list shows error type 9 with the add-line hint, otherwise type 4.
            if (lineDtoListList != null && lineDtoListList.size() == 0) {
                emptyLayout.setErrorType(9);
                emptyLayout.setErrorMessage("添加关注的线路，可收到相关推荐货源");

            } else {
                emptyLayout.setErrorType(4);
            }

        }

        // Every failure, list or delete, also shows the server message.
        ToastUtils.toast(msg);
    }

    /**
     * Count shown in tv_hasnote: the server total from page 1 for driver roles, otherwise the
     * number of rows held.
     */
    String total = "0";

    @Override
    public void apiSuccessResp(BaseResponse resp, int requestType) {
        if (requestType == PAGE_INDEX_ZERO) {
            String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
            String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");

            try {
                // A reply of another type throws here, and the catch shows it as a server error
                // toast.
                SearchLineBean bean = (SearchLineBean) resp;
                if (bean.getSuccess().equals("1")) {
                    // Only page 1 replaces the list; later pages append to it.
                    if (index == 1) {
                        lineDtoListList.clear();
                    }
                    ArrayList<LineDtoList> list = bean.getLineDtoList();
                    //返回列表为空时记录未设置线路
                    if (CollectionUtils.isEmpty(list)) {
                        // isSetLine records whether any route is known, so an empty page 2 after
                        // 20 rows still stores "1".
                        hasNextPage = false;
                        SharedPreferencesHelper.put("isSetLine", lineDtoListList.isEmpty() ? "0" : "1");
                    } else {
                        SharedPreferencesHelper.put("isSetLine", "1");
                    }
                    if (CollectionUtils.isNotEmpty(list)) {
                        lineDtoListList.addAll(list);
                        // A full page of 20 means more may follow, while 19 or fewer ends paging.
                        hasNextPage = !(list.size() < PAGE_SIZE);
                    }
                    // Driver roles take total only from page 1; other roles count the rows held
                    // and never page.
                    if (roleType.equals("4") || roleType.equals("6")) {
                        if (StringUtils.isNotBlankStrict(driverId) && index == 1) {
                            total = bean.getTotal();
                        }
                    } else {
                        total = "" + lineDtoListList.size();
                        hasNextPage = false;
                    }

                    myLineAdapter.setData(lineDtoListList);

                }

                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete(hasNextPage);

                // Builds the count text with the number in its own colour, e.g. total 5 renders
                // 已关注 5 条线路.
                String html = "<font color=\"#333333\">已关注</font><font color=\"#4682F5\"> " + total + " </font><font color=\"#333333\">条线路</font>";
                tv_hasnote.setText(Html.fromHtml(html));

                if (lineDtoListList.size() == 0) {
                    emptyLayout.setErrorType(9);
                    emptyLayout.setErrorMessage("添加关注的线路，可收到相关推荐货源");
                } else {
                    emptyLayout.setErrorType(4);
                }

            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else {                //删除线路
            try {
                // Only request code 1 is handled here; a successful delete reloads from page 1 so
                // the removed row disappears.
                if (requestType == 1) {
                    if (resp.getSuccess().equals("1")) {
                        ToastUtils.toast("删除成功");
                        loadData(1);
                    }
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }

        }

    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * From here on, the lifecycle overrides only wrap the base calls with tracing hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
