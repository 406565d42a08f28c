/*
 * Hosts the four-tab main screen in a ViewPager2 that cannot be swiped, and drives every tab
 * change through the view model's mainTabIndexLd. Push message codes, launch extras, EventBus
 * events, the entrust-role check and the home top-tab LiveData all post to it. doBusiness builds
 * the pager fragments first, then initData starts push, permissions, the logistics location SDK
 * and pending scheme handling, and the observers are attached last. onResume repeats the push and
 * SDK setup, onRestart reloads view-model data, and onDestroy releases the event bus, the
 * permission subscription and the location client. For role "6" it also requests permissions to
 * start map location and, after SDK auth, resends a stored waybill for position reporting.
 */
package com.elririx.pangpanggou.module.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.ui.fragment.MyFragment;
import business.com.usercenter.utils.UserInfoManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.local.ActionHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.google.gson.reflect.TypeToken;
import com.rallezo.home.HomeGoodsFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.privelio.order.MainTabOrderFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.bean.EventSchemeDataInfo;
import com.zg.basebiz.event.EventChangeTab;
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.ExitHelper;
import com.zg.basebiz.widget.BaseActivity;
import com.zg.common.CommonApp;
import com.zg.common.RoleType;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.ExceptionUtils;
import com.zg.common.util.GsonUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.RouteFragmentAPI;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.databinding.ActivityMainBinding;
import com.elririx.pangpanggou.util.ExampleUtil;
import com.elririx.pangpanggou.util.StatisticsUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private MainViewModel viewModel;
    /**
     * Kept as fields so the tab observer, message-code handling and onKeyDown can call into the
     * same instances the pager displays.
     */
    private HomeGoodsFragment homeGoodsFragment;
    private MainTabOrderFragment orderFragment;
    private MyFragment myFragment;

    /**
     * Created in initData; onKeyDown dereferences it, so key handling relies on doBusiness having
     * run first.
     */
    private ExitHelper.TwicePressHolder mExitHelper;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * initViewPager must come before initData, because changeTabByMsgCode inside initData calls
     * orderFragment.setIndex for code "119". Observers are attached last, yet tabs posted during
     * initData still arrive: postValue dispatches later on the main thread, and LiveData hands its
     * latest value to a newly active observer.
     */
    @Override
    public void doBusiness() {
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        EventBusUtils.register(this);
        mBinding.setViewModel(viewModel);
        // 获取高德隐私合规权限
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
        initViewPager();
        initData();
        initObserver();
    }

    /**
     * Package-visible so MainActivity$$ARouter$$Autowired in the same package can assign it; here
     * it is used when a logout event arrives.
     */
    @Autowired
    IUserInfoService userInfoService;

    private void initViewPager() {
        // Swiping is disabled, so pages change only through setCurrentItem calls such as the one
        // in the mainTabIndexLd observer.
        mBinding.mainViewPage.setUserInputEnabled(false);

        homeGoodsFragment = (HomeGoodsFragment) RouteFragmentAPI.getRouteAPI().getHomeGoodsFragment();
        orderFragment = (MainTabOrderFragment) RouteFragmentAPI.getRouteAPI().getWTOrderFragment();
        Fragment messageCenterFragment = RouteFragmentAPI.getRouteAPI().getMessageCenterFragment();
        myFragment = (MyFragment) RouteFragmentAPI.getRouteAPI().getMyFragment();
        // Positions 0 to 3 are home, orders, message center and my page, matching the switch in
        // initObserver. createFragment returns these existing instances instead of building new
        // ones, so the activity's references are the fragments actually shown.
        List<Fragment> fragmentList = Arrays.asList(homeGoodsFragment, orderFragment, messageCenterFragment, myFragment);
        mBinding.mainViewPage.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
    }


    private void initObserver() {
        viewModel.mainTabIndexLd.observe(this,(integer) -> {
            // A null value falls back to the home tab.
            int currentItem = integer == null ? 0 : integer;
            // Tab 2 (message center) is never written to the "maintab" preference; every other
            // index is.
            if (currentItem != 2) {
                SharedPreferencesHelper.put("maintab", currentItem);
            }
            // Passing false switches pages without the scroll animation.
            mBinding.mainViewPage.setCurrentItem(currentItem, false);

            switch (currentItem) {
                case 0:
                    // 首页
                    if (homeGoodsFragment != null && homeGoodsFragment.isAdded()) {
                        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
                        if (roleType.equals("1") || StringUtils.isBlankStrict(roleType) || roleType.equals("2")) {
                            homeGoodsFragment.setIndex(1);
                        }
                    }
                    break;
                case 1:
                    // 运单
                    break;
                case 2:
                    // 消息中心
                    break;
                case 3:
                    // 我的
                    if (myFragment != null && myFragment.isAdded()) {
                        myFragment.refreshData();
                    }
                    break;
            }
        });

        // Choosing a home top tab also forces the main tab to home: the inner index is set first,
        // then 0 is posted and handled by the observer above.
        viewModel.homeTopTabIndexLd.observe(this,(integer) -> {
            if (integer != null) {
                homeGoodsFragment.setIndex(integer);
            }
            viewModel.mainTabIndexLd.postValue(0);
        });
    }

    /**
     * Runs once from doBusiness. onResume calls initJpush and initLocationOpenApiSDK again, so on
     * first launch both run twice.
     */
    private void initData() {
        initJpush();
        initPermissions();
        // 初始化物流的sdk
        LocationOpenApi.init(getApplication());
        initLocationOpenApiSDK();
        // 同意后再初始化听云sdk
        if (StringUtils.equals("1", (String) SharedPreferencesHelper.get("isAreement", ""))) {
            StatisticsUtils.initTingYun();
        }

        parseScheme();

        loading();
        // 首页双击退出
        mExitHelper = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
            @Override
            public void showExitTip() {
                ToastUtils.toast("再按一次退出程序");
            }

            @Override
            public void exit() {
                ActivityUtils.finishAll();
                PangAPP.getApp().stop();
            }
        }, 3000);
        // Runs last, so a push code or launch extra decides the first tab shown.
        changeTabByMsgCode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because changeTabByMsgCode reads getIntent; without it, the extras of the intent
        // that first launched the activity would be used.
        setIntent(intent);
        changeTabByMsgCode();
    }

    /**
     * 根据code跳转到指定的tab
     */
    private void changeTabByMsgCode() {
        // Maps push codes to tabs: "101", "108" and "117" go to home, "109" and "110" to orders,
        // "119" to orders plus order sub-page 5, and "115" to the message center. Any other value,
        // including no code, uses the "main_tab_index" extra with default 0. Exceptions are caught
        // and only printed.
        try {
            Intent intent = getIntent();
            String code = intent.getStringExtra("code"); // 消息的code
            if ("101".equals(code) || "108".equals(code) || "117".equals(code)) {
                // 首页tab
                viewModel.mainTabIndexLd.postValue(0);
            } else if ("110".equals(code) || "109".equals(code)) {
                // 运单tab
                viewModel.mainTabIndexLd.postValue(1);
            } else if ("119".equals(code)) {
                // 运单tab，并切换运单子页
                viewModel.mainTabIndexLd.postValue(1);
                // setIndex runs immediately while the tab switch is only posted, so the sub-page
                // is set before the orders tab becomes current.
                orderFragment.setIndex(5);
            } else if ("115".equals(code)) {
                // 消息中心tab
                viewModel.mainTabIndexLd.postValue(2);
            } else {
                // 获取上个页面传入的跳转tab的参数，如果没有默认0
                int otherManCheckNum = intent.getIntExtra("main_tab_index", 0);
                viewModel.mainTabIndexLd.postValue(otherManCheckNum);
            }
            // Runs after every branch. Its delayed post can override the choice above: an
            // entrust-role user opened with code "110" lands on tab 1, then 300 ms later on tab 3.
            setRoleChangeTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts AMap location with a sign-in purpose. If the client constructor throws, the method
     * returns and mLocationClient stays null. The option is applied and the client stopped and
     * started once so the purpose takes effect. High-accuracy mode and a 2000 ms interval are then
     * set on the same option object, which is applied again before a second start.
     */
    public void getMapLocation() {
        // 获取高德隐私合规权限
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        //初始化client
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption =  new AMapLocationClientOption();
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient){
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
        mLocationOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only failures are acted on: a non-zero error code is logged with its info, and
            // successful fixes are neither stored nor forwarded.
            if (null != location) {

                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if(location.getErrorCode() != 0) {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };


    private void initJpush() {
        // Enables JPush with at most 20 recent notifications kept, then binds the stored
        // "useraccount" as the alias. The registration ID's hashCode is used as the request
        // sequence. With no registration ID yet, it returns before setting the alias.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 20);
        JPushInterface.resumePush(this);
        String registrationId = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        JPushInterface.setAlias(getApplicationContext(), registrationId.hashCode(), account);


    }

    /**
     * 设置tag,alias回调
     */
    private static final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 means success. On 6002 (timeout), the returned tags are posted to mHandler 60
            // * 1000 = 60000 ms later if the network is connected; every other code is only
            // logged. mHandler is declared below, but it is only read when a result arrives, after
            // static initialization has finished.
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟60秒来调用 Handler 设置标签
                    if (ExampleUtil.isConnected(CommonApp.getApp())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 60 * 1000);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };


    /**
     * Bound to the main looper, so retries run on the UI thread whichever thread delivered the
     * callback. MSG_SET_ALIAS expects a String in obj and MSG_SET_TAGS a Set<String>; each passes
     * the other value as null and reports back to mTagsCallback.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    ActionHelper.getInstance().setAliasAndTagsWithCallBack(CommonApp.getApp(),
                            (String) msg.obj,
                            null,
                            mTagsCallback,
                            0, 0);
                    break;
                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    ActionHelper.getInstance().setAliasAndTagsWithCallBack(CommonApp.getApp(),
                            null,
                            (Set<String>) msg.obj,
                            mTagsCallback,
                            0, 0);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private static final String TAG = "JPush";
    /**
     * These are compile-time constants, as the handler's switch cases require.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    private Disposable permissionSubscribe;
    /**
     * Storage and phone-state access are requested in the same batch as the two location
     * permissions.
     */
    private final String[] needLocationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private void setRoleChangeTab() {
        // new Handler() binds to the calling thread's looper, here the main thread. After 300 ms,
        // an entrust-role user is moved to tab 3, overriding any tab posted just before.
        new Handler().postDelayed(() -> {
            // 延迟0.3秒后执行
            // 如果是委托方角色跳转到我的tab
            if (UserInfoManager.getInstance().getRoleType() == RoleType.ROLE_ENTRUST) {
                viewModel.mainTabIndexLd.postValue(3);
            }
        }, 300);
    }

    public void loading() {
        // Runs from initData and again on every onRestart; getUserUnreadMsg runs only on these two
        // paths.
        viewModel.getCommonData();
        viewModel.getUserUnreadMsg();
    }

    /**
     * 解析跳转参数数据
     */
    private void parseScheme() {
        // Consumes the pending scheme JSON once: it is removed from preferences before parsing, so
        // a malformed value is dropped rather than retried. Only type 1 acts, loading grab-order
        // detail for "id". A missing type returns early, and a non-string id throws
        // ClassCastException, which the catch prints.
        try {
            String schemeDataStr = (String) SharedPreferencesHelper.get("sp_scheme_data", null);
            if (TextUtils.isEmpty(schemeDataStr)) {
                return;
            }
            SharedPreferencesHelper.remove("sp_scheme_data");

            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            Map<String, Object> map = GsonUtil.fromJson(schemeDataStr, type);
            // 跳转的类型：1抢单详情
            Object params = map.get("type");
            if (params == null) {
                return;
            }
            int type1 = StringUtils.parseInt(params.toString());
            String id = (String) map.get("id");
            if (type1 == 1) {
                // 抢单
                viewModel.checkGrabDetailData(id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 角色为6且运单状态为1时，重新启动位置上报
     */
    private void isRestartLocationOpenApi() {
        // Resends the saved waybill for position reporting when the stored role is "6", the order
        // status is "1" and an order code exists. Every field comes from preferences, and
        // coordinates default to "0.0". Double.valueOf throws NumberFormatException for a
        // non-numeric stored coordinate. One ShippingNoteInfo is sent with serial "0000" and a
        // 60000 ms interval, and both result callbacks are empty.
        String orderStatus = (String) SharedPreferencesHelper.get("orderStatus", "");
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (userRoleType.equals("6") && "1".equals(orderStatus)) {
            String orderCode = (String) SharedPreferencesHelper.get("orderCode", "");
            if (StringUtils.isNotBlankStrict(orderCode)) {
                // 启动位置上报 设置货运单数组，0-n条，
                String mStartCountrySubdivisionCode = (String) SharedPreferencesHelper.get("startCountrySubdivisionCode", "");
                String mEndCountrySubdivisionCode = (String) SharedPreferencesHelper.get("endCountrySubdivisionCode", "");
                String mStartLocationText = (String) SharedPreferencesHelper.get("startLocationText", "");
                String mStartLatitude = (String) SharedPreferencesHelper.get("startLatitude", "0.0");
                String mStartLongitude = (String) SharedPreferencesHelper.get("startLongitude", "0.0");
                String mEndLocationText = (String) SharedPreferencesHelper.get("endLocationText", "");
                String mEndLatitude = (String) SharedPreferencesHelper.get("endLatitude", "0.0");
                String mEndLongitude = (String) SharedPreferencesHelper.get("endLongitude", "0.0");
                String mNetDriverName = (String) SharedPreferencesHelper.get("mNetDriverName", "");
                String orderVehicleNumber = (String) SharedPreferencesHelper.get("orderVehicleNumber", "");
                ShippingNoteInfo[] shippingNoteInfoList = new ShippingNoteInfo[1];
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                shippingNoteInfo.setShippingNoteNumber(orderCode);
                shippingNoteInfo.setSerialNumber("0000");
                shippingNoteInfo.setStartCountrySubdivisionCode(mStartCountrySubdivisionCode);
                shippingNoteInfo.setEndCountrySubdivisionCode(mEndCountrySubdivisionCode);
                shippingNoteInfo.setStartLocationText(mStartLocationText);
                shippingNoteInfo.setStartLatitude(Double.valueOf(mStartLatitude));
                shippingNoteInfo.setStartLongitude(Double.valueOf(mStartLongitude));
                shippingNoteInfo.setEndLocationText(mEndLocationText);
                shippingNoteInfo.setEndLatitude(Double.valueOf(mEndLatitude));
                shippingNoteInfo.setEndLongitude(Double.valueOf(mEndLongitude));
                shippingNoteInfo.setDriverName(mNetDriverName);
                shippingNoteInfo.setVehicleNumber(orderVehicleNumber);
                shippingNoteInfo.setInterval(60000L);
                shippingNoteInfoList[0] = shippingNoteInfo;
                LocationOpenApi.send(this, orderVehicleNumber, mNetDriverName,
                        "", shippingNoteInfoList, new OnSendResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {

                            }

                            @Override
                            public void onFailure(String code, String message, List<ShippingNoteInfo> shippingNoteInfoList) {

                            }
                        });
            }
        }
    }

    /**
     * 初始化物流sdk
     */
    private void initLocationOpenApiSDK() {
        // Only company types "0" and "1" authenticate, each with its own key and secret; any other
        // value, including blank, skips the SDK. Auth success chains into
        // isRestartLocationOpenApi, failure callbacks are ignored, and exceptions thrown by auth
        // are recorded through ExceptionUtils.
        String orderCompanyType = (String) SharedPreferencesHelper.get("orderCompanyType", "");
        if (StringUtils.isNotBlankStrict(orderCompanyType) && ("1".equals(orderCompanyType) || "0".equals(orderCompanyType))) {
            String appKey = "";
            String appSecret = "";
            if ("1".equals(orderCompanyType)) {
                appKey = "YOUR_APP_KEY_TYPE_1";
                appSecret = "YOUR_APP_SECRET_TYPE_1";
            } else {
                appKey = "YOUR_APP_KEY_TYPE_0";
                appSecret = "YOUR_APP_SECRET_TYPE_0";
            }
            try {
                LocationOpenApi.auth(this, getPackageName(), appKey, appSecret, "debug", new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // 验证成功后调用+判断轨迹上传
                        isRestartLocationOpenApi();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                    }
                });
            } catch (Exception e) {
                ExceptionUtils.record(e);
            }
        }
    }

    @Override
    protected void onResume() {
        // Every return to the screen repeats push setup, logistics SDK auth (which may resend the
        // waybill) and the common-data fetch.
        super.onResume();
        initJpush();
        JPushInterface.onResume(this);
        initLocationOpenApiSDK();
        viewModel.getCommonData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart precedes onResume, so returning from the stopped state fetches common data
        // twice and also refreshes unread messages.
        loading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release is null-checked; the location client exists only if getMapLocation ran and
        // its constructor succeeded. An exception skips the remaining releases and is printed
        // instead of propagating out of onDestroy.
        try {
            EventBusUtils.unregister(this);
            if (permissionSubscribe != null) {
                permissionSubscribe.dispose();
                permissionSubscribe = null;
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.unRegisterLocationListener(mLocationListener);
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The exit helper is consulted only when the order fragment's canCloseDrawer returns true;
        // otherwise false is returned without calling it.
        return orderFragment.canCloseDrawer() && mExitHelper.onKeyDown(keyCode, event);
    }

    /**
     * 动态获取权限
     */
    private void initPermissions() {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Only role "6" requests the permissions. RxPermissions' request emits true only when all
        // five are granted, and only then does map location start. The subscription is kept so
        // onDestroy can dispose it.
        if (userRoleType.equals("6")) {
            permissionSubscribe = new RxPermissions(this)
                    .request(needLocationPermissions)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            getMapLocation();
                        }
                    });
        }
    }

    public void onEventMainThread(EventSchemeDataInfo eventSchemeDataInfo) {
        // A scheme event re-reads the stored scheme JSON, which parseScheme removes once it has
        // read it.
        parseScheme();
    }

    public void onEventMainThread(EventChangeTab eventChangeTab) {
        // Routed through the same LiveData as every other tab change, so the tab observer applies
        // its usual preference and refresh rules.
        viewModel.mainTabIndexLd.postValue(eventChangeTab.getmTabId());
    }


    public void onEventMainThread(EventLoginState eventLoginState) {
        // Login type 1111 logs the user out through the injected service; the field is still null
        // if inject was never invoked on this activity.
        if (eventLoginState.getLoginType() == 1111) {
            userInfoService.userLogout();
        }
    }

    @Override
    protected void setStatusBar() {
        // Sets dark status-bar text and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true)
                .init();
    }
}
