/*
 * Shows a paged list of tire products (category "1", ten per page) in a pull-to-refresh list, with
 * a floating cart button whose badge shows the user's cart count. Requests go through a
 * DataManagementCenter, and results come back to apiSuccessResp or showErrorMsg tagged with the
 * request id passed to getData: 72 for a product page, 82 for the cart count. The fields
 * refreshType, index and hasNextPage are shared between loadData and notifyCarData and decide
 * which page is asked for and whether results replace or extend mProductList. Tapping a product
 * opens an add-to-cart dialog, and confirming it re-counts the cart.
 */
package business.com.usercenter.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.TireAdapter;
import business.com.usercenter.dialog.AddCartDialogFragement;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.shop.ProductItem;
import com.zg.basebiz.bean.shop.ShopListResponseBean;
import com.zg.basebiz.bean.shopcart.ShopCartCountResponseBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the list's refresh and load-more callbacks, the data callbacks and the dialog's
 * confirm and cancel callbacks, so one instance receives all events from its views and requests.
 */
@NBSInstrumented
public class MyShopTireActivity extends BaseActivity implements IBaseView, View.OnClickListener, XRecyclerView.LoadingListener, AddCartDialogFragement.OnClickConfirmListener {

    public NBSTraceUnit _nbs_trace;
    private LinearLayoutManager mLinearLayoutManager;
    private DataManagementCenter dataManagementCenter;
    private XRecyclerView mRecylerView;
    private TireAdapter mTireAdapter;
    private EmptyLayout emptyLayout;
    /**
     * Y of the previous touch event, so each ACTION_MOVE measures only the distance since the last
     * event.
     */
    private float startY;
    /**
     * Timer and upTime are assigned together on ACTION_UP, and upTime starts at 0, so the cancel
     * on ACTION_DOWN only runs after a timer exists.
     */
    private Timer timer;
    private long upTime;
    private boolean isShowFloatImage = true;
    private List<ProductItem> mProductList = new ArrayList<>();
    /**
     * 0 for the first load, 1 after pull-to-refresh and 2 after load-more, as set by initData's
     * call, onRefresh and onLoadMore.
     */
    private int refreshType = 0;
    /**
     * One-based page number sent as pageIndex.
     */
    private int index = 1;
    /**
     * True while the last page came back full (ten items).
     */
    private boolean hasNextPage = true;
    private RelativeLayout rl_cart;
    private TextView tv_cart_num;
    /**
     * Horizontal distance that slides the cart button half off the right edge, measured once after
     * the first layout.
     */
    private int moveDistance;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_tire);
        mTitleBar.setTitle("轮胎服务");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRecylerView = (XRecyclerView) findViewById(R.id.recycler_view);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        rl_cart = (RelativeLayout) findViewById(R.id.rl_cart);
        rl_cart.setOnClickListener(this);
        tv_cart_num = (TextView) findViewById(R.id.tv_cart_num);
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
                // Retry tap: without a network the layout briefly shows state 2 and falls back to
                // state 1 after 300 ms; with a network it shows state 2 and starts a refresh
                // through the list view.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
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
        // The adapter is given mProductList itself, so that list must only be changed in place
        // (clear, addAll) and not reassigned, or the adapter would keep showing the old list.
        mTireAdapter = new TireAdapter(MyShopTireActivity.this, mProductList);
        mRecylerView.setAdapter(mTireAdapter);

        rl_cart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Width of screen minus the button's right edge plus half its width. For example,
                // on a 1080 px screen a 120 px button ending at 1040 gives 1080 - 1040 + 60 = 100,
                // which moves its right edge to 1140 so that half of it lies past the screen edge.
                moveDistance = getScreenWidth() - rl_cart.getRight() + rl_cart.getWidth() / 2;    //这是控件移动的距离
                // Removed after the first call so the distance is measured once and not on every
                // later layout pass.
                rl_cart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //条目的点击事件
        mTireAdapter.setClickListener(new TireAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                //条目的点击
                AddCartDialogFragement addCartDialogFragement = AddCartDialogFragement.newInStance(mProductList.get(position).getId(), mProductList.get(position));
                addCartDialogFragement.setOnClickListener(MyShopTireActivity.this);
                addCartDialogFragement.setContext(MyShopTireActivity.this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                addCartDialogFragement.show(fragmentManager, "");
                VdsAgent.showDialogFragment(addCartDialogFragement, fragmentManager, "");
            }

            @Override
            public void onAddCartClick(int position) {
                //添加购物车
                AddCartDialogFragement addCartDialogFragement = AddCartDialogFragement.newInStance(mProductList.get(position).getId(), mProductList.get(position));
                addCartDialogFragement.setOnClickListener(MyShopTireActivity.this);
                addCartDialogFragement.setContext(MyShopTireActivity.this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                addCartDialogFragement.show(fragmentManager, "");
                VdsAgent.showDialogFragment(addCartDialogFragement, fragmentManager, "");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        loadData();

        //统计一下购物车的商品个数
        countShoppingCartProductdData();
    }

    private void countShoppingCartProductdData() {
        String userId = SharedPreferencesHelper.getUserId();
        String[] names = new String[]{"customerId"};
        String[] values = new String[]{userId};
        // Request id 82 routes the response to the cart-count branch of apiSuccessResp.
        dataManagementCenter.getData(Api.countShoppingCartProduct(names, values), DataType.net, 82, true);
    }

    /**
     * Width in pixels of the default display, used for moveDistance.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.rl_cart) {
            // On returning from the cart screen, onResume re-counts, so the badge picks up changes
            // made there.
            startActivity(new Intent(this, MyShopCartActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch within 800 ms of the last lift cancels the pending FloatTask, so the
                // restore only fires after a second of no touching.
                if (System.currentTimeMillis() - upTime < 800) {
                    timer.cancel();
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起后开始计时
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                float distanceY = moveY - startY;

                if (Math.abs(distanceY) > 10) {
                    if (isShowFloatImage) {
                    }
                }
                startY = moveY;
                break;
        }

        // Every event is still passed to the normal dispatch, so the list and buttons keep
        // receiving touches.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every return to this screen, so the badge is refreshed after other screens
        // change the cart.
        countShoppingCartProductdData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClickConfirm() {
        //确认加入购物车之后，购物车内容的改变
        countShoppingCartProductdData();
    }

    //定时器
    private class FloatTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the timer's own thread; view work must be posted to the UI thread
            // this way.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onClickCancel() {
        //取消加入购物车
    }

    private void hideFloatImage(int moveDistance) {
        // The flag is set before the animation so the next ACTION_UP schedules a FloatTask.
        isShowFloatImage = false;
        TranslateAnimation translate = new TranslateAnimation(0, moveDistance, 0, 0);
        translate.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.5f);
        alpha.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        // View animations do not move the view itself, so fillAfter keeps the button drawn at the
        // slid, half-faded end state.
        set.setFillAfter(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        rl_cart.startAnimation(set);
    }

    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        // Reverse of hideFloatImage: slides back from moveDistance to 0 and fades from 0.5 to full
        // opacity over 300 ms.
        TranslateAnimation translate = new TranslateAnimation(moveDistance, 0, 0, 0);
        translate.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1f);
        alpha.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        rl_cart.startAnimation(set);
    }

    @Override
    public void showErrorMsg(int requestId, String errorCode, final String errorMsg) {
        if (requestId == 72) {
            mRecylerView.refreshComplete();
            // A failed load-more undoes its page step. For example, page 3 fails, index returns to
            // 2, and the next load-more asks for 3 again.
            if (refreshType == 2 && index > 1) {
                index--;
            }
            mRecylerView.loadMoreComplete(hasNextPage);
            ToastUtils.toast(errorMsg);
            // With nothing loaded the empty-state message is shown; otherwise the layout is put in
            // state 4 and the existing items stay visible.
            if (CollectionUtils.isEmpty(mProductList)) {
                emptyLayout.setNoDataContent("暂无数据");
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int resultId) {
        // Product page response; the list and its spinners are updated in notifyCarData.
        if (resultId == 72) {
            mRecylerView.refreshComplete();
            notifyCarData(baseResponse);//刷新界面
        }

        if (resultId == 82) {
            ShopCartCountResponseBean bean = (ShopCartCountResponseBean) baseResponse;
            if (bean != null) {
                String total = bean.getTotal();
                // A null or non-numeric total parses as 0. Then the badge is hidden.
                if (StringUtils.parseInt(total, 0) > 0) {
                    tv_cart_num.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_cart_num, View.VISIBLE);
                    tv_cart_num.setText(total);

                    // For a total of "150" the badge first gets "150" and is then replaced by
                    // "99+".
                    if (StringUtils.parseInt(total, 0) > 99) {
                        tv_cart_num.setText("99+");
                    }
                } else {
                    tv_cart_num.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_cart_num, View.GONE);
                }
            }

        }
    }

    private void notifyCarData(BaseResponse baseResponse) {
        try {
            List<ProductItem> productList = new ArrayList<>();
            // A response of another type throws here and is caught below, showing the generic
            // server error.
            ShopListResponseBean shopListResponseBean = (ShopListResponseBean) baseResponse;
            if ("1".equals(shopListResponseBean.getSuccess())) {
                if (shopListResponseBean != null) {
                    productList = shopListResponseBean.getProductList();
                }
                //处理购物车的数量
                if (StringUtils.parseInt(shopListResponseBean.getShoppingCartNum(), 0) > 0) {
                    tv_cart_num.setText(shopListResponseBean.getShoppingCartNum() + "");
                    tv_cart_num.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_cart_num, View.VISIBLE);

                    if (StringUtils.parseInt(shopListResponseBean.getShoppingCartNum(), 0) > 99) {
                        tv_cart_num.setText("99+");
                    }
                }
                if (productList != null) {
                    // Page size is ten, so a short page means the last one. For example, seven
                    // items set hasNextPage to false and the list stops offering more.
                    if (productList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // First load and refresh replace the list, and load-more appends to it.
                if (refreshType == 0 || refreshType == 1) {
                    mProductList.clear();
                }
                if (productList != null) {
                    mProductList.addAll(productList);
                    mTireAdapter.notifyDataSetChanged();
                }

                if (mProductList.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }


                // Told whether more pages exist so load-more can be offered or stopped.
                mRecylerView.loadMoreComplete(hasNextPage);

                // After loading page 1 the list is scrolled back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(shopListResponseBean.getMessage());
            }
        } catch (Exception e) {
            // Any exception from reading or applying the response is reduced to this one message.
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            // Ends the pull spinner, which would otherwise keep spinning with no request sent.
            mRecylerView.refreshComplete();
        } else {
            // Makes loadData restart from page 1 and makes the result replace the list.
            refreshType = 1;

            //重新统计一下购物车的数量
            countShoppingCartProductdData();

            loadData();
        }
    }

    private void loadData() {
        // 加载更多且还有下一页时翻页，否则从第一页开始
        if (2 == refreshType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }

        String targetType = "1";
        String userId = SharedPreferencesHelper.getUserId();
        String[] names = new String[]{"customerId", "categoryId", "pageSize", "pageIndex"};
        // The page size sent here must match the ten used in notifyCarData to detect the last
        // page; with index 2 this asks for items 11 to 20.
        String[] values = new String[]{userId, targetType, "10", "" + index};
        // Request id 72 routes the response to notifyCarData, or to showErrorMsg on failure.
        dataManagementCenter.getData(Api.getProductList(names, values), DataType.net, 72, true);
    }

    @Override
    public void onLoadMore() {
        // With refreshType 2, loadData advances the page while hasNextPage is true, and the result
        // is appended.
        refreshType = 2;
        loadData();
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with
     * performance-instrumentation hooks.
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
