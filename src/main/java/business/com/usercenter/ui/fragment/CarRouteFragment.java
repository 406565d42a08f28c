/*
 * Shows a paged list of free vehicle routes and lets the user filter it by day and by start or end
 * point, view a row's contact, call it, and file a complaint. loadData builds the list request
 * from pageIndex, pageSize, dateType, startPoint and endPoint. dataManagementCenter returns each
 * response to apiSuccessResp or showErrorMsg, tagged with one of the TYPE_ codes. The userRoleType
 * stored in shared preferences decides whether the list views are shown and whether requests are
 * sent at all. initData uses refreshLayout and other views assigned in initViews, so initViews
 * must run first. Adapter and popup callbacks change mList in place and then redraw it.
 */
package business.com.usercenter.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.CarRouteAdapter;
import business.com.usercenter.dialog.ComplaintDialogFragment;
import business.com.usercenter.dialog.PopRouteStartEnd;
import business.com.usercenter.ui.activity.highline.MyHighLineActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.carroute.AllfreeVehicleDto;
import com.zg.basebiz.bean.carroute.AllfreeVehicleFeed;
import com.zg.basebiz.bean.carroute.ContactDto;
import com.zg.basebiz.bean.carroute.ContactFeed;
import com.zg.basebiz.event.EventCarRouteState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;

/**
 * Registered under a router path so it can be opened by that path string; it implements the
 * callbacks that the adapter, the complaint dialog and the route popup call back into.
 */
