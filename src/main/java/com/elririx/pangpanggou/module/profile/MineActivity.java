/*
 * Shows the signed-in user's profile screen and routes to account pages, choosing what to show
 * from the role, company and status values held in SharedPreferencesHelper. initViews binds the
 * views and builds the layout through setNoticeGradeView, setRoleView and initMenuList. initData
 * then creates dataManagementCenter and may start the profile, score and login-refresh requests,
 * and onResume repeats the role layout and the login refresh. Each request carries an integer
 * request code that comes back to apiSuccessResp or showErrorMsg, whose switch picks the handler,
 * so a code used in a getData call and its case must stay in step. Fields such as roleType,
 * companyList, mId, mUserScoresBean and responseLoginNewBean are filled by responses and read
 * later by clicks, so they still hold their initial values if a click arrives first.
 */
package com.elririx.pangpanggou.module.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.ChoiceCompanyActivity;
import business.com.loginandregister.login.RegisterActivity;
import business.com.usercenter.dialog.FeedBackDialogFragment;
import business.com.usercenter.dialog.ScoreDetailDialogFragment;
import business.com.usercenter.ui.activity.highline.MyHighLineActivity;
import business.com.usercenter.ui.activity.manager.MyManagerActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.BankInfor;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.InvoiceInfoBean;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.ResponseUserInforBean;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.bean.my.MenuItemModel;
import com.zg.basebiz.bean.my.UserScoresBean;
import com.zg.basebiz.bean.my.UserUpdateBean;
import com.zg.basebiz.dialog.DialogUtil;
import com.zg.basebiz.dialog.NoticeDialogFragment;
import com.zg.basebiz.event.EventGradeChange;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.basebiz.view.StarBar;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.adapter.MyMenuAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的
 */
