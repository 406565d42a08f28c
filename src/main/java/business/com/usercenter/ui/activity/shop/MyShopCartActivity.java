/*
 * Shows the logged-in user's shopping cart as a paged list where each row can be deleted by
 * swiping, checked on its own or checked all at once, with a running total and a checkout button.
 * initData creates the DataManagementCenter and requests the first page. Each request carries a
 * numeric type code, and its reply comes back through apiSuccessResp or showErrorMsg, which use
 * that code to choose a branch. notifyCarData then merges the page into mProductList. refreshType
 * and index decide whether a reply replaces or extends the list, and mData_selected carries
 * checked rows across a reload so they can be checked again once the new rows arrive.
 */
package business.com.usercenter.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.ShopCartAdapter;
import business.com.usercenter.dialog.DeleteDialogFragment;
import business.com.usercenter.ui.activity.order.MyOrderConfrimActivity;
import business.com.usercenter.view.zmselect.SpacesItemDecoration;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.basebiz.bean.shopcart.ShopCartListResponseBean;
import com.zg.basebiz.event.EventOrderStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
@NBSInstrumented
public class MyShopCartActivity extends BaseActivity implements IBaseView, SwipeRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ShopCartAdapter.OnItemClickListener, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private SwipeRecyclerView mRecyclerView;
    /**
     * Rows backing the adapter, in server order; adapter callbacks pass positions that index into
     * this list, and every change here is followed by notifyDataSetChanged.
     */
    private List<ProductDetail> mProductList = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * loadData and notifyCarData both read this: types 0 and 1 ask for page 1 and clear the list
     * before adding, while type 2 asks for the next page and appends to the list. It keeps its
     * last value until another trigger sets it.
     */
    private int refreshType = 0;//0下拉刷新 1订单状态刷新 2上拉加载
    /**
     * One-based page number sent as pageIndex; rollBackPageIndex undoes a load-more increment when
     * that request fails.
     */
    private int index = 1;
    /**
     * Set from the size of the last successful page: true only when at least 10 rows (the page
     * size) came back.
     */
    private boolean hasNextPage = true;

    /**
     * -1 means no delete is pending. The confirm callback sets it, and the reply to request type
     * 80 uses it and resets it on success or error.
     */
    private int mDelPostion = -1;//删除位置
    private ImageView cb_all;//是否全选

    /**
     * Mirrored into the cb_all image; while true, notifyCarData marks each newly arriving row as
     * chosen.
     */
    private boolean isChoiceAll = false;//是否选中购物车所有商品

    private LinearLayout ll_check_all;
    private TextView tv_total_amount, tv_settlement;//合计//去结算
    private DataManagementCenter dataManagementCenter;
    /**
     * Filled only by calculateTotal(true) just before a reload; notifyCarData re-checks incoming
     * rows whose id matches an entry here.
     */
    private List<ProductDetail> mData_selected = new ArrayList<>();//记录选中的数据 在这里去除上拉的时候,之前选中的数据被清空


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_cart);
        // Must stay paired with the unregister in onDestroy; this registration is what lets
        // onEventMainThread receive order-status events.
        EventBusUtils.register(this);
        mTitleBar.setTitle("购物车");
        mTitleBar.setLeftClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            finish();
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        cb_all = findViewById(R.id.cb_all);
        ll_check_all = findViewById(R.id.ll_check_all);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        ll_check_all.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(32));
        shopCartAdapter = new ShopCartAdapter(this, mProductList);
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);// 菜单点击监听。
        mRecyclerView.setAdapter(shopCartAdapter);

        mRefreshLayout = findViewById(R.id.refresh_layout);

        shopCartAdapter.setOnItemClickListener(this);

        tv_settlement = findViewById(R.id.tv_settlement);
        tv_settlement.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Turns on the built-in footer and declares the list non-empty with more to load, so the
        // first scroll to the bottom calls onLoadMore.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(this);
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreFinish(false, true);
        // Matches the initial unchecked state: nothing is chosen yet, so the total starts at zero.
        tv_total_amount.setText("¥0.00");
        if (isChoiceAll) {
            cb_all.setImageResource(R.drawable.radiobutton_selected);
        } else {
            cb_all.setImageResource(R.drawable.radiobutton_unselected);
        }
    }


    /**
     * Chooses the page before building the request: a load-more with a next page increments index,
     * and any other case requests page 1. For example, after a full page 1, a load-more sends
     * pageIndex "2", while a pull-to-refresh sends "1". The page size "10" must match the
     * threshold in notifyCarData.
     */
    private void loadData() {
        if (2 == refreshType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }

        String customerId = SharedPreferencesHelper.getUserId();
        String[] key = {"customerId", "pageSize", "pageIndex"};
        String[] value = {customerId, "10", index + ""};
        // Tagged 74, so the reply lands in notifyCarData or in the 74 branch of showErrorMsg;
        // dataManagementCenter must already exist, which initData ensures.
        dataManagementCenter.getData(Api.getShoppingCartList(key, value), DataType.net, 74, true);
    }

    private void rollBackPageIndex() {
        // Only load-more increments index, so only load-more is undone, and never below page 1.
        // For example, if page 3 fails, index returns to 2 and the next load-more asks for page 3
        // again.
        if (2 == refreshType && index > 1) {
            index--;
        }
    }


    /**
     * Sends the cart row id (getId), not the productItemId used for quantity changes; the reply is
     * tagged 80.
     */
    private void delShoppingCartProduct(String id) {
        String customerId = SharedPreferencesHelper.getUserId();
        String[] key = {"customerId", "id"};
        String[] value = {customerId, id};
        dataManagementCenter.getData(Api.delShoppingCartProduct(key, value), DataType.net, 80, true);
    }

    /**
     * Sends the new quantity for one product item as a string, tagged 81.
     */
    private void modifyProductNumData(String productItemId, String productItemCount) {
        String customerId = SharedPreferencesHelper.getUserId();
        String[] key = {"customerId", "productItemId", "productItemNum"};
        String[] value = {customerId, productItemId, productItemCount};
        dataManagementCenter.getData(Api.modifyProductNum(key, value), DataType.net, 81, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before loadData, which dereferences this field.
        dataManagementCenter = new DataManagementCenter(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 创建菜单：
     */
    private final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Every row gets the same single red delete button on its right side, whatever its view
        // type, with a width taken from a dimension resource.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_90);

        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        SwipeMenuItem deleteItem = new SwipeMenuItem(MyShopCartActivity.this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height);
        // Only a right menu exists, which is why the click listener below acts only on
        // RIGHT_DIRECTION.
        rightMenu.addMenuItem(deleteItem);// 添加一个右菜单。

    };

    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped row before the confirmation dialog appears.
            menuBridge.closeMenu();
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                DeleteDialogFragment deleteDialogFragment = DeleteDialogFragment.newInstance("确定删除此物品？", "取消", "删除");
                deleteDialogFragment.setOnClickListener(new DeleteDialogFragment.ClickListener() {
                    @Override
                    public void onConfirmCallback() {
                        //删除商品
                        showDefaultLoadingDialog();
                        // The position is stored only after confirmation; the row leaves
                        // mProductList only when the server answers request 80 successfully.
                        mDelPostion = position;
                        String productItemId = mProductList.get(mDelPostion).getId();
                        delShoppingCartProduct(productItemId);
                    }

                    @Override
                    public void onCancleCallBack() {
                    }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                deleteDialogFragment.show(supportFragmentManager, "DeleteDialogFragment");
                // Reports the shown dialog to the analytics hook, using the same manager and tag
                // as the show call.
                VdsAgent.showDialogFragment(deleteDialogFragment, supportFragmentManager, "DeleteDialogFragment");
            }
        }
    };

    /**
     * Delivered through the event bus registered in initViews. Only status 11 acts: it reloads
     * page 1 as refreshType 1, which replaces the list, and any other status is ignored.
     */
    public void onEventMainThread(EventOrderStatus orderStatus) {
        if (orderStatus.getOrderStatus() == 11) {
            refreshType = 1;
            loadData();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation enter call must be matched by onClickEventExit on every path out,
        // including the early return when nothing is chosen.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_settlement) {
            // Collects the chosen rows from the pages loaded so far and passes them to order
            // confirmation under "productDetailList", with source 2.
            ArrayList<Parcelable> productList = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(mProductList)){
                for (int j = 0; j < mProductList.size(); j++) {
                    if(mProductList.get(j).isChoice()){
                        productList.add(mProductList.get(j));
                    }
                }
            }
            if(CollectionUtils.isEmpty(productList)){
                ToastUtils.toast("请先选择商品");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Intent intent = new Intent(this, MyOrderConfrimActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("source",2);
            bundle.putParcelableArrayList("productDetailList", productList);
            intent.putExtra("bundle",bundle);
            startActivity(intent);
        }

        if (id == R.id.ll_check_all) {
            //全选
            isChoiceAll = !isChoiceAll;
            if (isChoiceAll) {
                cb_all.setImageResource(R.drawable.radiobutton_selected);
            } else {
                mData_selected.clear();
                cb_all.setImageResource(R.drawable.radiobutton_unselected);
            }

            if (isChoiceAll) {
                if (CollectionUtils.isNotEmpty(mProductList)) {
                    for (int j = 0; j < mProductList.size(); j++) {
                        ProductDetail productDetail = mProductList.get(j);
                        productDetail.setChoice(true);
                        mProductList.set(j, productDetail);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                    // Passes false so recalculating the total does not record rows into
                    // mData_selected.
                    calculateTotal(false);
                }
            } else {
                if (CollectionUtils.isNotEmpty(mProductList)) {
                    for (int j = 0; j < mProductList.size(); j++) {
                        ProductDetail productDetail = mProductList.get(j);
                        productDetail.setChoice(false);
                        mProductList.set(j, productDetail);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }
                // Nothing is chosen after deselecting all, so the total is set to zero directly
                // instead of being recalculated.
                tv_total_amount.setText("¥0.00");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sums count times sale price over the chosen rows; a count or price that cannot be parsed
     * counts as 0. For example, chosen rows with count "2", price "19.9" and count "1", price "5"
     * give 44.8, which is then formatted by Util.parseDoubleStr2. With loadMore true, it also
     * appends each chosen row to mData_selected, so callers clear that list first.
     */
    private void calculateTotal(boolean loadMore) {
        double total = 0.0;
        for (int j = 0; j < mProductList.size(); j++) {
            ProductDetail productDetail = mProductList.get(j);
            if (productDetail.isChoice()) {
                if (loadMore) {
                    mData_selected.add(productDetail);
                }
                int productItemCount = StringUtils.parseInt(productDetail.getProductItemCount(), 0);
                double salePrice = Util.parseDoubleDefault(productDetail.getSalePrice(), 0.0d);
                total += productItemCount * salePrice;
            }
        }
        tv_total_amount.setText("¥" + Util.parseDoubleStr2(total + "", 0.00d));
    }


    //取出两个集合中的不同元素
    private ArrayList getList(List list1, ArrayList<ProductDetail> list2) {
        ArrayList newlist = new ArrayList();
        // 去掉list1中的重复元素
        for (Object t : list1) {
            if (!newlist.contains(t))
                newlist.add(t);
        }
        for (int i = 0; i < newlist.size(); i++) {
            ProductDetail checkV1 = (ProductDetail) newlist.get(i);
            for (int k = 0; k < list2.size(); k++) {
                ProductDetail checkV2 = list2.get(k);
                if (checkV1.getId().equals(checkV2.getId()) && !checkV2.isChoice()) {
                    newlist.remove(i);
                }
            }

        }

        return newlist;
    }


    @Override
    public void showErrorMsg(int requestType, String responseCode, String message) {
        // Only list loads (74) and deletes (80) have error handling; other request types fall
        // through without any action.
        switch (requestType) {
            case 74:
                ToastUtils.toast(message);
                rollBackPageIndex();
                // With no rows at all, the footer shows "暂无数据" and load-more is disabled;
                // otherwise the loaded rows stay as they are and load-more remains available for a
                // retry.
                if (CollectionUtils.isEmpty(mProductList)) {
                    mRecyclerView.loadMoreFinish(true, false);
                    mRecyclerView.loadMoreError(0, "暂无数据");
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            case 80:
                dismissLoadingDialog();
                // The failed delete leaves mProductList unchanged; only the pending position is
                // cleared.
                mDelPostion = -1;
                ToastUtils.toast(message);
                break;
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestType) {
        switch (requestType) {
            case 74:
                notifyCarData(baseResponse);
                break;
            case 80:
                dismissLoadingDialog();
                // Removes the row at the position saved at confirmation, then recalculates the
                // total so a deleted chosen row no longer counts.
                mProductList.remove(mDelPostion);
                shopCartAdapter.notifyDataSetChanged();
                mDelPostion = -1;
                calculateTotal(false);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The order matters: the type is set, the old snapshot is cleared, and the current
        // selection is snapshotted before loadData, so the appended page can restore checks by id.
        refreshType = 2;
        //重新记录选中的数据，加载后恢复选中状态
        mData_selected.clear();
        calculateTotal(true);
        loadData();
    }

    /**
     * 刷新购物车数据
     *
     * @param baseResponse
     */
    private void notifyCarData(BaseResponse baseResponse) {
        // Any exception here, including a reply that is not a ShopCartListResponseBean, falls to
        // the catch block, which shows the server-error toast and rolls back the page.
        try {
            List<ProductDetail> shoppingCartProductList = new ArrayList<>();
            mRefreshLayout.setRefreshing(false);
            ShopCartListResponseBean shopCartListResponseBean = (ShopCartListResponseBean) baseResponse;
            String resultMessage = shopCartListResponseBean.getSuccess();
            // Only a success flag of "1" updates the list; any other value shows the server's
            // message and keeps load-more available.
            if ("1".equals(resultMessage)) {
                if (shopCartListResponseBean != null) {
                    shoppingCartProductList = shopCartListResponseBean.getShoppingCartProductList();
                }
                if (shoppingCartProductList != null) {
                    // A short page ends paging. For example, 7 rows mean hasNextPage is false, and
                    // the footer below then stops offering load-more.
                    if (shoppingCartProductList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // Clearing happens only after a successful reply, so a failed refresh keeps the
                // old rows on screen.
                if (refreshType == 0 || refreshType == 1) {
                    mProductList.clear();
                }
                if (shoppingCartProductList != null) {
                    // Restores selection on the new rows: with select-all on, every row is chosen;
                    // otherwise a row is chosen when its id matches a saved entry. For example,
                    // row "A" checked before a refresh is checked again if page 1 returns "A".
                    if (isChoiceAll || CollectionUtils.isNotEmpty(mData_selected)) {
                        for (int i = 0; i < shoppingCartProductList.size(); i++) {
                            ProductDetail productDetail = shoppingCartProductList.get(i);
                            if (isChoiceAll) {
                                productDetail.setChoice(true);
                            }
                            for (int j = 0; j < mData_selected.size(); j++) {
                                ProductDetail productDetail_selected = mData_selected.get(j);
                                if (productDetail_selected.getId().equals(productDetail.getId())) {
                                    productDetail.setChoice(true);
                                }
                            }
                            mProductList.add(productDetail);
                        }
                    } else {
                        mProductList.addAll(shoppingCartProductList);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                    // Recalculates the total over the merged list, with false so the snapshot in
                    // mData_selected is left as it is.
                    calculateTotal(false);
                }
                // An empty result shows the "暂无数据" footer. Otherwise loadMoreFinish decides
                // whether load-more stays enabled.
                if (mProductList.size() == 0) {
                    mRecyclerView.loadMoreError(0, "暂无数据");
                    mRecyclerView.loadMoreFinish(true, true && hasNextPage);
                } else {
                    mRecyclerView.loadMoreFinish(false, true && hasNextPage);
                }
            } else {
                ToastUtils.toast(shopCartListResponseBean.getMessage());
                rollBackPageIndex();
                mRecyclerView.loadMoreFinish(false, true);
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
            rollBackPageIndex();
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the spinner right away instead of waiting for the reply, and re-enables load-more
        // before page 1 is requested.
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreFinish(false, true);
        refreshType = 0;
        //清空选中的数据
        mData_selected.clear();
        calculateTotal(true);
        loadData();
    }

    @Override
    public void modifyProductNum(int position, String count) {
        // Called by the adapter when a row's quantity changes. The local count is updated first so
        // the total reflects it at once, and the server is then told using the row's
        // productItemId.
        String productItemId = mProductList.get(position).getProductItemId();
        ProductDetail productDetail = mProductList.get(position);
        productDetail.setProductItemCount(count);
        mProductList.set(position, productDetail);
        modifyProductNumData(productItemId, count);
        calculateTotal(false);
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        // Applies the row's new checked state, recalculates the total, then derives select-all: it
        // is true only if no loaded row is unchecked, and as soon as one is unchecked the saved
        // selection is dropped.
        ProductDetail productDetail = mProductList.get(position);
        productDetail.setChoice(isChecked);
        mProductList.set(position, productDetail);
        shopCartAdapter.notifyDataSetChanged();

        //将所有item中选中状态改变放置此处
        calculateTotal(false);

        //是否全选
        boolean select_all = true;
        for (int i = 0; i < mProductList.size(); i++) {
            ProductDetail productDetail_all = mProductList.get(i);
            if (!productDetail_all.isChoice()) {
                select_all = false;
                break;
            }
        }
        isChoiceAll = select_all;
        if (isChoiceAll) {
            cb_all.setImageResource(R.drawable.radiobutton_selected);
        } else {
            mData_selected.clear();
            cb_all.setImageResource(R.drawable.radiobutton_unselected);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the super calls with performance-tracing hooks and
        // hold no cart logic.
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
