/*
 * Shows the carrier's followed boutique lines as a list, and lets the user open a line for
 * quoting, search lines or send feedback. initViews wires the views and creates the
 * DataManagementCenter, then initData binds HighLineAdapter to lineDtoListList and fires the first
 * request. Responses come back through apiSuccessResp or showErrorMsg, keyed by request tag 68
 * (line list) or 47 (feedback). The adapter and offerPrice work from the same lineDtoListList,
 * which is cleared and refilled in place rather than replaced. An EventRoutePriceChange of type 1
 * triggers a reload, and the NBS and VdsAgent calls wrap the lifecycle and click handlers.
 */
package business.com.usercenter.ui.activity.highline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.HighLineAdapter;
import business.com.usercenter.dialog.FeedBackDialogFragment;
import business.com.usercenter.ui.activity.myline.SeachLineActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.zg.common.view.TitleBar;

import java.util.ArrayList;

/**
 * @Desc :  精品线路
 */
@NBSInstrumented
public class MyHighLineActivity extends BaseActivity implements IBaseView, View.OnClickListener, HighLineAdapter.OnItemCallBack, FeedBackDialogFragment.OnClickCallListener {

    public NBSTraceUnit _nbs_trace;
    private TextView tv_hasnote;
    private RecyclerView xRecyclerView;
    private HighLineAdapter mHighLineAdapter;
    private EmptyLayout emptyLayout;
    private DataManagementCenter dataManagementCenter;
    /**
     * List object handed to the adapter in initData; positions passed to offerPrice index straight
     * into it, so its order must match what the adapter shows.
     */
    private ArrayList<CarrierBoutiqueLinesDto> lineDtoListList = new ArrayList<CarrierBoutiqueLinesDto>();//货品集合
    /**
     * Only assigned here in this class, so it stays true and every non-append success in
     * apiSuccessResp clears the list before adding.
     */
    private boolean hasNextPage = true;//是否读取下一页
    private LinearLayout ll_addline;
    private TextView tv_addbill;//添加账单
    private FeedBackDialogFragment feedBackDialogFragment;
    /**
     * Written by loadData from its argument and read by apiSuccessResp: 2 keeps existing items and
     * appends, while 0 and 1 replace them.
     */
    private int refreshType = 0; // 0默认刷新方式  ，1 下拉刷新 2.上拉加载

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_line_product);
        EventBusUtils.register(this);
        initTitleView();
        ll_addline = findViewById(R.id.ll_addline);
        ll_addline.setOnClickListener(this);
        tv_hasnote = findViewById(R.id.tv_hasnote);
        xRecyclerView = findViewById(R.id.recycler_view);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        emptyLayout = findViewById(R.id.error_layout);
        // Retry tap on the empty layout: state 2 is shown either way. Without network it falls
        // back to state 1 after 300 ms; otherwise refresh() sends a new request.
        emptyLayout.setOnLayoutClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                refresh();
            }

        });
        tv_addbill = findViewById(R.id.tv_addbill);
        tv_addbill.setOnClickListener(this);
        // Created at the end of initViews because initData's first loadData, and every later
        // request, call getData on it; this activity is passed as the receiver of results.
        dataManagementCenter = new DataManagementCenter(this);
    }


    /**
     * 初始化页面标题
     */
    private void initTitleView() {
        mTitleBar.setTitle("线路报价");
        mTitleBar.setLeftClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            finish();
        });
        // Search action with an icon and empty text. performAction is empty; the click is handled
        // by the listener on the returned view, which opens SeachLineActivity with searchType 1.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.cys_seach_icon;
            }

            @Override
            public String getText() {
                return "";
            }

            @Override
            public void performAction(View view) {

            }
        }).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            Intent intent = new Intent(MyHighLineActivity.this, SeachLineActivity.class);
            intent.putExtra("searchType", 1);
            startActivity(intent);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter gets the same list that apiSuccessResp fills and offerPrice indexes.
        mHighLineAdapter = new HighLineAdapter(MyHighLineActivity.this, lineDtoListList);
        xRecyclerView.setAdapter(mHighLineAdapter);
        mHighLineAdapter.setOnItemCallBack(this);
        refreshType = 0;
        // First load uses mode 0, so a success replaces whatever the list holds.
        loadData(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. detachView runs only when initViews got as far
        // as creating the center.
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
        // Only type 1 events reload; other types are ignored. The reload uses mode 0, so the list
        // is replaced, not appended to.
        if (event.getType() == 1) {
            //刷新列表数据
            refreshType = 0;
            loadData(0);
        }
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // Only tv_addbill is acted on. ll_addline is registered with this listener too, but its
        // clicks reach only the instrumentation calls.
        if (view.getId() == R.id.tv_addbill) {
            // The dialog calls back through onClose and onConfrim; onConfrim sends the feedback
            // request.
            feedBackDialogFragment = FeedBackDialogFragment.newInstance(1);
            feedBackDialogFragment.setonClickConfirmListener(this);
            feedBackDialogFragment.setContext();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            feedBackDialogFragment.show(supportFragmentManager, "FeedBackDialogFragment");
            VdsAgent.showDialogFragment(feedBackDialogFragment, supportFragmentManager, "FeedBackDialogFragment");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 接口请求
     *
     * @param type 刷新方式，取值同 refreshType
     */
    private void loadData(int type) {
        // Stored before the request so apiSuccessResp, which runs later, sees the mode of the
        // request it answers; a second call before the first reply overwrites it.
        refreshType = type;
        String paramsKey[] = {"carrierCompanyId", "carrierContactPhone", "loadingCityName", "loadingAreaName"
                , "recipientCityName", "recipientAreaName"};
        // Company id and account are read from shared preferences with "" defaults. The four city
        // and area filters are sent empty here, unlike the search result screen, which fills the
        // city names.
        String paramsValue[] = new String[]{(String) SharedPreferencesHelper.get("companyId", ""), (String) SharedPreferencesHelper.get("useraccount", ""), "", "", "", ""};
        // Tag 68 routes the reply to the case 68 branches of apiSuccessResp and showErrorMsg.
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
                // On failure the list keeps its earlier contents: state 4 if items remain,
                // otherwise the empty state 9. The message is toasted for every request type.
                mHighLineAdapter.notifyDataSetChanged();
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
                    // Only a success value of "1" changes the list; any other value leaves it as
                    // it was but still falls through to the count text and the empty-state choice.
                    if (boutiqueLinesResponseBean.getSuccess().equals("1")) {
                        // With mode 0 or 1 the list is replaced; with mode 2 the page is appended.
                        // For example, 3 shown items and a 2-item reply give 2 items after a
                        // refresh and 5 after load-more.
                        if (2 != refreshType) {//如果不是上拉加载，刷新数据
                            if (hasNextPage) {
                                lineDtoListList.clear();
                            }
                        }
                        list = (ArrayList<CarrierBoutiqueLinesDto>) boutiqueLinesResponseBean.getCarrierBoutiqueLines();
                        if (lineDtoListList != null) {
                            // A null carrierBoutiqueLines makes addAll throw NullPointerException,
                            // and a failed cast of data throws ClassCastException; the catch turns
                            // both into the server-error toast.
                            lineDtoListList.addAll(list);
                        }
                        mHighLineAdapter.setData(lineDtoListList);
                    }
                    // Counts this reply's list, not the accumulated one. After appending 2 items
                    // to 3 it shows 2, and a non-"1" reply shows 0 because list stays the new
                    // empty ArrayList.
                    String str = "<font color=\"#333333\">" + "已关注" + "</font>" +
                            "<font color=\"#4682F5\">" + " " + list.size() + " </font>" +
                            "<font color=\"#333333\">" + "条线路" + "</font>";
                    tv_hasnote.setText(Html.fromHtml(str));

                    if (lineDtoListList.size() == 0) {//空列表显示
                        emptyLayout.setErrorType(9);
                    } else {//非空列表显示
                        emptyLayout.setErrorType(4);
                    }
                } catch (Exception e) {
                    ToastUtils.toast(getString(R.string.server_error));
                }
                break;
            // Tag 47 is the feedback request sent by feedBackData.
            case 47://反馈成功
                ToastUtils.toast("反馈成功");
                break;
            default:
                break;
        }
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        // The network is checked first so an offline refresh toasts instead of sending a request.
        if (!com.zg.common.util.NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
        } else {
            refreshType = 1;
            loadData(1);
        }
    }

    @Override
    public void offerPrice(int position) {
        // position comes from the adapter and is used directly on lineDtoListList; the whole line
        // object travels as the Serializable extra "lineDto".
        CarrierBoutiqueLinesDto carrierBoutiqueLinesDto = lineDtoListList.get(position);
        Intent intent = new Intent(MyHighLineActivity.this, LineGoodsGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineDto", carrierBoutiqueLinesDto);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfrim(String feedbackContent) {
        feedBackData(feedbackContent);
    }


    /**
     * 反馈问题
     */
    private void feedBackData(String content) {
        // The user id is taken from stored preferences and sent with the content under request tag
        // 47.
        String userId = SharedPreferencesHelper.getUserId();
        String[] param = new String[]{"carrierUserId", "content"};
        String[] paramValue = new String[]{userId, content};
        dataManagementCenter.getData(Api.carrierFeedBack(param, paramValue), DataType.net, 47, true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the following lifecycle overrides bracket each super call with NBS
        // instrumentation calls, keeping the super call between them.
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