@NBSInstrumented
@Route(path = "/my/MyActivity")
public class MineActivity extends BaseActivity implements FeedBackDialogFragment.OnClickCallListener, IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;
    private View ll_back;
    private Button btn_switch_role;
    private TextView tv_logout;
    private TextView tv_scores;
    private LinearLayout ll_setting;
    private RelativeLayout rl_my_info;
    private RelativeLayout rl_cus_phone;
    private TextView tv_account;
    private TextView tv_username;
    private TextView custom_phone;
    private RelativeLayout rl_my_notice;//公告
    private TextView tv_version;
    private ImageView iv_close_notice;
    private TextView tv_service_flag;
    private TextView tv_passratio;
    private StarBar starBar;
    private TextView tv_service_scores;
    private TextView tv_apply_status;

    private LinearLayout ll_driver;
    private LinearLayout ll_vistor;
    private LinearLayout ll_entrust;
    private RelativeLayout rel_entrust_manage;
    private Button btn_close;
    private Button btn_carrier;
    private Button btn_entrust;
    private TextView tv_setting;
    private TextView tv_cys_name;
    private RelativeLayout rel_chengyunren;
    private RelativeLayout rl_drvier_upgrade;
    private RelativeLayout rl_myinfor;
    private RelativeLayout rl_check_version;
    @Autowired
    IUserInfoService userInfoService;
    /**
     * Number dialed by showTelDialog; it starts at the built-in default and is replaced whenever a
     * non-empty customerphone preference is read, in initViews or in showTelDialog.
     */
    private String cus_tel = "400-680-5656";
    private FeedBackDialogFragment feedBackDialogFragment;
    private String msgType = "";
    /**
     * Holds the userRoleType string as last read by setRoleView, initMenuList or the rl_my_info
     * click; the switch-role click flips it between "5" and "1" before sending its request, so it
     * can differ from the stored preference until that request finishes.
     */
    private String roleType = "";//用户角色
    /**
     * Role list parsed from the roleList JSON preference in setRoleView, or taken from the login
     * refresh in setLoadingSuccess; it stays the initial empty list if neither has supplied one.
     */
    private List<String> rolesList = new ArrayList<>();
    /**
     * Companies offered when switching roles; filled from the companyList preference only when
     * more than one role exists, or by setLoadingSuccess, and read by the switch-role click to
     * choose between the company picker and a direct detail request.
     */
    private ArrayList<CompanyInfoDto> companyList = new ArrayList<>();
    /**
     * Id taken from the profile response's userDto (request code 1); it is the empty string until
     * that response arrives and is sent as it stands by removeDriverAccountData.
     */
    private String mId = "";
    private String isHasGrade;
    private ScoreDetailDialogFragment mScoreDetailDialogFragment;
    /**
     * Score data from request 46; it is handed to ScoreDetailDialogFragment on the info or notice
     * click, so it is null if that click comes before the response.
     */
    private UserScoresBean mUserScoresBean;
    /**
     * Latest profile response; the qualification menu entry copies its userDto image and identity
     * fields into the route map, and sends an empty map while this is null.
     */
    private ResponseUserInforBean mResponseUserInforBean;
    private RecyclerView rv_my_menu;
    private MyMenuAdapter menuAdapter;
    private final ArrayList<MenuItemModel> menuList = new ArrayList< >();
    /**
     * Wraps the userBaseDto from the login refresh (request 9) and is handed to
     * ChoiceCompanyActivity by the switch-role click; it is null until that refresh succeeds with
     * a userBaseDto.
     */
    private ResponseLoginNewBean responseLoginNewBean;

    /*
     * 防止快速重复的点击事件
     */
    private long lastClickTime = 0;

    /**
     * Binds each view and its click handler, then fills the header from stored preferences before
     * building the role-dependent layout; the three calls at the end need the views found above,
     * so they must stay after the findViewById block. EventBusUtils.register here is balanced by
     * unregister in onDestroy.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_main_my);
        EventBusUtils.register(this);
        this.tv_cys_name = findViewById(R.id.tv_cys_name);
        tv_logout = findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(this);
        tv_service_flag = findViewById(R.id.tv_service_flag);
        ll_driver = findViewById(R.id.ll_driver);
        ll_vistor = findViewById(R.id.ll_vistor);
        ll_entrust = findViewById(R.id.ll_entrust);
        rel_entrust_manage = findViewById(R.id.rel_entrust_manage);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        btn_carrier = findViewById(R.id.btn_carrier);
        btn_entrust = findViewById(R.id.btn_entrust);
        rv_my_menu = (RecyclerView) findViewById(R.id.rv_my_menu);
        rv_my_menu.setNestedScrollingEnabled(false);
        rel_entrust_manage.setOnClickListener(this);
        btn_carrier.setOnClickListener(this);
        btn_entrust.setOnClickListener(this);
        tv_setting = findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(this);
        tv_apply_status = findViewById(R.id.tv_apply_status);
        tv_username = findViewById(R.id.tv_username);
        tv_account = findViewById(R.id.tv_account);
        rel_chengyunren = findViewById(R.id.rel_chengyunren);
        rl_drvier_upgrade = findViewById(R.id.rl_drvier_upgrade);
        rl_myinfor = findViewById(R.id.rl_myinfor);
        custom_phone = findViewById(R.id.custom_phone);
        rl_myinfor.setOnClickListener(this);
        rl_my_info = findViewById(R.id.rl_my_info);
        rl_my_info.setOnClickListener(this);

        rel_chengyunren.setOnClickListener(this);
        rl_check_version = findViewById(R.id.rl_check_version);
        rl_check_version.setOnClickListener(this);

        ll_back = findViewById(R.id.ll_back);
        btn_switch_role = findViewById(R.id.btn_switch_role);
        ll_setting = findViewById(R.id.ll_setting);
        rl_cus_phone = findViewById(R.id.rl_cus_phone);
        tv_version = findViewById(R.id.tv_version);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        iv_close_notice.setOnClickListener(this);
        rl_my_notice = findViewById(R.id.rl_my_notice);
        rl_my_notice.setOnClickListener(this);
        starBar = findViewById(R.id.starBar);
        starBar.setIntegerMark(true);
        tv_scores = findViewById(R.id.tv_scores);
        tv_service_scores = findViewById(R.id.tv_service_scores);
        tv_passratio = findViewById(R.id.tv_passratio);

        // A non-empty customerphone preference replaces both the shown number and cus_tel; with
        // none stored the default number is shown and cus_tel keeps its initial value.
        String phone = (String) SharedPreferencesHelper.get("customerphone", "");
        if (!"".equals(phone)) {
            custom_phone.setText(phone);
            cus_tel = phone;
        } else {
            custom_phone.setText("400-680-5656");
        }
        btn_switch_role.setOnClickListener(this);
        // The phone row and the back row use SingleClickListener instead of the onClick switch, so
        // the lastClickTime guard in onClick does not cover them.
        rl_cus_phone.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showTelDialog();
            }
        });
        // The stored account is shown through StringUtils.phoneNumToDes here; setRoleView for role
        // 4 and setMyInfoView may overwrite tv_account later.
        final String user_account = (String) SharedPreferencesHelper.get("useraccount", "");
        tv_account.setText(StringUtils.phoneNumToDes(user_account));
        tv_username.setText((String) SharedPreferencesHelper.get("username", ""));

        tv_version.setText("V" + AppUpgradeManager.getVersionName());
        isHasGrade = (String) SharedPreferencesHelper.get("hasGrade", "");
        if ("1".equals(isHasGrade)) {
        }
        // The driver-upgrade row is hidden here whatever hasGrade holds, and setMyInfoView hides
        // it again after each profile response.
        this.rl_drvier_upgrade.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this.rl_drvier_upgrade, View.GONE);

        ll_back.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Order matters: setNoticeGradeView needs rl_my_notice, setRoleView needs the role panels
        // and menu grid found above, and initMenuList attaches its adapter to that grid.
        setNoticeGradeView(getIntent());
        setRoleView();
        initMenuList();
    }

    /**
     * 初始化菜单列表
     */
    private void initMenuList() {
        // parseInt falls back to 0, so an empty or non-numeric userRoleType is treated like role 0
        // and gets the full menu; roles outside 0, 1 and 2 get no menu list or adapter at all, and
        // setRoleView hides the grid for roles 4, 5 and 6.
        roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        int role = StringUtils.parseInt(roleType, 0);
        String moreCompany = (String) SharedPreferencesHelper.get("moreCompany", "");
        if (role == 1 || role == 0 || role == 2) {

            // Clearing first keeps entries from doubling if this method runs again on the same
            // list.
            menuList.clear();
            // Role 2 gets only the qualification entry plus the report entry added after this
            // block; roles 0 and 1 get ten entries, or eight when moreCompany is "1" because the
            // qualification and invoice entries are left out. With four columns, ten entries fill
            // rows of 4, 4 and 2.
            if (role == 2) {
                menuList.add(new MenuItemModel("资质证件", R.mipmap.myzizhi_icon));
            } else {
                menuList.add(new MenuItemModel("我的车队", R.mipmap.my_car));
                menuList.add(new MenuItemModel("我的线路", R.mipmap.gaunliancys_icon));
                menuList.add(new MenuItemModel("银行账户", R.mipmap.mybank_icon));
                if (!"1".equals(moreCompany)) {
                    menuList.add(new MenuItemModel("资质证件", R.mipmap.myzizhi_icon));
                    menuList.add(new MenuItemModel("开票资料", R.mipmap.kaipiao_icon));
                }
                menuList.add(new MenuItemModel("邮寄地址", R.mipmap.address_icon));
                menuList.add(new MenuItemModel("账号管理", R.mipmap.mymanager_set));
                menuList.add(new MenuItemModel("意见反馈", R.mipmap.question_reback));
                menuList.add(new MenuItemModel("精品报价", R.mipmap.route_price));
            }
            menuList.add(new MenuItemModel("上报车源", R.drawable.ic_driver_report_car));

            // A new adapter is built on each call and bound to the four-column grid; the click
            // listener maps the clicked position back into menuList and dispatches on the item's
            // label.
            menuAdapter = new MyMenuAdapter(this, menuList);
            rv_my_menu.setLayoutManager(new GridLayoutManager(this, 4));
            rv_my_menu.setAdapter(menuAdapter);
            menuAdapter.setClickListener(position -> {
                // itemGoPage matches on the exact label text, so a label changed in initMenuList
                // without the matching case there falls to the default branch and the item does
                // nothing.
                MenuItemModel menuItemModel = menuList.get(position);
                if (menuItemModel != null) {
                    String name = menuItemModel.getName();
                    itemGoPage(name);
                }
            });
        }
    }

    /**
     * Opens the page for a menu label; most entries route by path through ElririxRoute, while the
     * bank, invoice and address entries first read preferences or fetch data whose response opens
     * the page.
     */
    private void itemGoPage(String name) {
        switch (name) {
            case "我的车队":
                new ElririxRoute(null).startActivity(mAty, "/car/MyCarActivity");
                break;
            case "我的线路":
                HashMap<String, String> map11 = new HashMap<>();
                map11.put("type", "0");
                new ElririxRoute(null).startActivity(mAty, "/myAccount/MyLineActivity", map11);
                break;
            case "银行账户":
                String companyType = (String) SharedPreferencesHelper.get("companyType", "");
                String role_type = (String) SharedPreferencesHelper.get("userRoleType", "");
                // Role "6" and companyType "2" both go straight to the bank card page; any other
                // case goes through getAccountBank, which chooses between the edit page and a
                // server lookup from the isBankAccount preference.
                if (role_type.equals("6")) {
                    HashMap<String, String> bankmap = new HashMap<>();
                    new ElririxRoute(null).startActivity(mAty, "/myAccount/BankcardActivity", bankmap);
                } else if (!"2".equals(companyType)) {
                    getAccountBank();
                } else {
                    HashMap<String, String> bankmap = new HashMap<>();
                    new ElririxRoute(null).startActivity(mAty, "/myAccount/BankcardActivity", bankmap);
                }
                break;
            case "资质证件":
                int role = StringUtils.parseInt((String) SharedPreferencesHelper.get("userRoleType", ""), 0);

                // Role 2 gets the identity-card page and every other role the certificate page;
                // when the profile response has not arrived, both maps stay empty but the page
                // still opens.
                if (role == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    if (mResponseUserInforBean != null && mResponseUserInforBean.getUserDto() != null) {
                        map.put("identityCardFrontImageUrl", mResponseUserInforBean.getUserDto().getIdentityCardFrontImageUrl());
                        map.put("identityCardBackImageUrl", mResponseUserInforBean.getUserDto().getIdentityCardBackImageUrl());
                        map.put("userName", mResponseUserInforBean.getUserDto().getUserName());
                        map.put("userIdentityCard", mResponseUserInforBean.getUserDto().getUserIdentityCard());
                    }
                    new ElririxRoute(null).startActivity(mAty, "/myAccount/MyCaptainZiZhiActivity", map);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    if (mResponseUserInforBean != null && mResponseUserInforBean.getUserDto() != null) {
                        map.put("tradingCertificateImage", mResponseUserInforBean.getUserDto().getTradingCertificateImage());
                        map.put("roadTransportCertificateImage", mResponseUserInforBean.getUserDto().getRoadTransportCertificateImage());
                        map.put("authorizationCertificateImage", mResponseUserInforBean.getUserDto().getAuthorizationCertificateImage());
                        map.put("taxRegistrationCertificateImage", mResponseUserInforBean.getUserDto().getTaxRegistrationCertificateImage());
                        map.put("organizationCodeCertificateImage", mResponseUserInforBean.getUserDto().getOrganizationCodeCertificateImage());
                        map.put("certificateType", mResponseUserInforBean.getUserDto().getCertificateType());

                    }
                    new ElririxRoute(null).startActivity(mAty, "/myAccount/MyZiZhiInfoActivity", map);
                }
                break;
            case "开票资料":
                // The invoice and address entries share one request; the flag becomes the request
                // code, so the response reaches case 3 or case 4 of apiSuccessResp and opens the
                // matching page.
                getWuliuInfo(3);
                break;
            case "邮寄地址":
                getWuliuInfo(4);
                break;
            case "账号管理":
                startActivity(new Intent(mAty, MyManagerActivity.class));
                break;
            case "意见反馈":
                // The dialog reports back through this activity's onConfrim, which sends the
                // entered text as request 47.
                feedBackDialogFragment = FeedBackDialogFragment.newInstance(0);
                feedBackDialogFragment.setonClickConfirmListener(this);
                feedBackDialogFragment.setContext();
                FragmentManager feedBackManager = mAty.getSupportFragmentManager();
                feedBackDialogFragment.show(feedBackManager, "FeedBackDialogFragment");
                // The VdsAgent call repeats each show or visibility change for tracking;
                // throughout this class every setVisibility and dialog show is followed by its
                // matching VdsAgent call, and the pair should be kept together when editing.
                VdsAgent.showDialogFragment(feedBackDialogFragment, feedBackManager, "FeedBackDialogFragment");
                break;
            case "精品报价":
                startActivity(new Intent(mAty, MyHighLineActivity.class));
                break;
            case "上报车源":
                SimpleRoute.startFragmentAty(this, "/myAccount/CarRouteFragment", true);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds role-dependent visibility from preferences; it is called from initViews, onResume
     * and setLoadingSuccess, so each block sets the views it cares about instead of relying on
     * earlier state. A role outside 0, 1, 2, 4, 5 and 6 matches no block below and leaves the
     * panels as they were.
     */
    public void setRoleView() {
        roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        int role = StringUtils.parseInt(roleType, 0);
        String roles = (String) SharedPreferencesHelper.get("roleList", "");//角色身份列表
        String companyStr = (String) SharedPreferencesHelper.get("companyList", "");
        // An empty roleList preference skips parsing, so rolesList keeps whatever it held before:
        // the initial empty list or the list from setLoadingSuccess.
        if (!TextUtils.isEmpty(roles)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            rolesList = (List<String>) NBSGsonInstrumentation.fromJson(gson, roles, type);
        }

        String moreCompany = (String) SharedPreferencesHelper.get("moreCompany", "");
        if (CollectionUtils.isNotEmpty(rolesList)) {
            // btn_switch_role ends up GONE on every path in this block; only its label and the
            // companyList parse depend on having more than one role.
            if (rolesList.size() > 1) {
                btn_switch_role.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
                // The label follows the current role: role "5" gets one text and any other role
                // the other, matching the flip between "5" and "1" done by the btn_switch_role
                // click.
                if (roleType.equals("5")) {
                    btn_switch_role.setText("切换为承运商");
                } else {
                    btn_switch_role.setText("切换为委托方");
                }
                // companyList is replaced only when the stored JSON is non-blank, so a blank value
                // keeps the previous list.
                if(!StringUtils.isBlankStrict(companyStr)){
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CompanyInfoDto>>() {
                    }.getType();
                    companyList = (ArrayList<CompanyInfoDto>) NBSGsonInstrumentation.fromJson(gson, companyStr, type);
                }

            } else {
                btn_switch_role.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
            }
        } else {
            btn_switch_role.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btn_switch_role, View.GONE);
        }
        // Roles 0, 1 and 2 share the menu grid and hide the entrust, visitor and driver panels;
        // the score widgets then differ by role and by moreCompany.
        if (role == 1 || role == 0 || role == 2) {
            rv_my_menu.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rv_my_menu, View.VISIBLE);
            ll_entrust.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_entrust, View.GONE);
            ll_vistor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vistor, View.GONE);
            ll_driver.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_driver, View.GONE);
            if (role == 1 || role == 0) {
                // With moreCompany "1" the score widgets are made INVISIBLE, which keeps their
                // layout space, while the pass ratio and company name rows are made GONE and
                // collapse.
                if ("1".equals(moreCompany)) {
                    starBar.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(starBar, View.INVISIBLE);
                    tv_scores.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(tv_scores, View.INVISIBLE);
                    tv_service_flag.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(tv_service_flag, View.INVISIBLE);
                    tv_service_scores.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(tv_service_scores, View.INVISIBLE);
                    tv_passratio.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_passratio, View.GONE);
                    tv_cys_name.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_cys_name, View.GONE);
                    View viewById = findViewById(R.id.ll_cys_name);
                    viewById.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewById, View.GONE);
                }

            }
            if (role == 2) {
                tv_cys_name.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_cys_name, View.GONE);
                ll_setting.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_setting, View.GONE);
            }
        }
        // Role 5 shows the entrust panel and hides the menu grid and each score widget with GONE.
        if (role == 5) {
            ll_entrust.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_entrust, View.VISIBLE);
            rv_my_menu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rv_my_menu, View.GONE);
            ll_vistor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vistor, View.GONE);
            ll_driver.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_driver, View.GONE);
            tv_passratio.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_passratio, View.GONE);
            starBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(starBar, View.GONE);
            tv_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_scores, View.GONE);
            tv_service_flag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_flag, View.GONE);
            tv_service_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_scores, View.GONE);
        }
        if (role == 4) {
            ll_vistor.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_vistor, View.VISIBLE);
            rv_my_menu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rv_my_menu, View.GONE);
            ll_entrust.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_entrust, View.GONE);
            ll_driver.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_driver, View.GONE);
            tv_passratio.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_passratio, View.GONE);
            starBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(starBar, View.GONE);
            tv_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_scores, View.GONE);
            tv_service_flag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_flag, View.GONE);
            tv_service_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_scores, View.GONE);
            // Masks the stored account for display: anything longer than seven characters keeps
            // its first three characters and everything from index 7, e.g. 12345678901 becomes
            // 123****8901; seven characters or fewer are shown unchanged.
            String account = (String) SharedPreferencesHelper.get("useraccount", "");
            if (!TextUtils.isEmpty(account)) {
                if (account.length() > 7) {
                    account = account.substring(0, 3) + "****" + account.substring(7, account.length());
                }
            }
            tv_account.setText(account);

        }
        // Role 6 shows the driver panel without btn_close, hides the score widgets and shows the
        // driver auth status label.
        if (role == 6) {
            ll_driver.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_driver, View.VISIBLE);
            btn_close.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btn_close, View.GONE);
            rv_my_menu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rv_my_menu, View.GONE);
            ll_entrust.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_entrust, View.GONE);
            ll_vistor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vistor, View.GONE);
            tv_passratio.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_passratio, View.GONE);
            starBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(starBar, View.GONE);
            tv_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_scores, View.GONE);
            tv_service_flag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_flag, View.GONE);
            tv_service_scores.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_service_scores, View.GONE);
            tv_apply_status.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_apply_status, View.VISIBLE);
            // Only the status values 40, 20, 10 and 30 set a label and color; any other value,
            // including the empty default, leaves tv_apply_status as it was.
            String status = (String) SharedPreferencesHelper.get("driverAuthStatus", "");
            if ("40".equals(status)) {
                tv_apply_status.setText("已认证");
                tv_apply_status.setTextColor(Color.parseColor("#27BE96"));
            } else if ("20".equals(status)) {
                tv_apply_status.setText("审核中");
                tv_apply_status.setTextColor(Color.parseColor("#FF8C00"));
            } else if ("10".equals(status)) {
                tv_apply_status.setText("待申请");
                tv_apply_status.setTextColor(Color.parseColor("#FF8C00"));
            } else if ("30".equals(status)) {
                tv_apply_status.setText("被驳回");
                tv_apply_status.setTextColor(Color.parseColor("#FF5858"));
            }
        }
        // The stored company name is applied for every role; setMyInfoView may replace it once the
        // profile response arrives.
        String companyName = (String) SharedPreferencesHelper.get("companyName", "");
        tv_cys_name.setText(companyName);


    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // White status and navigation bars need dark status-bar icons to stay readable.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .init();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Re-evaluates the notice banner from the intent just delivered, for the case where this
        // activity receives new extras without being recreated.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setNoticeGradeView(intent);
    }

    public void setNoticeGradeView(Intent intent) {
        // msgType keeps the "code" extra, which is null when the intent has none; "116".equals
        // handles that null.
        msgType = intent.getStringExtra("code");
        if ("116".equals(msgType)) {
            rl_my_notice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.VISIBLE);
        } else {
            rl_my_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.GONE);
        }

        // This check runs last and sets the banner in both branches, so the grade_notice
        // preference ("1" shows it) decides what is displayed.
        if ("1".equals(SharedPreferencesHelper.get("grade_notice", "0"))) {
            rl_my_notice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.VISIBLE);
        } else {
            rl_my_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.GONE);
        }
    }

    public void showTelDialog() {
        // The preference is re-read on every call, so a number saved after initViews still reaches
        // the dialog; an empty value keeps the current cus_tel.
        String phone = (String) SharedPreferencesHelper.get("customerphone", "");
        if (!"".equals(phone))
            cus_tel = phone;
        TelCall telCall = new TelCall(this, cus_tel, "", 0);
        telCall.showTelDialog(getSupportFragmentManager());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every exit from onClick, including the early returns, calls
        // NBSActionInstrumentation.onClickEventExit to close the event opened here, and any new
        // return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // A click less than or equal to 1000 ms after the last accepted click is dropped, and a
        // dropped click does not move lastClickTime. Example: accepted at 5000 ms, a click at 5800
        // is dropped and one at 6100 is accepted; the first click always passes because
        // lastClickTime starts at 0.
        long current = Calendar.getInstance().getTimeInMillis();
        if ((current - lastClickTime) > 1000) {
            lastClickTime = current;
        } else {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            // Both register buttons open RegisterActivity with the stored account and differ only
            // in the roleType extra, 5 here and 1 below.
            case R.id.btn_entrust://添加委托方
                final String account = (String) SharedPreferencesHelper.get("useraccount", "");
                Intent registerIntent = new Intent(mAty, RegisterActivity.class);
                registerIntent.putExtra("account", account);
                registerIntent.putExtra("roleType", 5);
                startActivity(registerIntent);
                break;
            case R.id.btn_carrier://添加承运商
                final String account1 = (String) SharedPreferencesHelper.get("useraccount", "");
                Intent registerIntent1 = new Intent(mAty, RegisterActivity.class);
                registerIntent1.putExtra("account", account1);
                registerIntent1.putExtra("roleType", 1);
                startActivity(registerIntent1);
                break;
            case R.id.btn_close:
                // The confirm callback runs removeDriverAccountData; cancel does nothing.
                NoticeDialogFragment fragment = NoticeDialogFragment.newInstance(new ConfigSetting().getRemoveDriverAccountHint());
                FragmentManager noticeManager = getSupportFragmentManager();
                fragment.show(noticeManager, "");
                VdsAgent.showDialogFragment(fragment, noticeManager, "");
                fragment.setOnNoticeListener(new NoticeDialogFragment.NoticeListener() {
                    @Override
                    public void onConfirmCallback() {
                        removeDriverAccountData();
                    }

                    @Override
                    public void onCancleCallBack() {

                    }
                });
                break;
            case R.id.rel_chengyunren:
                new ElririxRoute(null).startActivity(mAty, "/myAccount/CarrierActivity");
                break;
            case R.id.rl_drvier_upgrade:
                checkDriverIsupgrade();
                break;
            case R.id.rel_entrust_manage:
                // Role 5 with accountType "0" is refused with a toast; every other combination,
                // including missing preferences, opens account management.
                int role = StringUtils.parseInt((String) SharedPreferencesHelper.get("userRoleType", ""), 0);//用户角色
                String acctype = (String) SharedPreferencesHelper.get("accountType", "");
                if (role == 5 && acctype.equals("0")) {
                    ToastUtils.toast("非管理员账号不能查看账号管理");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    //账号管理
                    startActivity(new Intent(mAty, MyManagerActivity.class));
                }
                break;
            case R.id.tv_setting:
                new ElririxRoute(null).startActivity(mAty, "/myAccount/AboutPMActivity");
                break;
            // roleType is flipped before the request goes out. From "5" a fresh login is sent as
            // request 60; otherwise more than one company opens ChoiceCompanyActivity with the
            // login data from request 9, and a single company requests its details as request 54
            // with that company's id.
            case R.id.btn_switch_role:
                //切换委托方
                if (roleType.equals("5")) {
                    roleType = "1";
                    switchToCarrier();
                } else {
                    roleType = "5";
                    if(companyList.size()>1){
                        Intent intent = new Intent(mAty, ChoiceCompanyActivity.class);
                        intent.putExtra("userInfo", responseLoginNewBean);
                        startActivity(intent);
                    }else{
                        accountDetailData(companyList.get(0).getCompanyId());
                    }
                }


                break;
            case R.id.tv_logout:
                logout();
                break;
            // Closing the banner also writes grade_notice "0", so onResume and setNoticeGradeView
            // keep it hidden afterwards.
            case R.id.iv_close_notice:
                rl_my_notice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_my_notice, View.GONE);
                SharedPreferencesHelper.put("grade_notice", "0");
                break;
            // The score dialog opens for role "1", blank or "2", except role "1" or blank with
            // moreCompany "1", the same case for which setRoleView makes the score widgets
            // invisible.
            case R.id.rl_my_info:
            case R.id.rl_my_notice:
                roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
                String moreCompany = (String) SharedPreferencesHelper.get("moreCompany", "");
                if (roleType.equals("1") || StringUtils.isBlankStrict(roleType) || roleType.equals("2")) {
                    if ("1".equals(moreCompany) && !roleType.equals("2")) {
                        break;
                    }
                    // mUserScoresBean is passed as it stands, so the dialog receives null until
                    // request 46 has answered.
                    mScoreDetailDialogFragment = ScoreDetailDialogFragment.newInStance(mUserScoresBean);
                    mScoreDetailDialogFragment.setContext(mAty);
                    FragmentManager scoreManager = getSupportFragmentManager();
                    mScoreDetailDialogFragment.show(scoreManager, "ScoreDetailDialogFragment");
                    VdsAgent.showDialogFragment(mScoreDetailDialogFragment, scoreManager, "ScoreDetailDialogFragment");
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 添加公司详情
     *
     * @param companyId
     */
    private void accountDetailData(String companyId) {
        // keys and values are parallel arrays matched by index; roleType is sent as "5", the value
        // the switch-role click has just set.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = {"crmUserId", "companyId", "roleType"};
        Object[] values = {userId, companyId, "5"};
        showDefaultLoadingDialog();
        // The response comes back as code 54, where apiSuccessResp only dismisses the loading
        // dialog opened here; a failure is toasted by showErrorMsg.
        dataManagementCenter.getData(Api.accountDetailInfo(keys, values), DataType.net, 54, true);
    }

    /**
     * 角色切换，应立即弹出个loading，并重新再登录一次。
     */
    public void switchToCarrier() {
        // Re-sends the stored account and password with the current version name, platform "2" and
        // version code as request 60; apiSuccessResp only dismisses the loading dialog for that
        // code.
        final String account = (String) SharedPreferencesHelper.get("useraccount", "");
        final String password = (String) SharedPreferencesHelper.get("password", "");
        showDefaultLoadingDialog();
        String[] keys = {"account","password","currentVersion","platform","currentNumber"};
        Object[] values = {account,password,  AppUpgradeManager.getVersionName(),"2",AppUpgradeManager.getVersionCode()};
        dataManagementCenter.getData(Api.getCommon(keys,values), DataType.net, 60, true);
    }

    /**
     * Sends the same login payload as switchToCarrier but as request 9 and without a loading
     * dialog; its response goes to setLoadingSuccess and its errors are not toasted by
     * showErrorMsg.
     */
    public void loading() {
        final String account = (String) SharedPreferencesHelper.get("useraccount", "");
        final String password = (String) SharedPreferencesHelper.get("password", "");
        String[] keys = {"account","password","currentVersion","platform","currentNumber"};
        Object[] values = {account,password,  AppUpgradeManager.getVersionName(),"2",AppUpgradeManager.getVersionCode()};
        dataManagementCenter.getData(Api.getCommon(keys,values), DataType.net, 9, true);
    }

    /**
     * 解除司机账号数据
     */
    private void removeDriverAccountData() {
        // mId comes from the profile response; before that response it is the empty string.
        showDefaultLoadingDialog();
        UserInfoRequest.getInstance().unbindDriverAccount(mId, this);

    }

    /**
     * 退出登陆提示
     */
    private void logout() {
        // Logout happens only from the positive button, which dismisses the dialog and calls
        // userInfoService.userLogout; userInfoService is filled by the generated ARouter injector,
        // so injection must have run before this.
        new SimpleMsgDialog()
                .setTitle("")
                .setMessage("是否退出当前账号")
                .setDialogCancelable(false)
                .setNegative("取消", null)
                .setPositive("确定", dialog -> {
                    dialog.dismiss();
                    userInfoService.userLogout();
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // Only Back closes the screen and is consumed. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * 银行账户
     */
    public void getAccountBank() {
        // isBankAccount defaults to "0", so a user with no stored flag goes straight to the edit
        // page with hasData "0"; any other value asks UserInfoRequest to load the account.
        // setMyInfoView keeps this flag up to date.
        String is_bankAccount = (String) SharedPreferencesHelper.get("isBankAccount", "0");
        if (is_bankAccount.equals("0")) {
            HashMap<String, String> bankmap = new HashMap<>();
            bankmap.put("hasData", "0");
            new ElririxRoute(null).startActivity(mAty, "/myAccount/EditBankAccountActivity", "bankAccountInfo", bankmap);
        } else {
            UserInfoRequest.getInstance().loadUserBankAccount(this);
        }
    }


    /**
     * 查询升级承运商信息
     */
    public void checkDriverIsupgrade() {
        // Sends the stored userId as request 32; upDateGradeCarrier handles the answer.
        String[] keys = {"userId"};
        String[] values = {(String) SharedPreferencesHelper.get("userId", "")};
        dataManagementCenter.getData(Api.upGradeCarrier(keys, values), DataType.net, 32, false);
    }

    /**
     * 委托方升级为承运商信息
     *
     * @param activty
     */
    public void showWeituoShengjiDialog(FragmentActivity activty) {
        // isOver gates the dialog: once shown, further calls do nothing until Task resets it 3000
        // ms later, so repeated calls within three seconds open only one dialog.
        if (isOver) {
            DialogUtil.getInstance(activty).showWeituoshangShengji();
            isOver = false;
            Timer timer = new Timer();
            timer.schedule(new Task(), 3000);    // 3s后执行TimeTask的run方法
        }
    }

    /**
     * True while no timed dialog is showing; cleared by showWeituoShengjiDialog and set again by
     * Task.
     */
    protected boolean isOver = true;

    /**
     * Timer task that dismisses the dialog held by DialogUtil and reopens the isOver gate.
     */
    protected class Task extends TimerTask {
        @Override
        public void run() {
            // Any exception from the dismiss is ignored so that isOver is still reset and the
            // dialog can be shown again.
            try {
                DialogUtil.getInstance(mAty).getDialog().dismiss();
            } catch (Exception e) {
            }
            isOver = true;
        }

    }

    @Override//异常返回
    public void showErrorMsg(int requestCode, String errorMsg,String showMsg) {
        // The loading dialog is closed for every failed request; the toast is skipped for code 9,
        // the background login refresh, and code 1, the profile request.
        dismissLoadingDialog();
        if (requestCode != 9 && requestCode != 1) {
            ToastUtils.toast(showMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse result, int requestCode) {
        // Dispatches on the request code given with each getData call; codes with no case here are
        // ignored.
        switch (requestCode) {
            case 60://角色切换登陆
            case 54: //委托方公司详情
                dismissLoadingDialog();
                break;
            case 32://委托方升级承运商
                upDateGradeCarrier(result);
                break;
            case 2://查询银行账户界面
                if ("1".equals(result.getSuccess())) {
                    BankInfor infor = (BankInfor) result;
                    // An account id that is null, the text "null" or empty counts as no account
                    // and opens the edit page with hasData "0"; otherwise the audit status is
                    // stored and decides the action.
                    if (infor.getUserAccount().getId() == null || "null".equals(infor.getUserAccount().getId()) || "".equals(infor.getUserAccount().getId())) {
                        HashMap<String, String> bankmap = new HashMap<>();
                        bankmap.put("hasData", "0");
                        new ElririxRoute(infor.getUserAccount()).startActivity(mAty, "/myAccount/EditBankAccountActivity", "bankAccountInfo", bankmap);

                    } else {
                        String status = infor.getUserAccount().getAuditStatus();
                        SharedPreferencesHelper.put("bankAccountAuditStatus", status);
                        // Status "1" only shows a toast, "2" and "3" open the bank account page,
                        // and any other status does nothing.
                        if ("1".equals(status)) {
                            ToastUtils.toast("您的申请正在审核中，请稍后");
                        } else if ("2".equals(status)) {
                            new ElririxRoute(infor.getUserAccount()).startActivity(mAty, "/myAccount/BankAccountActivity", "bankAccountInfo");
                        } else if ("3".equals(status)) {
                            new ElririxRoute(infor.getUserAccount()).startActivity(mAty, "/myAccount/BankAccountActivity", "bankAccountInfo");
                        }
                    }
                } else {
                    ToastUtils.toast(result.getMessage());
                }
                break;
            // Cases 3 and 4 receive the same invoice response and differ only in the page they
            // open.
            case 3:
                //开票资料
                InvoiceInfoBean infor = (InvoiceInfoBean) result;
                new ElririxRoute(infor).startActivity(mAty, "/myAccount/BillDataInfoActivity", "invoiceInfoBean");
                break;
            case 4://邮寄地址
                InvoiceInfoBean invoiceInfoBean = (InvoiceInfoBean) result;
                new ElririxRoute(invoiceInfoBean).startActivity(mAty, "/myAccount/MailAddressActivity", "invoiceInfoBean");
                break;
            // Dismisses the loading dialog, logs out through userInfoService and closes this
            // screen.
            case 57://退出登陆
                dismissLoadingDialog();
                userInfoService.userLogout();
                finish();
                break;

            case 46: //获取服务分信息

                // The star level is parsed with a fallback of 0, so a missing or non-numeric value
                // sets mark 0; the score texts get their unit and wording added here.
                mUserScoresBean = (UserScoresBean) result;
                if (mUserScoresBean != null) {
                    starBar.setStarMark(StringUtils.parseInt(mUserScoresBean.getStarLevel(), 0));
                    tv_scores.setText(mUserScoresBean.getTotalScore() + "分");
                    tv_passratio.setText("超越" + mUserScoresBean.getPassRatio() + "%车队");
                    tv_service_scores.setText(mUserScoresBean.getGeneralServiceScore() + "");
                }
                break;
            case 47://意见反馈
                ToastUtils.toast("反馈成功");
                break;
            case 1://个人信息
                // mId is updated only when userDto is present; setMyInfoView then fills the header
                // from the same response.
                ResponseUserInforBean respons = (ResponseUserInforBean) result;
                if (respons != null) {
                    mResponseUserInforBean = respons;
                    if (mResponseUserInforBean.getUserDto() != null) {
                        mId = mResponseUserInforBean.getUserDto().getId();
                    }
                    setMyInfoView(respons);
                }
                break;
            case 9:
                setLoadingSuccess((ResponseLoginBean) result);
                break;
            default:
                break;
        }
    }


    /**
     * Acts only when the response has a userBaseDto; companyList and rolesList are replaced from
     * it. With exactly one role that role is stored as userRoleType and the layout is redrawn,
     * while several roles leave the stored role as it is.
     */
    public void setLoadingSuccess(ResponseLoginBean bean) {
        if (bean.getUserBaseDto() != null) {
            responseLoginNewBean = new ResponseLoginNewBean();
            responseLoginNewBean.setUserBaseDto(bean.getUserBaseDto());
            companyList = (ArrayList<CompanyInfoDto>) bean.getUserBaseDto().getCompanyInfoList();
            rolesList = bean.getUserBaseDto().getRoleTypes();
            if (CollectionUtils.isNotEmpty(rolesList)) {
                if (rolesList.size() == 1) {
                    SharedPreferencesHelper.put("userRoleType", rolesList.get(0));
                    setRoleView();
                }

            }
        }

    }


    /**
     * Stores role "5" and the company from a login response, then picks the next page from
     * pageType. parseInt falls back to -1, so a missing or non-numeric pageType ends on the login
     * page; e.g. "4" opens /login/NewWaitAuditingActivity. Each branch finishes this activity.
     */
    public void setloginSuccessData(BaseResponse result) {

        ResponseLoginNewBean loginResponse = (ResponseLoginNewBean) result;

        SharedPreferencesHelper.put("userRoleType", "5");
        SharedPreferencesHelper.put("isLocalNeedLogin", "1");
        SharedPreferencesHelper.put("accountType", loginResponse.getUserBaseDto().getAccountType());
        String companyId = loginResponse.getUserBaseDto().getCompanyId();
        String companyName = loginResponse.getUserBaseDto().getCompanyName();
        SharedPreferencesHelper.put("companyId", companyId);
        SharedPreferencesHelper.put("companyName", companyName);
        String pageType = loginResponse.getUserBaseDto().getPageType();
        int type = StringUtils.parseInt(pageType, -1);
        if (type == 1) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("userName", loginResponse.getUserBaseDto().getUserName());
            map1.put("companyName", companyName);
            map1.put("companyId", companyId);
            map1.put("pageType", pageType);
            map1.put("isReg", "1");
            map1.put("roleType", "5");
            new ElririxRoute(null).startActivity(
                    mAty, "/login/UploadThreeCardActivity", map1);
            mAty.finish();
        } else if (type == 2 || type == 4 || type == 6) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("userName", loginResponse.getUserBaseDto().getUserName());
            map1.put("companyName", companyName);
            map1.put("isReg", "1");
            map1.put("companyId", companyId);
            map1.put("roleType", "5");
            new ElririxRoute(null).startActivity(
                    mAty, "/login/NewWaitAuditingActivity", map1);
            mAty.finish();
        } else if (type == 3 || type == 5 || type == 7) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("userName", loginResponse.getUserBaseDto().getUserName());
            map1.put("companyName", companyName);
            map1.put("pageType", pageType);
            map1.put("companyId", companyId);
            map1.put("roleType", "5");

            new ElririxRoute(null).startActivity(
                    mAty, "/login/RejectCardActivity", map1);
            mAty.finish();
        } else if (type == 10) {
            // Type 10 and the fallback both start their page with FLAG_ACTIVITY_NEW_TASK |
            // FLAG_ACTIVITY_CLEAR_TASK, which clears the existing task before the new page opens.
            new ElririxRoute(null).startActivity(
                    mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mAty.finish();
        } else {
            new ElririxRoute(null).startActivity(
                    mAty, "/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mAty.finish();
        }


    }


    /**
     * 委托方升级承运商判断
     */

    public void upDateGradeCarrier(BaseResponse result) {
        // Only a success of "1" is handled; otherwise the server message is toasted. With
        // ifEntrustFlag "1", audit status "1" shows the timed dialog, "3" opens the upload page
        // with isReg "1", and any other status opens it with isReg "2"; without the flag the page
        // opens with isReg "1" and an empty company name.
        if ("1".equals(result.getSuccess())) {
            UserUpdateBean userUpdateBean = (UserUpdateBean) result;
            final String mjudgeflag = userUpdateBean.ifEntrustFlag;
            String mIscarrierauth = userUpdateBean.entrustAuditStatus;
            String username = (String) SharedPreferencesHelper.get("username", "");
            String companyName = (String) SharedPreferencesHelper.get("companyName", "");
            if ("1".equals(mjudgeflag)) {
                if ("1".equals(mIscarrierauth)) {//去弹窗提示
                    showWeituoShengjiDialog(mAty);
                } else if ("3".equals(mIscarrierauth)) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("userName", username);
                    map1.put("companyName", companyName);
                    map1.put("isReg", "1");
                    new ElririxRoute(null).startActivity(
                            mAty, "/login/UploadThreeCardActivity", map1);
                } else {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("userName", username);
                    map1.put("companyName", companyName);
                    map1.put("isReg", "2");
                    new ElririxRoute(null).startActivity(
                            mAty, "/login/UploadThreeCardActivity", map1);
                }

            } else {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("userName", username);
                map1.put("companyName", "");
                map1.put("isReg", "1");
                new ElririxRoute(null).startActivity(
                        mAty, "/login/UploadThreeCardActivity", map1);
            }
        } else {
            ToastUtils.toast(result.getMessage());
        }
    }


    /**
     * Feedback dialog callback; the entered text is sent as request 47, whose success shows a
     * toast in apiSuccessResp.
     */
    @Override
    public void onConfrim(String content) {
        feedBackData(content);
    }

    private void feedBackData(String content) {
        String crmUserId = SharedPreferencesHelper.getUserId();
        String[] keys = {"carrierUserId", "content"};
        String[] values = {crmUserId, content};
        dataManagementCenter.getData(Api.carrierFeedBack(keys, values), DataType.net, 47, true);
    }

    @Override
    public void onClose() {

    }

    /**
     * Creates dataManagementCenter before the startup requests, since each of them and every later
     * getData call in this class goes through it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        getMyInfo();
        getCarrierScoresData();
        loading();

    }

    public void getMyInfo() {
        // The profile request is skipped when no userId is stored.
        String userid = (String) SharedPreferencesHelper.get("userId", "");
        if (StringUtils.isNotBlankStrict(userid)) {
            UserInfoRequest.getInstance().getMyInfo(this);
        }
    }

    public void getCarrierScoresData() {
        // A local roleType is read fresh from preferences instead of the field, so a flip made by
        // the switch-role click does not affect it; scores are requested only for role "1", blank
        // or "2".
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (roleType.equals("1") || StringUtils.isBlankStrict(roleType) || roleType.equals("2")) {
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String[] keys = {"carrierUserId"};
            Object[] values = {userId};
            dataManagementCenter.getData(Api.queryCarrierScores(keys, values), DataType.net, 46, true);
        }
    }

    /**
     * Fills the header from the profile response inside one try block; any exception there ends in
     * the server-error toast, and the views set before it keep their new values.
     */
    public void setMyInfoView(ResponseUserInforBean respons) {
        try {
            if ("1".equals(respons.getSuccess())) {
                if (respons.getUserDto() != null) {
                    // Role "4" masks the locally stored account; other roles decrypt the server
                    // telephone with AES128 and mask it the same way, keeping the first three
                    // characters and everything from index 7.
                    if (((String) SharedPreferencesHelper.get("userRoleType", "")).equals("4")) {
                        String account = (String) SharedPreferencesHelper.get("useraccount", "");
                        if (!TextUtils.isEmpty(account)) {
                            if (account.length() > 7) {
                                account = account.substring(0, 3) + "****" + account.substring(7, account.length());
                            }
                        }
                        tv_account.setText(account);
                    } else {
                        String account = AES128.aesDecrypt(respons.getUserDto().getUserTelephone());
                        if (!Util.checkNull(account)) {
                            if (!TextUtils.isEmpty(account)) {
                                if (account.length() > 7) {
                                    account = account.substring(0, 3) + "****" + account.substring(7, account.length());
                                }
                            }
                            tv_account.setText(account);
                        }
                    }


                    if (!Util.checkNull(respons.getUserDto().getUserName())) {
                        tv_username.setText(respons.getUserDto().getUserName());
                    }
                    isHasGrade = respons.getUserDto().getHasGrade();
                    // A hasGrade other than "1" hides the notice banner; a value of "1" leaves its
                    // current state.
                    if (!"1".equals(isHasGrade)) {
                        rl_my_notice.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_my_notice, View.GONE);
                    }
                    // These preferences are read elsewhere: isBankAccount by getAccountBank,
                    // hasGrade by initViews and onResume, user_level by onResume, and
                    // bankAccountAuditStatus is also written by the bank response in
                    // apiSuccessResp.
                    SharedPreferencesHelper.put("transportPersonnelTelephone", AES128.aesDecrypt(respons.getUserDto().getTransportPersonnelTelephone()));
                    SharedPreferencesHelper.put("companyInfoList", respons.getUserDto().getCompanyInfoStr());
                    SharedPreferencesHelper.put("bankAccountAuditStatus", respons.getUserDto().getBankAccountAuditStatus());
                    SharedPreferencesHelper.put("bankAccountId", respons.getUserDto().getBankAccountId());
                    SharedPreferencesHelper.put("isBankAccount", respons.getUserDto().getIsBankAccount());
                    SharedPreferencesHelper.put("hasGrade", respons.getUserDto().getHasGrade());
                    SharedPreferencesHelper.put("user_level", respons.getUserDto().getLevel());
                }
            } else {
                tv_username.setText((String) SharedPreferencesHelper.get("username", ""));
                ToastUtils.toast(respons.getMessage());
            }
            // Both rows are hidden after every response, success or failure.
            rel_chengyunren.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rel_chengyunren, View.GONE);
            rl_drvier_upgrade.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_drvier_upgrade, View.GONE);
            String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
            // Roles "1", blank and "2" show the first company from the list when the list is
            // non-empty; other roles show the userDto company name.
            if (roleType.equals("1") || StringUtils.isBlankStrict(roleType) || roleType.equals("2")) {
                if (respons.getUserDto().getCompanyInfoList() != null && respons.getUserDto().getCompanyInfoList().size() > 0) {
                    tv_cys_name.setText(respons.getUserDto().getCompanyInfoList().get(0).getCompanyName());
                }
            } else {
                tv_cys_name.setText(respons.getUserDto().getCompanyName());
            }

            String bankAccountAuditStatus = (String) SharedPreferencesHelper.get("bankAccountAuditStatus", "0");
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onResume() {
        // Checks the banner against grade_notice, then reapplies the role layout and sends request
        // 9 again, so role or company changes made on other screens show up on return.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        MobclickAgent.onResume(this);
        if ("1".equals(SharedPreferencesHelper.get("grade_notice", "0"))) {
            rl_my_notice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.VISIBLE);
        } else {
            isHasGrade = (String) SharedPreferencesHelper.get("hasGrade", "");
            String user_level = (String) SharedPreferencesHelper.get("user_level", "");
            if ("1".equals(isHasGrade)) {
            }
            rl_my_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_my_notice, View.GONE);
        }
        setRoleView();
        loading();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from UserInfoRequest and from dataManagementCenter, which is null if
        // initData never ran; unregistering balances the register in initViews.
        super.onDestroy();
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();
        EventBusUtils.unregister(this);
    }

    /**
     * EventGradeChange states: 11 shows the banner and reloads profile and scores, 12 reloads both
     * without touching the banner, 13 reloads only the profile; other states are ignored.
     */
    public void onEventMainThread(EventGradeChange event) {
        switch (event.getState()) {
            case 11:
                rl_my_notice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_my_notice, View.VISIBLE);
                getMyInfo();
                getCarrierScoresData();
                break;
            case 12:
                getMyInfo();
                getCarrierScoresData();
                break;
            case 13:
                getMyInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 获取开票信息
     *
     * @param flag 请求码，3为开票资料，4为邮寄地址
     */
    public void getWuliuInfo(int flag) {
        // The flag is passed as the request code, so any flag other than 3 or 4 would reach the
        // default case of apiSuccessResp and be ignored.
        String[] keys = {"userId"};
        String[] values = {(String) SharedPreferencesHelper.get("userId", "")};
        dataManagementCenter.getData(Api.getInvoiceInfo(keys, values), DataType.net, flag, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket each lifecycle super call and should stay on the same side of it
        // when these methods change.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // activityStarted and activityStopped are reported before the super calls in onStart and
        // onStop.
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
