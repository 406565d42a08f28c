/*
 * Shows the boutique lines matching a start and end city passed in by Intent, using the same
 * request (tag 68) and HighLineAdapter as the followed-lines screen. initViews reads the city
 * extras and sets up the XRecyclerView with pull refresh off. initData creates the
 * DataManagementCenter and adapter and issues the first request. apiSuccessResp or showErrorMsg
 * then refill lineDtoListList, end the refresh and choose the empty-layout state. Tapping an item
 * opens LineGoodsGroupActivity, a type-1 EventRoutePriceChange reloads the results, and the screen
 * is reachable through the ARouter path in @Route.
 */
package business.com.usercenter.ui.activity.highline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.HighLineAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.highroute.BoutiqueLinesResponseBean;
import com.zg.basebiz.bean.highroute.CarrierBoutiqueLinesDto;
import com.zg.basebiz.event.EventRoutePriceChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

@Route(path = "/myAccount/SearchLineQuoteResultActivity")
@NBSInstrumented
public class SearchLineQuoteResultActivity extends BaseActivity implements IBaseView, HighLineAdapter.OnItemCallBack {

    public NBSTraceUnit _nbs_trace;
    /**
     * Overwritten in initViews by the "startCityName" extra and sent as loadingCityName.
     * getStringExtra yields null when the extra is absent, and that null goes into the request as
     * is.
     */
    private String startCityName = "";
    /**
     * Overwritten in initViews by the "endCityName" extra and sent as recipientCityName.
     */
    private String endCityName = "";
    private DataManagementCenter dataManagementCenter;
    private XRecyclerView xRecyclerView;
    private HighLineAdapter mHighLineAdapter;
    private EmptyLayout emptyLayout;
    /**
     * List given to the adapter and indexed by offerPrice, so both see the same order.
     */
    private ArrayList<CarrierBoutiqueLinesDto> lineDtoListList = new ArrayList<CarrierBoutiqueLinesDto>();//货品集合
    /**
     * Chooses in initData between loading directly (true) and the no-network or header-refresh
     * branch (false).
     */
    private boolean isFirst = true;
    /**
     * Only assigned here in this class, so each successful reply clears the list before adding.
     */
    private boolean hasNextPage = true;//是否读取下一页

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seachlineresult_layout);
        EventBusUtils.register(this);
        mTitleBar.setTitle("精品线路查询结果");
        startCityName = getIntent().getStringExtra("startCityName");
        endCityName = getIntent().getStringExtra("endCityName");
        xRecyclerView = findViewById(R.id.recycler_view);
        xRecyclerView.loadMoreComplete(false);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                loadData();
            }

        });
        // Pull refresh is off, so reloads come only from initData, the retry tap and the
        // route-price event.
        xRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here, before the loadData call below that needs it.
        dataManagementCenter = new DataManagementCenter(SearchLineQuoteResultActivity.this);
        mHighLineAdapter = new HighLineAdapter(SearchLineQuoteResultActivity.this, lineDtoListList);
        xRecyclerView.setAdapter(mHighLineAdapter);
        mHighLineAdapter.setOnItemCallBack(this);
        // The false branch shows the no-network state 1 and resets isFirst, or starts a header
        // refresh when online.
        if (!isFirst) {//不是第一次进入加载
            if (!NetworkUtil.isNetworkAvailable()) {//如果网络无连接，显示无网络
                emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                xRecyclerView.setRefreshing();//头部刷新
            }
        } else {//第一次进入加载
            loadData();
        }
    }

    /**
     * 接口请求
     */
    private void loadData() {
        String paramsKey[] = {"carrierCompanyId", "carrierContactPhone", "loadingCityName", "loadingAreaName"
                , "recipientCityName", "recipientAreaName"};
        // The start city fills loadingCityName and the end city fills recipientCityName; the area
        // filters are empty, and company id and account come from preferences with "" defaults.
        String paramsValue[] = new String[]{(String) SharedPreferencesHelper.get("companyId", ""), (String) SharedPreferencesHelper.get("useraccount", ""), startCityName, "", endCityName, ""};
        dataManagementCenter.getData(Api.getBoutiqueLines(paramsKey, paramsValue), DataType.net, 68, true);
    }

    /**
     * 异常处理
     *
     * @param type
     * @param errorCode
     * @param msg
     */
    @Override
    public void showErrorMsg(int type, String errorCode, String msg) {
        switch (type) {
            case 68:
                mHighLineAdapter.notifyDataSetChanged();
                // The refresh is ended on failure as well as on success.
                xRecyclerView.refreshComplete();
                // The list keeps its earlier contents: state 4 if items remain, otherwise the
                // empty state 9. The message is toasted for every type.
                if (lineDtoListList != null && lineDtoListList.size() != 0) {//显示列表数据
                    emptyLayout.setErrorType(4);
                } else {
                    emptyLayout.setErrorType(9);
                }
                break;
            default:
                break;
        }
        ToastUtils.toast(msg);
    }

    /**
     * 网络请求成功的返回
     *
     * @param data
     * @param type
     */
    @Override
    public void apiSuccessResp(BaseResponse data, int type) {
        switch (type) {
            case 68:
                try {
                    ArrayList<CarrierBoutiqueLinesDto> list = new ArrayList<>();
                    BoutiqueLinesResponseBean boutiqueLinesResponseBean = (BoutiqueLinesResponseBean) data;
                    // Only "1" changes the list; any other value just ends the refresh, and the
                    // empty-state check then uses the old contents.
                    if (boutiqueLinesResponseBean.getSuccess().equals("1")) {
                        // Always replacing: a 4-item reply over 7 shown items leaves 4.
                        if (hasNextPage) {//如果有下一页，刷新数据
                            lineDtoListList.clear();
                        }
                        list = (ArrayList<CarrierBoutiqueLinesDto>) boutiqueLinesResponseBean.getCarrierBoutiqueLines();
                        // A null carrierBoutiqueLines or a failed cast of data throws here, and
                        // the catch shows the server-error toast.
                        if (lineDtoListList != null) {
                            lineDtoListList.addAll(list);
                        }
                        mHighLineAdapter.setData(lineDtoListList);
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                    }

                    if (lineDtoListList.size() == 0) {//空列表显示
                        emptyLayout.setErrorType(9);
                    } else {//非空列表显示
                        emptyLayout.setErrorType(4);
                    }
                } catch (Exception e) {
                    ToastUtils.toast(getString(R.string.server_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void offerPrice(int position) {
        // position comes from the adapter and indexes lineDtoListList directly; the line is passed
        // whole as the Serializable extra "lineDto".
        CarrierBoutiqueLinesDto carrierBoutiqueLinesDto = lineDtoListList.get(position);
        Intent intent = new Intent(SearchLineQuoteResultActivity.this, LineGoodsGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineDto", carrierBoutiqueLinesDto);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. detachView runs only once initData has created
        // the center.
        EventBusUtils.unregister(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * 接收线路报价变更事件
     *
     * @param event
     */
    public void onEventMainThread(EventRoutePriceChange event) {
        // Only type 1 events reload, using the same city filters the screen was opened with.
        if (event.getType() == 1) {
            //刷新列表数据
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the following lifecycle overrides bracket each super call with NBS
        // instrumentation calls.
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