@Route(path = "/myAccount/CarRouteFragment")
@NBSInstrumented
public class CarRouteFragment extends BaseFragment
    implements View.OnClickListener,
        IBaseView,
        CarRouteAdapter.OnItemClick,
        ComplaintDialogFragment.OnClickCallListener,
        PopRouteStartEnd.OnSortClickBack {
  /**
   * Request codes passed to dataManagementCenter.getData and handed back to apiSuccessResp and
   * showErrorMsg, so those methods can tell the three kinds of response apart.
   */
  private static final int TYPE_REFLASH_LIST = 0;
  public static final int TYPE_SHOW_CONTACT = 1;
  public static final int TYPE_COMPLAINT = 2;
  private RecyclerView mRecyclerView;
  private CarRouteAdapter mCarRouteAdapter;
  private EmptyLayout emptyLayout;
  /**
   * Backing list shared with CarRouteAdapter; after initViews every change mutates it in place, so
   * the adapter keeps seeing the same instance.
   */
  ArrayList<AllfreeVehicleDto> mList = new ArrayList<>();
  private Button btn_add;
  private DataManagementCenter dataManagementCenter;
  private SmartRefreshLayout refreshLayout;
  /**
   * One-based page number sent with each list request; onLoadMore increments it before loading,
   * and showErrorMsg decrements it when a load-more fails, so the same page is asked for again
   * next time.
   */
  private int pageIndex = 1;
  /**
   * Sent as the page size and also used as the threshold in reflashList: any page shorter than 10
   * rows marks the end of the data.
   */
  private int pageSize = 10;
  /** 判断是否有下一页数据 */
  private boolean hasNextPage = true;
  /** 判断是否是刷新数据 */
  private boolean isRefresh = true;
  private View btn_high_route;
  private TextView tv_today;
  private TextView tv_tomorrow;
  private RelativeLayout rl_today;
  private RelativeLayout rl_tomorrow;
  private LinearLayout ll_up;
  private LinearLayout ll_down;
  private ImageView iv_start;
  private ImageView iv_end;
  private PopRouteStartEnd mPopRouteStartEnd;
  /**
   * Whether the start-point (sortUp) or end-point (sortDown) popup is open; each click on ll_up or
   * ll_down toggles its flag, and the popup callbacks reset it.
   */
  private boolean sortUp = false;
  private boolean sortDown = false;
  private View vw_sort;
  /**
   * Whether the scroll logic last showed the add button; together with distance it keeps the show
   * and hide animations from firing again and again.
   */
  private boolean visible = true;
  private ComplaintDialogFragment mComplaintDialogFragment;
  public static final String TAG = "complaintDialogFragment";
  /** 记录点击投诉的位置 */
  private int mSelectPostion = -1;
  /**
   * "0" for the today tab and "1" for the tomorrow tab, sent as the dateType request parameter.
   */
  private String dateType = "0";
  /** 始发地 */
  private String startPoint = "";
  /** 目的地 */
  private String endPoint = "";
  /**点击查看联系方式的item*/
  private int mPostionContact=-1;
  /**
   * Id of the row whose contact was requested; the response is matched to a row by this id, so it
   * still reaches the right row if the list changed while the request was in flight.
   */
  private String mContactId;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_car_route;
  }

  @Override
  protected void initViews() {
    // 注册事件
    EventBusUtils.register(this);
    View title_layout = findViewById(R.id.layout_title);
    // Pads the top of the title layout by the status bar height so the title starts below the
    // status bar.
    title_layout.setPadding(0, DeviceInfoUtils.getStatusBarHeight(), 0, 0);
    findViewById(R.id.ll_my)
        .setOnClickListener(
            new SingleClickListener() {
              @Override
              public void onSingleClick(View v) {
                // The back control finishes the hosting activity found from the view; if no
                // activity is found, nothing happens.
                Activity ac = ActivityUtils.getActivityByView(v);
                if (ac != null) {
                  ac.finish();
                }
              }
            });
    // Re-created before the adapter is built, so the adapter and this field share this instance.
    mList = new ArrayList<>();
    refreshLayout = findViewById(R.id.refresh_layout);
    vw_sort = findViewById(R.id.vw_sort);
    mRecyclerView = findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
    mCarRouteAdapter = new CarRouteAdapter(getActivity(), mList);
    mRecyclerView.setAdapter(mCarRouteAdapter);
    emptyLayout = findViewById(R.id.error_layout);
    emptyLayout.setOnLayoutClickListener(
        new View.OnClickListener() {
          @Override
          @Instrumented
          public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            // Retry tap: offline, it shows state 2 for 300 ms and then drops back to state 1;
            // online, it shows state 2 and starts a refresh, which reaches loadData through
            // onRefresh.
            if (!NetworkUtil.isNetworkAvailable()) {
              emptyLayout.setErrorType(2);
              new Handler()
                  .postDelayed(
                      new Runnable() {
                        @Override
                        public void run() {
                          emptyLayout.setErrorType(1);
                        }
                      },
                      300);
            } else {
              emptyLayout.setErrorType(2);
              refreshLayout.autoRefresh();
            }
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    btn_add = findViewById(R.id.btn_add);
    btn_add.setOnClickListener(this);
    btn_high_route = findViewById(R.id.btn_high_route);
    btn_high_route.setOnClickListener(this);
    mCarRouteAdapter.setOnItemLongClickListener(
        new CarRouteAdapter.OnItemLongClickListener() {
          @Override
          public void onItemLongClick(AllfreeVehicleDto dto) {
            // A long press only sets the row's dialog flag; no redraw is requested here.
            dto.setShowDialog(true);
          }
        });
    tv_today = findViewById(R.id.tv_today);
    tv_tomorrow = findViewById(R.id.tv_tomorrow);
    rl_today = findViewById(R.id.rl_today);
    rl_tomorrow = findViewById(R.id.rl_tomorrow);
    ll_up = findViewById(R.id.ll_up);
    ll_down = findViewById(R.id.ll_down);
    iv_end = findViewById(R.id.iv_end);
    iv_start = findViewById(R.id.iv_start);
    mCarRouteAdapter.setOnItemClickListener(this);
    rl_today.setOnClickListener(this);
    rl_tomorrow.setOnClickListener(this);
    ll_up.setOnClickListener(this);
    ll_down.setOnClickListener(this);
    // Applies the role-based visibility once the views are bound; onResume applies it again.
    setRoleView();
    mPopRouteStartEnd = new PopRouteStartEnd(getActivity(), this);
    mRecyclerView.setOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the add button is always shown again and the distance counter
            // cleared.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              showFABAnimation(btn_add);
              distance = 0;
              visible = true;
            }
          }

          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // dy adds to distance only while moving away from the current state: down while shown,
            // up while hidden. The check runs before that sum, so if the slop were 8, down-scrolls
            // of dy 5, 5 and 5 hide the button on the third callback, since distance is 10 by
            // then.
            if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
              showFABAnimation(btn_add);
              distance = 0;
              visible = true;
            } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
              hideFABAnimation(btn_add);
              distance = 0;
              visible = false;
            }
            if (((dy > 0) && visible) || ((dy < 0) && !visible)) {
              distance += dy;
            }
          }
        });
    refreshLayout.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {

          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Marks an append, so reflashList adds rows instead of replacing them and a failure
            // rolls pageIndex back.
            isRefresh = false;
            pageIndex++;
            loadData();
          }

          @Override
          public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Offline, the refresh ends as failed with no request; online, it restarts at page 1
            // in replace mode.
            if (!NetworkUtil.isNetworkAvailable()) {
              refreshlayout.finishRefresh(false);
            } else {
              pageIndex = 1;
              isRefresh = true;
              loadData();
            }
          }
        });
  }

  public void setRoleView(){
    View rl_tab = findViewById(R.id.rl_tab);
    View btn_high_route=findViewById(R.id.btn_high_route);

    // Everything is made visible first; it is all hidden again below, with the empty layout shown
    // in state 9, only when the stored role is non-blank and is neither "1" nor "2". A blank role
    // keeps the list visible.
    rl_tab.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(rl_tab, View.VISIBLE);
    vw_sort.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(vw_sort, View.VISIBLE);
    btn_add.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(btn_add, View.VISIBLE);
    btn_high_route.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(btn_high_route, View.VISIBLE);
    // The empty layout is hidden only when rows exist; with an empty list its current state is
    // left as it is.
    if (!CollectionUtils.isEmpty(mList)) {
      emptyLayout.setVisibility(View.GONE);
    }
    mRecyclerView.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
    /**判断角色的类型*/
    String  RoleType= (String) SharedPreferencesHelper.get("userRoleType","");
    if(!StringUtils.isBlankStrict(RoleType)){
      if(RoleType.equals("1")||RoleType.equals("2")){

      }else{
        rl_tab.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_tab, View.GONE);
        vw_sort.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(vw_sort, View.GONE);
        btn_add.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_add, View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent("暂无数据");
        btn_high_route.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_high_route, View.GONE);
        emptyLayout.setErrorType(9);
      }

    }
  }

  /**
   * Scroll pixels counted toward the next show or hide of the add button; reset to 0 after each
   * change and when scrolling stops.
   */
  private int distance;

  public void showFABAnimation(View btnAdd) {
    // Animates alpha and both scales to 1 over 400 ms, starting from whatever values the button
    // has, so it grows back from the hidden state.
    PropertyValuesHolder topAnim = PropertyValuesHolder.ofFloat("alpha", 1);
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1);
    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(btnAdd, topAnim, scaleX, scaleY);
    anim.setDuration(400);
    anim.start();
  }

  public void hideFABAnimation(View btnAdd) {
    // Animates alpha and both scales to 0 over 400 ms; the button's visibility is not changed, so
    // it stays in the layout but cannot be seen.
    PropertyValuesHolder topAnim = PropertyValuesHolder.ofFloat("alpha", 0);
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0);
    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(btnAdd, topAnim, scaleX, scaleY);
    anim.setDuration(400);
    anim.start();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Binds this fragment as the view that receives responses; loadData and the contact and
    // complaint requests use this object, so none may run before this line.
    dataManagementCenter = new DataManagementCenter(this);
    // When offline at start, only a toast is shown and the refresh ends as failed; no request is
    // sent.
    if (!NetworkUtil.isNetworkAvailable()) {
      ToastUtils.toast("网络没有链接");
      refreshLayout.finishRefresh(false);
    } else {
      pageIndex = 1;
      isRefresh = true;
      loadData();
    }
  }

  @Override
  public boolean isShowBackButton() {
    return false;
  }

  @Override
  protected boolean isShowTitleBar() {
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the view binding made in initData, then unregisters the event-bus registration made
    // in initViews.
    if (dataManagementCenter != null) {
      dataManagementCenter.detachView();
    }
    EventBusUtils.unregister(this);
  }

  public void onEventMainThread(EventCarRouteState eventBusMessage) {
    // Only event type 11 is handled: it clears both popup flags and reloads from page 1 through
    // autoRefresh and onRefresh.
    if (eventBusMessage.getType() == 11) {
      sortUp = false;
      sortDown = false;
      pageIndex = 1;
      isRefresh = true;
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void showErrorMsg(int reqType, String requestType, String error) {
    /**判断角色的类型*/
    String  RoleType= (String) SharedPreferencesHelper.get("userRoleType","");
    switch (reqType) {
      // A list failure ends both the refresh and load-more indicators as failed; a failed
      // load-more gives back its page, so a failure on page 3 returns pageIndex to 2 and the next
      // load-more asks for 3 again. Role "1" or blank also gets a toast, plus state 9 if the list
      // is empty or state 4 if rows remain. Any other role gets state 9 and no toast.
      case TYPE_REFLASH_LIST:
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (!isRefresh) {
          pageIndex--;
        }
        if(RoleType.equals("1")||StringUtils.isBlankStrict(RoleType)){
          ToastUtils.toast(error);
          if(CollectionUtils.isEmpty(mList)){
            emptyLayout.setNoDataContent("暂无数据");
            emptyLayout.setErrorType(9);
          }else{
            emptyLayout.setErrorType(4);
          }
        }else{
          emptyLayout.setNoDataContent("暂无数据");
          emptyLayout.setErrorType(9);
        }
        break;
      case TYPE_COMPLAINT:
      // Contact and complaint failures close the loading dialog that showContactData or
      // complaintData opened; only role "1" or a blank role sees the error toast.
      case TYPE_SHOW_CONTACT:
        dismissLoadingDialog();
        if(RoleType.equals("1")||StringUtils.isBlankStrict(RoleType)){
          ToastUtils.toast(error);
        }
        break;
    }
  }

  @Override
  public void apiSuccessResp(BaseResponse baseResponse, int reqType) {
    switch (reqType) {
      case TYPE_REFLASH_LIST:
        refreshLayout.finishRefresh(true);
        /**判断角色的类型*/
        String  RoleType= (String) SharedPreferencesHelper.get("userRoleType","");
        // Roles "1", "2" and blank show the list and pass the response to reflashList; any other
        // role goes through setRoleView, which hides the list.
        if(RoleType.equals("1")||StringUtils.isBlankStrict(RoleType)||RoleType.equals("2")){
          mRecyclerView.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
          reflashList(baseResponse);
        }else{
          setRoleView();
        }
        break;
      case TYPE_COMPLAINT:
        dismissLoadingDialog();
        ToastUtils.toast("投诉成功");
        break;
      case TYPE_SHOW_CONTACT:
        dismissLoadingDialog();
        ContactFeed feed = (ContactFeed) baseResponse;
        // Finds the requested row by id. If no row matches, for example because onTimeEnd removed
        // it, or if no contact was requested, the response is dropped.
        int contactIndex = -1;
        for (int i = 0; i < mList.size(); i++) {
          if (mContactId != null && mContactId.equals(mList.get(i).getId())) {
            contactIndex = i;
            break;
          }
        }
        if (mPostionContact >= 0 && contactIndex >= 0){
          mPostionContact = contactIndex;
          AllfreeVehicleDto dto = mList.get(mPostionContact);
          if(feed!=null){
            ContactDto userDto = feed.getUserBaseDto();
            if (userDto != null) {
              // Copies the contact name and phone, adds one to the view counter (parsed with a
              // default of 0, so "4" becomes "5") and flags the row to show its contact.
              int vehicleCheckCount = StringUtils.parseInt(dto.getVehicleCheckCount(), 0);
              dto.setContactName(userDto.getContactName());
              dto.setContactPhone(userDto.getContactPhone());
              dto.setVehicleCheckCount(vehicleCheckCount + 1 + "");
              dto.setShowContact(true);
              mList.set(mPostionContact, dto);
            }
            // The adapter is redrawn whenever the feed is non-null, even if it carries no user
            // data.
            mCarRouteAdapter.notifyDataSetChanged();
          }
        }
        break;
    }
  }

  /**
   * 显示刷新后列表
   *
   * @param baseResponse
   */
  public void reflashList(BaseResponse baseResponse) {
    // Any exception while handling the page, such as a response that is not an AllfreeVehicleFeed,
    // ends in a server-error toast shown only while the fragment is attached; finishLoadMore and
    // the empty-state update are then skipped.
    try {
      AllfreeVehicleFeed feed = (AllfreeVehicleFeed) baseResponse;
      // Keeps the server's response time in shared preferences under "systemtime".
      SharedPreferencesHelper.put("systemtime", feed.getResponseTime());
      if (feed.getFreeVehicleList() != null) {
        if (feed.getFreeVehicleList().size() > 0) {
          // With 23 rows in total, pages bring 10, 10 and 3 rows; the third page is shorter than
          // pageSize, so hasNextPage turns false. An empty page or a missing list also ends
          // paging.
          if (feed.getFreeVehicleList().size() < pageSize) {
            hasNextPage = false;
          } else {
            hasNextPage = true;
          }
          // A refresh replaces all rows and scrolls to the top; a load-more appends the new rows
          // after the existing ones.
          if (isRefresh) {
            mList.clear();
            mList.addAll(feed.getFreeVehicleList());
            mRecyclerView.scrollToPosition(0);
          } else {
            mList.addAll(feed.getFreeVehicleList());
          }
          if (mList.size() > 0) {
            // Every row, including rows from earlier pages, is given the same fresh server and
            // phone times, along with its own due time parsed to a long.
            for (int i = 0; i < mList.size(); i++) {
              AllfreeVehicleDto dto = mList.get(i);
              // 服务器当前时间 转long
              long serviceTime = Util.timeStrToLong(feed.getResponseTime());
              // 手机当前时间
              long phoneTime = System.currentTimeMillis();
              //到期时间
              long endTime=Util.timeStrToLong(dto.getDueTime());
              dto.setServiceTime(serviceTime);
              dto.setPhoneTime(phoneTime);
              dto.setEndTime(endTime);
              mList.set(i, dto);
            }
          }
          mCarRouteAdapter.notifyDataSetChanged();
        } else {
          // An empty page clears the list only on a refresh; an empty load-more keeps the rows
          // already shown.
          if (isRefresh) {
            mList.clear();
            mCarRouteAdapter.notifyDataSetChanged();
          }
          hasNextPage = false;
        }
      } else {
        hasNextPage = false;
      }
      // Ends load-more at once as successful; the third argument tells the refresh layout there is
      // no more data when hasNextPage is false.
      refreshLayout.finishLoadMore(0, true, !hasNextPage);
      // An empty result shows the no-data text in state 9; otherwise the empty layout is set to
      // state 4.
      if (mList.size() == 0) {
        emptyLayout.setNoDataContent("暂无数据");
        emptyLayout.setErrorType(9);
      } else {
        emptyLayout.setErrorType(4);
      }
    } catch (Exception e) {
      if (isAdded()) {
        ToastUtils.toast(getString(R.string.server_error));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
      // Runs the role check again on each resume, so a role stored while the fragment was away
      // takes effect.
      setRoleView();
  }

  private void loadData() {
    // A non-blank role other than "1" or "2" ends the refresh and shows the no-data state without
    // sending a request. Every role that gets past this check meets the condition below, so the
    // request is sent.
    emptyLayout.setVisibility(View.GONE);
    /**判断角色的类型*/
    String  RoleType= (String) SharedPreferencesHelper.get("userRoleType","");
    if(!StringUtils.isBlankStrict(RoleType)){
      if(!RoleType.equals("1")&&!RoleType.equals("2")){
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent("暂无数据");
        emptyLayout.setErrorType(9);
        return;
      }
    }
    if(StringUtils.isBlankStrict(RoleType)||RoleType.equals("1")||RoleType.equals("2")){
      // Keys and values are paired by index, so both arrays must keep the same order. For example,
      // page 2 on the tomorrow tab with no filters sends pageSize "10", pageIndex "2", dateType
      // "1" and two empty points.
      String[] keys = {"pageSize", "pageIndex","dateType","startPoint","endPoint"};
      String pageSizes = "" + pageSize;
      String pageIndexs = "" + pageIndex;
      String[] values = {
          pageSizes,
        pageIndexs,
        dateType,
        startPoint,
        endPoint
      };
      dataManagementCenter.getData(Api.showAllVehicle(keys, values), DataType.net, TYPE_REFLASH_LIST, true);
    }
  }

  //查看联系方式
  private void showContactData(String id) {
    // The loading dialog opened here is closed by apiSuccessResp or showErrorMsg when the
    // TYPE_SHOW_CONTACT response arrives; the request carries the current user id and the row id.
    showDefaultLoadingDialog();
    String userId = SharedPreferencesHelper.getUserId();
    String[] keys = {"userId","id"};
    String[] values = {userId,id};
    dataManagementCenter.getData(Api.showContactFeed(keys, values), DataType.net, TYPE_SHOW_CONTACT, true);
  }

  //投诉
  private void complaintData(String id,String complaintCause) {
    // Same pattern as showContactData, with the complaint cause as a third parameter; the success
    // toast comes from apiSuccessResp under TYPE_COMPLAINT.
    showDefaultLoadingDialog();
    String userId = SharedPreferencesHelper.getUserId();
    String[] keys = {"userId","id","complaintCause"};
    String[] values = {userId,id,complaintCause};
    dataManagementCenter.getData(Api.complaintVehicle(keys, values), DataType.net, TYPE_COMPLAINT, true);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    int id = v.getId();
    if (id == R.id.btn_high_route) {
        Intent intent = new Intent(getActivity(), MyHighLineActivity.class);
        startActivity(intent);
    } else if (id == R.id.btn_add) {
        // Opens the add-route screen by router path through ElririxRoute, with no extras.
        new ElririxRoute<>(null).startActivity(getActivity(), "/myAccount/AddCarRouteActivity");
    } else if (id == R.id.rl_today) {
        // Selecting a day tab sets dateType, swaps the two tab styles and calls autoRefresh, which
        // reloads from page 1 through onRefresh.
        dateType = "0";
        tv_today.setBackgroundResource(R.drawable.car_tab_activity);
        tv_today.setTextColor(Color.parseColor("#FFFFFF"));
        tv_tomorrow.setBackgroundResource(R.drawable.car_tab_default);
        tv_tomorrow.setTextColor(Color.parseColor("#333333"));
        refreshLayout.autoRefresh();
    } else if (id == R.id.rl_tomorrow) {
        dateType = "1";
        tv_tomorrow.setBackgroundResource(R.drawable.car_tab_activity);
        tv_tomorrow.setTextColor(Color.parseColor("#FFFFFF"));
        tv_today.setBackgroundResource(R.drawable.car_tab_default);
        tv_today.setTextColor(Color.parseColor("#333333"));
        refreshLayout.autoRefresh();
    } else if (id == R.id.ll_up) {
        // Each tap toggles one popup. Opening passes the current filter and source 1 for the start
        // point or 2 for the end point; closing dismisses it. Both sources share one
        // PopRouteStartEnd, which reports back with the same source number.
        sortUp = !sortUp;
        if (sortUp) {
            iv_start.setImageResource(R.mipmap.up);
            if (mPopRouteStartEnd != null) {
              mPopRouteStartEnd.showAsDropDown(vw_sort, startPoint, 1);
            }
        } else {
            iv_start.setImageResource(R.mipmap.drop);
            if (mPopRouteStartEnd != null) {
              mPopRouteStartEnd.dismiss();
            }
        }
    } else if (id == R.id.ll_down) {
        sortDown = !sortDown;
        if (sortDown) {
            iv_end.setImageResource(R.mipmap.up);
            if (mPopRouteStartEnd != null) {
              mPopRouteStartEnd.showAsDropDown(vw_sort, endPoint, 2);
            }

        } else {
            iv_end.setImageResource(R.mipmap.drop);
            if (mPopRouteStartEnd != null) {
              mPopRouteStartEnd.dismiss();
            }
        }
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public void onComplaintClick(View view, int postion) {
   // Remembers the row for onConfrim, then shows a new complaint dialog with this fragment as its
   // confirm listener, tagged with TAG.
   mSelectPostion=postion;
    mComplaintDialogFragment = ComplaintDialogFragment.newInstance();
    mComplaintDialogFragment.setonClickConfirmListener(this);
    mComplaintDialogFragment.setContext(getActivity());
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    mComplaintDialogFragment.show(fragmentManager, TAG);
    VdsAgent.showDialogFragment(mComplaintDialogFragment, fragmentManager, TAG);
  }

  //取消显示弹框
  @Override
  public void onCancelClick(View view, int postion) {
    // Clears the row's dialog flag and redraws; an empty list is left unchanged.
    if(mList!=null&&mList.size()>0){
      AllfreeVehicleDto dto=mList.get(postion);
      dto.setShowDialog(false);
      mList.set(postion,dto);
      mCarRouteAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onViewContactClick(View view, int postion) {
      // Records both the position and the id; apiSuccessResp uses the id to find the row again.
      mPostionContact=postion;
      AllfreeVehicleDto dto=mList.get(postion);
      mContactId=dto.getId();
      showContactData(dto.getId());

  }

  //到期自动结束
  @Override
  public void onTimeEnd(View view, int postion) {
    // Removes the expired row at the reported position, then shows state 9 if no rows are left or
    // state 4 otherwise.
    if(mList.size()>0){
      mList.remove(postion);
      mCarRouteAdapter.notifyDataSetChanged();
    }
    if(CollectionUtils.isEmpty(mList)){
      emptyLayout.setErrorType(9);
    }else{
      emptyLayout.setErrorType(4);
    }
  }

  @Override
  public void onCallPhone(View view, int postion) {
      // Dials the phone stored on the row, which apiSuccessResp fills in after a successful
      // contact request.
      callPhone(mList.get(postion).getContactPhone());
  }

  @Override
  public void onConfrim(String causeContent) {
    // Sends the complaint for the remembered row and clears that row's dialog flag at once,
    // without waiting for the response. It then resets the position to -1, so a second confirm
    // does nothing.
    if(mList!=null&&mList.size()>0){
      if(mSelectPostion>=0){
        AllfreeVehicleDto dto=mList.get(mSelectPostion);
        String id=dto.getId();
        complaintData(id,causeContent);
        dto.setShowDialog(false);
        mList.set(mSelectPostion,dto);
        mCarRouteAdapter.notifyDataSetChanged();
        mSelectPostion=-1;
      }
    }
  }

  @Override
  public void onSortCallBack(String txt, int from) {
    // Source 1 sets the start filter and 2 the end filter, resetting that popup's flag and icon;
    // every source then dismisses the popup and reloads from page 1 through autoRefresh.
    if (from == 1) {
      startPoint = txt;
      sortUp = false;
      iv_start.setImageResource(R.mipmap.drop);
    } else if (from == 2) {
      endPoint = txt;
      sortDown = false;
      iv_end.setImageResource(R.mipmap.drop);
    }
    if (mPopRouteStartEnd != null) {
      mPopRouteStartEnd.dismiss();
    }
    refreshLayout.autoRefresh();
  }
  public void callPhone(String phone){
    // Passes the number unchanged to IntentActionUtils.callPhone.
    IntentActionUtils.callPhone(phone);
  }

  @Override
  public void onDisMissDissCallBack(int from) {
    // Resets only the flag and arrow of the dismissed popup's source; the filters and the list
    // stay as they were.
    if (from == 1) {
        sortUp = false;
        iv_start.setImageResource(R.mipmap.drop);
    } else if (from == 2) {
        sortDown = false;
        iv_end.setImageResource(R.mipmap.drop);
    }
  }

  /**
   * Left empty, so closing leaves the list and mSelectPostion as they are.
   */
  @Override
  public void onClose() {

  }
}
