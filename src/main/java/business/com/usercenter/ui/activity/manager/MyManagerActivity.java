/*
 * Shows the current user's managed accounts in up to three pager tabs: administrator, ordinary and
 * driver. Each tab is a ManageFragment that is told its kind through TRANSACTION_DETAIL_ARG (1, 2
 * or 3). initData reads the role type and account type from shared preferences, picks one of four
 * pager layouts, then requests account counts (request 55) that relabel the tab titles. A cursor
 * under the tab strip is sized in a pre-draw listener and slid on each page change. The
 * role-switch button sends a login request (60) or an account-detail request (54); apiSuccessResp
 * matches replies by those ids, saves the new session in preferences and routes to another screen.
 * initData relies on the views and the dataManagementCenter created in initViews.
 */
package business.com.usercenter.ui.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.ChoiceCompanyActivity;
import business.com.usercenter.R;
import business.com.usercenter.ui.fragment.ManageFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.bean.manager.ResponseAccountCountBean;
import com.zg.basebiz.event.EventGradeChange;
import com.zg.basebiz.event.EventManageType;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.smarttablayout.SmartTabLayout;
import com.zg.router.utils.ElririxRoute;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的  账号  管理页面
 * Activity
 */
@Route(path = "/myAccount/MyManagerActivity")
@NBSInstrumented
public class MyManagerActivity extends BaseActivity implements View.OnClickListener, IBaseView {
    /**
     * Bundle keys under which onSaveInstanceState stores the fragment tag map and the selected
     * page; initData reads both back when recreated.
     */
    public final static String FRAGMENT_TAG = "tag";
    public final static String FRAGMENT_POS = "position";
    /**
     * Argument key each ManageFragment receives; the adapters put 1 for administrator, 2 for
     * ordinary and 3 for driver, matching their position comments.
     */
    public static final String TRANSACTION_DETAIL_ARG = "TRANSACTION_DETAIL_ARG";
    /**
     * Created in initViews with this activity as the view; each getData call carries a request id
     * that comes back to showErrorMsg or apiSuccessResp.
     */
    private DataManagementCenter dataManagementCenter;
    private LinearLayout ll_back, ll_tab, ll_tab_a,ll_tab_change, ll_tab_b, ll_tab_c;
    /**
     * Pixel width of one tab slot, set in the pre-draw listener as the ll_tab width divided by
     * size; while it is still 0 the page-change listener skips animating and recolouring.
     */
    private int bmpW;// 动画图片宽度

    /**
     * X position where the cursor currently rests; each TranslateAnimation starts here and then
     * stores its target, so the next slide begins from the last one.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Selected pager index, not a fixed tab kind: when ll_tab_a is hidden, index 0 is the ordinary
     * page and index 1 the driver page.
     */
    private int mCurrentPosition = 0;
    /**
     * Maps pager position to the tag of the fragment placed there, so getItem can find a fragment
     * the fragment manager restored after recreation instead of building a duplicate.
     */
    private HashMap<Integer, String> mTags;
    private ViewPager manage_viewpager;
    private Button btn_switch_role, btn_add;
    private ImageView iv_cursor, iv_cursor_b;
    private View iv_cursor_c;
    /**
     * Page titles; each adapter's getCount returns its array's length, which fixes the page count
     * per layout: three, two (administrator and ordinary), one (driver only) or two (ordinary and
     * driver).
     */
    private String[] scrrenArray = new String[]{"管理员账号", "普通账号", "司机账号"};
    private String[] entrustArray = new String[]{"管理员账号", "普通账号"};
    private String[] titleOrdinary = new String[]{"司机账号"};
    private String[] normalArray = new String[]{"普通账号", "司机账号"};
    private TextView tv_tab_title_a, tv_tab_title_b, tv_tab_title_c;

    /**
     * Hold the fragment last created for each kind; they are set only when getItem builds a new
     * fragment, not when it reuses a restored one.
     */
    private ManageFragment superFragment, generalFragment, driverFragment;
    /**
     * Kind of account the add button creates (1 administrator, 2 ordinary, 3 driver); set by
     * changeTabTitleTheme and sent to ManagerUserAddActivity as the "type" extra.
     */
    private int mType = 1;
    private ResponseLoginNewBean responseLoginNewBean;
    /**
     * Current role, "5" for consignor and "1" or blank for carrier per the switch comments; read
     * in initData and changed by onClick and the 54/60 replies. initSliderCursor and onResume read
     * their own copy from preferences instead.
     */
    private String roleType = "";
    private SmartTabLayout smart_tab;
    /**
     * Filled from preference JSON in initData and replaced from server replies in
     * setLoadingSuccess and setSwitchCarrierData.
     */
    private List<String> rolesList = new ArrayList<>();
    private ArrayList<CompanyInfoDto> companyList = new ArrayList<>();
    private String companyId = "";
    private String accountType;
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing hooks, then returns whatever the superclass
        // handling returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Tracing enter and exit calls bracket the whole handler; each branch falls through to
        // onClickEventExit, so an early return would leave the trace unclosed.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.btn_switch_role) {//切换角色
            // The field is flipped before the request is sent; the 54 and 60 replies later set it
            // to the same value again.
            if (roleType.equals("5")) {
                //当前为委托方，切换为承运商
                roleType = "1";
                switchToCarrier();
            } else {
                //当前为承运商，切换为委托方
                roleType = "5";
                // With several companies the user picks one in ChoiceCompanyActivity, which gets
                // responseLoginNewBean (filled only once reply 9 carried a user DTO); with one
                // company the detail request goes straight out for it.
                if (companyList.size() > 1) {
                    Intent intent = new Intent(MyManagerActivity.this, ChoiceCompanyActivity.class);
                    intent.putExtra("userInfo", responseLoginNewBean);
                    startActivity(intent);
                } else {
                    accountDetailData(companyList.get(0).getCompanyId());
                }
            }
        } else if (id == R.id.btn_add) {//添加账号
            // Which kind of account the add screen creates depends on mType from the last
            // changeTabTitleTheme call.
            Intent intent = new Intent(MyManagerActivity.this, ManagerUserAddActivity.class);
            intent.putExtra("type", mType);
            startActivity(intent);
        } else if (id == R.id.ll_tab_a) {//管理员账号
            mCurrentPosition = 0;
            manage_viewpager.setCurrentItem(mCurrentPosition);
        } else if (id == R.id.ll_tab_b) {
            // With the administrator tab hidden the pager holds only ordinary and driver pages, so
            // tab b maps to index 0 and tab c to index 1; otherwise they map to 1 and 2.
            if (ll_tab_a.getVisibility() == View.GONE) {
                mCurrentPosition = 0;
            } else {
                mCurrentPosition = 1;
            }
            // setCurrentItem reaches onPageSelected, which slides the cursor and recolours the
            // titles.
            manage_viewpager.setCurrentItem(mCurrentPosition);
        } else if (id == R.id.ll_tab_c) {
            if (ll_tab_a.getVisibility() == View.GONE) {
                mCurrentPosition = 1;
            } else {
                mCurrentPosition = 2;
            }
            manage_viewpager.setCurrentItem(mCurrentPosition);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Remembers the chosen company, shows the loading dialog and asks for account details as role
     * "5" for that company under request id 54. Success goes to apiSuccessResp case 54; failure
     * goes to showErrorMsg, which hides the dialog and toasts the description.
     */
    private void accountDetailData(String id) {
        companyId = id;
        // The user id is read through the generic getter here, but through getUserId in
        // getAccountCountData.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        //仓储物流账号详情
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.accountDetailInfo(
                new String[]{"crmUserId", "companyId", "roleType"},
                new Object[]{userId, id, "5"}), DataType.net, 54, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // HashMap is Serializable, so the tag map fits in the Bundle; super is called after both
        // puts.
        outState.putSerializable(FRAGMENT_TAG, mTags);
        outState.putInt(FRAGMENT_POS, mCurrentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below; the event-bus registration here is
        // undone in onDestroy.
        setContentView(R.layout.activity_manage_user);
        EventBusUtils.register(this);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        btn_switch_role = findViewById(R.id.btn_switch_role);
        ll_back.setOnClickListener(this);
        btn_switch_role.setOnClickListener(this);
        btn_add = findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        smart_tab = findViewById(R.id.smart_tab);
        manage_viewpager = findViewById(R.id.manage_viewpager);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        ll_tab_change = (LinearLayout) findViewById(R.id.ll_tab_change);
        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);
        iv_cursor_b = (ImageView) findViewById(R.id.iv_cursor_b);
        ll_tab_a = (LinearLayout) findViewById(R.id.ll_tab_a);
        ll_tab_b = (LinearLayout) findViewById(R.id.ll_tab_b);
        ll_tab_c = (LinearLayout) findViewById(R.id.ll_tab_c);
        tv_tab_title_a = (TextView) findViewById(R.id.tv_tab_title_a);
        tv_tab_title_b = (TextView) findViewById(R.id.tv_tab_title_b);
        tv_tab_title_c = (TextView) findViewById(R.id.tv_tab_title_c);
        iv_cursor_c = (View) findViewById(R.id.iv_cursor_c);
        ll_tab_a.setOnClickListener(this);
        ll_tab_b.setOnClickListener(this);
        ll_tab_c.setOnClickListener(this);
        // Must exist before initData calls loading() and getAccountCountData, and before any reply
        // can arrive.
        dataManagementCenter = new DataManagementCenter(this);
        // Runs last because it needs ll_tab, the cursors and the tab views bound above.
        initSliderCursor();
    }

    /**
     * The event bus delivers this on the main thread. Any of the listed add, invite or remove
     * codes sends a fresh count request (55) so the tab titles show new totals; other codes are
     * ignored.
     */
    public void onEventMainThread(EventManageType event) {
        switch (event.getmType()) {
            case 51://添加成功
            case 52://邀请成功
            case 53://移除成功
            case 56://移除成功刷新总数
            case 57://添加成功刷新总数
            case 58://邀请成功刷新总数
                getAccountCountData();
                break;
        }
    }

    /**
     * Number of visible tabs used to split the ll_tab width; 3 unless initSliderCursor hides one
     * tab and sets it to 2.
     */
    int size = 3;

    /**
     * Hides a tab according to the preference role and account type, then installs a pre-draw
     * listener that measures the tab width and moves the cursor.
     */
    private void initSliderCursor() {
        final ViewTreeObserver vto2 = ll_tab.getViewTreeObserver();
        final String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        final String accountType = (String) SharedPreferencesHelper.get("accountType", "");
        // Role "5" with account type "1" hides the driver tab and its cursor, matching the
        // two-page administrator/ordinary adapter.
        if (roleType.equals("5") && accountType.equals("1")) {
            size = 2;
            ll_tab_c.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_tab_c, View.GONE);
            iv_cursor_c.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(iv_cursor_c, View.GONE);
        }
        // Role "1" or blank with account type "0" hides the administrator tab and swaps in
        // iv_cursor_b; any other combination keeps all three tabs and size 3.
        if ((roleType.equals("1") || StringUtils.isBlankStrict(roleType)) && accountType.equals("0")) {
            size = 2;
            ll_tab_a.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_tab_a, View.GONE);
            iv_cursor.setVisibility(View.GONE);
            iv_cursor_b.setVisibility(View.VISIBLE);
        }
        // The listener returns true and never removes itself, so it runs before every draw for the
        // activity's life.
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // First pass computes the slot width: an ll_tab measured at 1080 px with size 3
                // gives 360, with size 2 gives 540. If the width is still 0, bmpW stays 0 and is
                // retried on the next draw.
                if (bmpW == 0) {
                    bmpW = ll_tab.getMeasuredWidth() / size;// 每个标签的宽度
                } else if (mCurrentPosition == 1 || mCurrentPosition == 2) {
                    if (bmpW > 0) {
                        Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
                        offset = bmpW * mCurrentPosition;
                        animation.setFillAfter(true);
                        animation.setDuration(50);
                        // Uses iv_cursor_b only for role "1" or blank with account type "0", the
                        // case where the administrator tab is hidden. These locals are the
                        // preference values captured when the listener was installed.
                        if (roleType.equals("1") || StringUtils.isBlankStrict(roleType)) {
                            if(accountType.equals("0")){

                                iv_cursor_b.startAnimation(animation);
                            }else{
                                iv_cursor.startAnimation(animation);
                            }

                        } else {
                            iv_cursor.startAnimation(animation);
                        }
                        // Runs on every draw while on page 1 or 2, so mType and the title colours
                        // are reapplied each time.
                        changeTabTitleTheme(mCurrentPosition);
                    }
                }
                return true;
            }
        });


    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Re-reads role and account type from preferences. If on page 1 or 2, it replays the
        // cursor slide to bmpW * position; before the first measurement bmpW is 0, so the target
        // is 0.
        final String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        final String accountType = (String) SharedPreferencesHelper.get("accountType", "");
        if (mCurrentPosition == 1 || mCurrentPosition == 2) {
            Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
            offset = bmpW * mCurrentPosition;
            animation.setFillAfter(true);
            animation.setDuration(100);
            if (roleType.equals("1") || StringUtils.isBlankStrict(roleType)) {
                if(accountType.equals("0")){

                    iv_cursor_b.startAnimation(animation);
                }else{
                    iv_cursor.startAnimation(animation);
                }

            } else {
                iv_cursor.startAnimation(animation);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 获取统计数
     */
    private void getAccountCountData() {
        // Requests counts for the stored user, role and company with an empty keyword under id 55,
        // without a loading dialog. apiSuccessResp case 55 relabels the tabs; a failure only
        // dismisses the dialog.
        String userId = SharedPreferencesHelper.getUserId();
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");

        dataManagementCenter.getData(Api.getAccountCount(
                new String[]{"userId", "keyWords", "roleType", "companyId"},
                new String[]{userId, "", userRoleType, companyId}), DataType.net, 55, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initViews created the data center; unregistering
        // matches the registration in initViews.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Maps a page index to an account kind: highlights the matching title in colour bc42, greys
     * the others with 0xff333333, sets mType and the add button label. The button is made visible
     * first and hidden again only in one case.
     */
    private void changeTabTitleTheme(int index) {
        //控制底部添加按钮的文字
        btn_add.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(btn_add, View.VISIBLE);
        switch (index) {

            case 0:
                mType = 1;
                // Index 0 with the administrator tab hidden is the ordinary page: mType becomes 2,
                // tab b is highlighted and the add button is hidden. For example, role "1" with
                // account type "0" on page 0 shows no add button.
                if (ll_tab_a.getVisibility() == View.GONE) {
                    mType = 2;
                    btn_add.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(btn_add, View.GONE);
                }
                if (mType == 2) {
                    tv_tab_title_a.setTextColor(0xff333333);
                    tv_tab_title_b.setTextColor(getResources().getColor(R.color.bc42));
                    tv_tab_title_c.setTextColor(0xff333333);
                    btn_add.setText("添加普通账号");
                } else {
                    tv_tab_title_a.setTextColor(getResources().getColor(R.color.bc42));
                    tv_tab_title_b.setTextColor(0xff333333);
                    tv_tab_title_c.setTextColor(0xff333333);
                    btn_add.setText("添加管理员账号");
                }
                break;
            case 1://普通

                mType = 2;
                // Index 1 with the administrator tab hidden is the driver page, so mType becomes 3
                // and tab c is highlighted.
                if (ll_tab_a.getVisibility() == View.GONE) {
                    mType = 3;
                }
                if (mType == 3) {
                    tv_tab_title_a.setTextColor(0xff333333);
                    tv_tab_title_b.setTextColor(0xff333333);
                    tv_tab_title_c.setTextColor(getResources().getColor(R.color.bc42));
                    btn_add.setText("添加司机账号");
                } else {
                    tv_tab_title_a.setTextColor(0xff333333);
                    tv_tab_title_b.setTextColor(getResources().getColor(R.color.bc42));
                    tv_tab_title_c.setTextColor(0xff333333);
                    btn_add.setText("添加普通账号");
                }
                break;
            case 2://司机
                // Index 2 is always the driver page; the driver-only layout in initData calls this
                // index directly even though its pager has just page 0.
                mType = 3;
                tv_tab_title_a.setTextColor(0xff333333);
                tv_tab_title_b.setTextColor(0xff333333);
                tv_tab_title_c.setTextColor(getResources().getColor(R.color.bc42));
                btn_add.setText("添加司机账号");
                break;
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A restored Bundle brings back the tag map and position; otherwise the map starts empty
        // at page 0. mTags must be set before any adapter getItem call reads it.
        if (null != savedInstanceState) {
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }
        roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String roleListStr = (String) SharedPreferencesHelper.get("roleList", "");
        String companyListStr = (String) SharedPreferencesHelper.get("companyList", "");
        // Gson needs the TypeToken to decode the stored JSON into a generic List<String>; an empty
        // string leaves rolesList as the initial empty list.
        if (!TextUtils.isEmpty(roleListStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {}.getType();
            rolesList = (List<String>) NBSGsonInstrumentation.fromJson(gson, roleListStr, type);
        }

        // Sends request 9 for user info. Its reply, through setLoadingSuccess, refreshes
        // responseLoginNewBean, companyList and rolesList, which the role-switch click relies on.
        loading();
        //切换角色按钮
        if (CollectionUtils.isNotEmpty(rolesList)) {
            // With more than one role, the button label names the opposite role and the company
            // list is decoded from preferences for the switch flow. Visibility is set to GONE in
            // every branch here.
            if (rolesList.size() > 1) {
                btn_switch_role.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
                if (roleType.equals("5")) {
                    btn_switch_role.setText("切换为承运商");
                } else {
                    btn_switch_role.setText("切换为委托方");
                }

                if (!StringUtils.isBlankStrict(companyListStr)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CompanyInfoDto>>() {
                    }.getType();
                    companyList = (ArrayList<CompanyInfoDto>) NBSGsonInstrumentation.fromJson(gson, companyListStr, listType);
                }
            } else {
                btn_switch_role.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
            }
        } else {
            btn_switch_role.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
        }
        // Account type "1" shows the tab strip. Role "1" or blank gets three pages (administrator,
        // ordinary, driver); any other role gets two (administrator, ordinary) with the driver tab
        // hidden.
        accountType = (String) SharedPreferencesHelper.get("accountType", "");
        if (accountType.equals("1")) {
            ll_tab.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_tab, View.VISIBLE);
            ll_tab_change.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_tab_change, View.VISIBLE);
            if (roleType.equals("1") || StringUtils.isBlankStrict(roleType)) {
                manage_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Reuses a fragment the fragment manager still holds under the recorded
                        // tag. Otherwise it builds a ManageFragment with kind 1, 2 or 3 for
                        // position 0, 1 or 2.
                        String tag = mTags.get(position);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null == fragment) {
                            Bundle args = new Bundle();
                            if (position == 0) {// 管理员账号
                                fragment = new ManageFragment();
                                superFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 1);
                            } else if (position == 1) {// 普通账号
                                fragment = new ManageFragment();
                                generalFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 2);
                            } else if (position == 2) {// 司机账号
                                fragment = new ManageFragment();
                                driverFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 3);

                            }
                            fragment.setArguments(args);
                        }
                        return fragment;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Records the tag the superclass gave the fragment, so after a state save
                        // mTags points at the live fragment for each position.
                        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                        if (mTags != null) {
                            mTags.put(position, fragment.getTag());
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        // Page count comes from the title array length, here 3.
                        return scrrenArray.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return scrrenArray[position];
                    }
                });
            } else {
                // Hides the driver tab and cursor so the strip matches the two-page adapter below.
                ll_tab_c.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_tab_c, View.GONE);
                iv_cursor_c.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(iv_cursor_c, View.GONE);

                manage_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        String tag = mTags.get(position);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null == fragment) {
                            Bundle args = new Bundle();
                            if (position == 0) {// 管理员账号
                                fragment = new ManageFragment();
                                superFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 1);
                            } else if (position == 1) {// 普通账号
                                fragment = new ManageFragment();
                                generalFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 2);
                            }
                            fragment.setArguments(args);
                        }
                        return fragment;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                        if (mTags != null) {
                            mTags.put(position, fragment.getTag());
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return entrustArray.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return entrustArray[position];
                    }
                });
            }
            // Requests counts and applies title colours and mType for the restored or initial
            // position.
            getAccountCountData();
            changeTabTitleTheme(mCurrentPosition);
        } else {

            // Other account types: a role other than "1" or blank hides the whole tab strip and
            // shows one driver page; otherwise ordinary and driver pages are shown.
            if (!roleType.equals("1") && !StringUtils.isBlankStrict(roleType)) {


                ll_tab.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_tab, View.GONE);
                ll_tab_change.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_tab_change, View.GONE);

                manage_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        String tag = mTags.get(position);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null == fragment) {
                            Bundle args = new Bundle();
                            if (position == 0) {// 司机账号
                                fragment = new ManageFragment();
                                driverFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 3);
                            }
                            fragment.setArguments(args);
                        }
                        return fragment;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                        if (mTags != null) {
                            mTags.put(position, fragment.getTag());
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return titleOrdinary.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titleOrdinary[position];
                    }
                });
                // Passes 2 because changeTabTitleTheme styles the driver kind at index 2, even
                // though this pager's only page is 0.
                changeTabTitleTheme(2);
                getAccountCountData();
            } else {

                manage_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        String tag = mTags.get(position);
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (null == fragment) {
                            Bundle args = new Bundle();
                            if (position == 0) {// 普通账号
                                fragment = new ManageFragment();
                                generalFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 2);
                            }
                            if (position == 1) {// 司机账号
                                fragment = new ManageFragment();
                                driverFragment = (ManageFragment) fragment;
                                args.putInt(TRANSACTION_DETAIL_ARG, 3);
                            }
                            fragment.setArguments(args);
                        }
                        return fragment;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                        if (mTags != null) {
                            mTags.put(position, fragment.getTag());
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return normalArray.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return normalArray[position];
                    }
                });

                // Forces page 0, discarding any position restored from the Bundle for this layout.
                mCurrentPosition = 0;
                changeTabTitleTheme(mCurrentPosition);
                getAccountCountData();
            }

        }
        // The page-change listener is attached after this call, so this selection neither slides
        // the cursor nor recolours; that comes from the calls above and the pre-draw listener.
        manage_viewpager.setCurrentItem(mCurrentPosition);

        manage_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selectedPosition) {
                NBSActionInstrumentation.onPageSelectedEnter(selectedPosition, this);
                // Updates the position, and once bmpW is known slides the cursor from offset to
                // bmpW * position over 200 ms and recolours. For example, two tabs on a 1080 px
                // strip give bmpW 540, so page 1 slides from 0 to 540. With bmpW still 0, only the
                // position changes.
                mCurrentPosition = selectedPosition;
                if (bmpW > 0) {
                    Animation animation = new TranslateAnimation(offset, bmpW * selectedPosition, 0, 0);
                    offset = bmpW * selectedPosition;
                    animation.setFillAfter(true);
                    animation.setDuration(200);
                    // Picks the cursor by whether the administrator tab is hidden, rather than by
                    // the preference check used in the pre-draw listener and onResume.
                    if (ll_tab_a.getVisibility() == View.GONE) {
                        iv_cursor_b.startAnimation(animation);
                    } else {
                        iv_cursor.startAnimation(animation);
                    }
                    changeTabTitleTheme(mCurrentPosition);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换为承运商
     */
    public void switchToCarrier() {

        // Logs in again with the stored account and password, version name, platform "2" and
        // version code under request id 60, behind a loading dialog. setSwitchCarrierData handles
        // the reply.
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        String password = (String) SharedPreferencesHelper.get("password", "");
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.getCommon(
                new String[]{"account", "password", "currentVersion", "platform", "currentNumber"},
                new Object[]{account, password, AppUpgradeManager.getVersionName(), "2", AppUpgradeManager.getVersionCode()}),
                DataType.net, 60, true);

    }


    public void loading() {

        // Same login request as switchToCarrier but with id 9 and no dialog; the reply only
        // refreshes in-memory user data through setLoadingSuccess.
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        String password = (String) SharedPreferencesHelper.get("password", "");
        dataManagementCenter.getData(Api.getCommon(
                new String[]{"account", "password", "currentVersion", "platform", "currentNumber"},
                new Object[]{account, password, AppUpgradeManager.getVersionName(), "2", AppUpgradeManager.getVersionCode()}),
                DataType.net, 9, true);
    }

    @Override
    public void showErrorMsg(int requestId, String errorCode, String description) {
        // Each failure hides the loading dialog, but only request 54 shows its description;
        // failures of 9, 55 and 60 pass silently.
        dismissLoadingDialog();

        if (requestId == 54) {

            ToastUtils.toast(description);
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse response, int mCrmNoticeType) {
        // Dispatches on the request id given to getData and casts the response to the bean type
        // for that id.
        switch (mCrmNoticeType) {
            case 9://获取用户信息

                setLoadingSuccess((ResponseLoginBean) response);


                break;
            case 55://统计数

                ResponseAccountCountBean bean = (ResponseAccountCountBean) response;
                if (bean != null) {
                    //管理员账号
                    if (StringUtils.parseInt(bean.getManageAccountCount(), 0) > 0) {
                        tv_tab_title_a.setText("管理员账号" + " (" + bean.getManageAccountCount() + ")");
                    } else {
                        tv_tab_title_a.setText("管理员账号");
                    }
                    //普通账号
                    if (StringUtils.parseInt(bean.getNormalAccountCount(), 0) > 0) {
                        tv_tab_title_b.setText("普通账号" + " (" + bean.getNormalAccountCount() + ")");
                    } else {
                        tv_tab_title_b.setText("普通账号");
                    }
                    //司机账号
                    if (StringUtils.parseInt(bean.getDriverAccountCount(), 0) > 0) {
                        tv_tab_title_c.setText("司机账号" + " (" + bean.getDriverAccountCount() + ")");
                    } else {
                        tv_tab_title_c.setText("司机账号");
                    }

                }
                break;
            case 54://切换为委托方
                // Consignor switch: saves the session and routes away. Every branch of
                // setloginSuccessData calls finish, yet the role update, event 13 and relabel
                // below still run.
                dismissLoadingDialog();
                setloginSuccessData(response);
                roleType = "5";
                EventBusUtils.post(new EventGradeChange(13));
                btn_switch_role.setText("切换为承运商");
                break;
            case 60://切换为承运商
                // Carrier switch: same pattern, with setSwitchCarrierData doing the saving and
                // routing and event 12 posted afterwards.
                dismissLoadingDialog();
                setSwitchCarrierData((ResponseLoginBean) response);
                roleType = "1";
                btn_switch_role.setText("切换为委托商");
                EventBusUtils.post(new EventGradeChange(12));
                break;
            default:
                break;
        }

    }

    public void setLoadingSuccess(ResponseLoginBean bean) {
        // Acts only when the reply carries a user DTO. It wraps that DTO in a ResponseLoginNewBean
        // for ChoiceCompanyActivity and replaces the company and role lists; preferences are not
        // touched.
        if (bean.getUserBaseDto() != null) {
            responseLoginNewBean = new ResponseLoginNewBean();
            responseLoginNewBean.setUserBaseDto(bean.getUserBaseDto());
            companyList = (ArrayList<CompanyInfoDto>) bean.getUserBaseDto().getCompanyInfoList();
            rolesList = bean.getUserBaseDto().getRoleTypes();
        }
    }

    public void setSwitchCarrierData(ResponseLoginBean bean) {

        // Writes the carrier session to preferences (company, role "1", account type, login flag,
        // bank-account flag), refreshes the lists, then routes by pageType.
        String companyId = bean.getUserBaseDto().getCompanyId();
        String accountType = bean.getUserBaseDto().getAccountType();
        SharedPreferencesHelper.put("companyId", companyId);
        SharedPreferencesHelper.put("companyName", bean.getUserBaseDto().getCompanyName());
        SharedPreferencesHelper.put("userRoleType", "1");
        SharedPreferencesHelper.put("accountType", accountType);
        SharedPreferencesHelper.put("isLocalNeedLogin", "1");
        SharedPreferencesHelper.put("isBankAccount", bean.getUserBaseDto().getIsBankAccount());
        companyList = (ArrayList<CompanyInfoDto>) bean.getUserBaseDto().getCompanyInfoList();
        rolesList = bean.getUserBaseDto().getRoleTypes();
        String userName = bean.getUserBaseDto().getUserName();

        String pageType = bean.getUserBaseDto().getPageType();
        String companyName = bean.getUserBaseDto().getCompanyName();
        // A missing or non-numeric pageType parses to -1 and falls to the login route. 1 opens the
        // next certification step, 2/4/6 waiting review, 3/5/7 rejection and 10 the main screen;
        // each branch finishes this activity.
        int pageTypeValue = StringUtils.parseInt(pageType, -1);
        switch (pageTypeValue) {
            case 1:
                //下一步认证页面
                ElririxRoute route = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                params.put("userName", userName);
                params.put("companyName", companyName);
                params.put("isReg", "1");
                params.put("pageType", pageType);
                params.put("companyId", companyId);
                // Passes the roleType field, which the click handler set to "1" before sending the
                // request; setloginSuccessData passes the literal "5" instead.
                params.put("roleType", roleType);
                route.startActivity(this, "/login/UploadThreeCardActivity", params);
                finish();
                break;
            case 2:
            case 4:
            case 6:
                //待审核页面
                ElririxRoute route1 = new ElririxRoute(null);
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("userName", userName);
                params1.put("companyName", companyName);
                params1.put("isReg", "1");
                params1.put("companyId", companyId);
                params1.put("roleType", roleType);
                route1.startActivity(this, "/login/NewWaitAuditingActivity", params1);
                finish();
                break;
            case 3:
            case 5:
            case 7:
                //拒绝页面
                ElririxRoute route2 = new ElririxRoute(null);
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("userName", userName);
                params2.put("companyName", companyName);
                params2.put("pageType", pageType);
                params2.put("companyId", companyId);
                params2.put("roleType", roleType);
                route2.startActivity(this, "/login/RejectCardActivity", params2);
                finish();
                break;
            case 10:
                //主页面
                ElririxRoute route5 = new ElririxRoute(null);
                // Opens the main screen with NEW_TASK and CLEAR_TOP flags.
                route5.startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
            default://跳转登录页
                ElririxRoute route4 = new ElririxRoute(null);
                route4.startActivity(this, "/login/LoginActivity");
                finish();
                break;
        }
    }

    public void setloginSuccessData(BaseResponse response) {
        // Consignor counterpart of setSwitchCarrierData: it casts to ResponseLoginNewBean and
        // stores role "5", account type, company and login flag. It leaves the in-memory lists and
        // the bank-account flag unchanged, and its login fallback also adds NEW_TASK and
        // CLEAR_TOP.
        ResponseLoginNewBean bean = (ResponseLoginNewBean) response;
        SharedPreferencesHelper.put("userRoleType", "5");
        SharedPreferencesHelper.put("isLocalNeedLogin", "1");
        SharedPreferencesHelper.put("accountType", bean.getUserBaseDto().getAccountType());
        String companyId = bean.getUserBaseDto().getCompanyId();
        String companyName = bean.getUserBaseDto().getCompanyName();
        SharedPreferencesHelper.put("companyId", companyId);
        SharedPreferencesHelper.put("companyName", companyName);
        String pageType = bean.getUserBaseDto().getPageType();
        // Uses the same pageType-to-screen mapping as setSwitchCarrierData, with -1 for an
        // unparsable value leading to the login screen.
        int pageTypeValue = StringUtils.parseInt(pageType, -1);
        switch (pageTypeValue) {
            case 1:
                //下一步认证页面
                ElririxRoute route = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                params.put("userName", bean.getUserBaseDto().getUserName());
                params.put("companyName", companyName);
                params.put("companyId", companyId);
                params.put("pageType", pageType);
                params.put("isReg", "1");
                params.put("roleType", "5");
                route.startActivity(this, "/login/UploadThreeCardActivity", params);
                finish();
                break;
            case 2:
            case 4:
            case 6:
                //待审核页面
                ElririxRoute route1 = new ElririxRoute(null);
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("userName", bean.getUserBaseDto().getUserName());
                params1.put("companyName", companyName);
                params1.put("isReg", "1");
                params1.put("companyId", companyId);
                params1.put("roleType", "5");
                route1.startActivity(this, "/login/NewWaitAuditingActivity", params1);
                finish();
                break;
            case 3:
            case 5:
            case 7:
                //拒绝页面
                ElririxRoute route2 = new ElririxRoute(null);
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("userName", bean.getUserBaseDto().getUserName());
                params2.put("companyName", companyName);
                params2.put("pageType", pageType);
                params2.put("companyId", companyId);
                params2.put("roleType", "5");
                route2.startActivity(this, "/login/RejectCardActivity", params2);
                finish();
                break;
            case 10:
                //主页面
                ElririxRoute route5 = new ElririxRoute(null);
                route5.startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
            default://跳转登录页
                ElririxRoute route4 = new ElririxRoute(null);
                route4.startActivity(this, "/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
        }
    }

    /**
     * Public trace field for the tracing hooks; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only wraps the superclass call with tracing begin and end
        // hooks, so the super call must stay between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before the superclass call; unlike the other
        // overrides, no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
