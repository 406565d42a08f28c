/*
 * Runs the qualification upload screen. The user fills in a name and a company name, and, for role
 * "1" on page types 0, 1 and 7, an 18-character ID number; certificate images go under a
 * merged-certificate tab or a separate-certificate tab. initData reads the flow flags isReg,
 * pageType and roleType from the launching Intent, builds one or two fragment tabs and registers
 * this activity as each fragment's image callback. Each callback stores a URL in a per-tab field
 * and calls setCommitButtonState. onClick validates the input, builds a JSON body with a parallel
 * string map that is passed to MD5.getSign, and sends it through DataManagementCenter with request
 * code 15. On success apiSuccessResp writes the profile into SharedPreferences and replaces the
 * task with NewWaitAuditingActivity.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;
import business.com.loginandregister.fragment.certificate.QualificationMergeFragment;
import business.com.loginandregister.fragment.certificate.QualificationNormalFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.my.UpCertificateBean;
import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.view.ContentWithSpaceEditText;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.elririx.utils.MD5;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both fragments' ImageCallBack interfaces, so each tab's image URLs land in this
 * activity's fields. It also implements IBaseView, whose apiSuccessResp and showErrorMsg receive
 * the outcome of requests made through DataManagementCenter, and OnClickListener for the submit
 * button.
 */
@Route(path = "/login/UploadThreeCardActivity")
@NBSInstrumented
//上传资质证书
public class UploadThreeCardActivity extends BaseActivity implements QualificationNormalFragment.ImageCallBack
        , QualificationMergeFragment.ImageCallBack, IBaseView, View.OnClickListener {
    /**
     * Bundle keys under which initData looks up the position-to-tag map and the current tab
     * position when a saved state is supplied.
     */
    public static final String FRAGMENT_TAG = "tag";
    public static final String FRAGMENT_POS = "position";
    public NBSTraceUnit _nbs_trace;
    private EditText et_user_value;
    private EditText et_company_value;
    private TextView tv_notice_company;
    private Button btn_commite;
    /**
     * Flow selector, overwritten from the Intent in initData. "0" is first-time registration,
     * which needs verifyCode, account and password. "2" adds only a road transport certificate.
     * Any other value, null included, resubmits other qualifications through the update endpoint.
     */
    private String isReg = "0";
    /**
     * Page variant parsed from the "pageType" extra. Types 5 and 7 get a single merged tab. Types
     * 0 and 1 are the full forms whose submit state also needs ID images. Types 2, 4, 5, 6 and 7
     * lock the name and company fields.
     */
    private int pageType = 0;
    /**
     * Its visibility is the switch that validData, upCertToJson and upCertNoCodeToJson test to
     * decide whether the ID number and ID images are checked and sent.
     */
    private LinearLayout ll_idcard;//身份证输入框
    private ContentWithSpaceEditText edt_idcard;
    /**
     * Masked account shown in front of the notice text; stays empty when no account is known from
     * the Intent or SharedPreferences.
     */
    private String newPhoneStr = "";
    private String identityCard;
    private String[] titles;
    private List<Fragment> fragmentList;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Maps pager position to the FragmentManager tag of the fragment placed there, so getItem can
     * hand back an existing fragment instead of the fresh one from fragmentList.
     */
    private HashMap<Integer, String> mTags;
    /**
     * 0 is the merged tab and 1 is the separate tab. onClick uses this to pick which image fields
     * are put into the request.
     */
    private int mCurrentPosition = 0;

    //非三证合一
    private String tradingCertificateImage = "";//营业营业执照
    private String organizationCodeCertificateImage = "";//组织机构代码证
    private String taxRegistrationCertificateImage = "";//税务登记证
    private String roadTransportCertificateImage = "";//道路运输证
    private String authorizationCertificateImage = "";//被授权委托书

    private String identityCardFront_Image = "";//身份证正面照
    private String identityCardBack_Image = "";//身份证反面照

    //三证合一
    private String tradingMergeCertificateImage = "";//营业和组织机构代码证
    private String roadTransportMergeCertificateImage = "";//道路运输证
    private String authorizationMergeCertificateImage = "";//被授权委托书

    private String identityCardFront_mergeImage = "";//身份证正面照
    private String identityCardBack_mergImage = "";//身份证反面照

    /**
     * Sent as the certificateType field and used by validData to pick the image set. The tab
     * listener keeps it in step with mCurrentPosition: tab 0 gives 2 and tab 1 gives 1.
     */
    private int certificateType = 2;//当前资质类型 1非三证合一,2三证合一
    private String userName;
    private String companyName;
    private String userId = "";
    /**
     * Role string from the Intent, "1" when the extra is absent. "1" shows the ID input on page
     * types 0, 1 and 7. "5" lifts the road transport requirement in validData and several image
     * requirements in setCommitButtonState.
     */
    private String mRoleType = "1";
    private String mCompanyId = "";
    /**
     * Filled by a request code 9 response in setLoadingSuccessData, which also persists it.
     */
    private String authorizationCertificateLink = "";//委托书链接
    private DataManagementCenter dataManagementCenter;

    /**
     * Instances created by getChildFragmentList, which initMemu registers this activity with as
     * image callback. The separate one stays null on page types 5 and 7, where only one tab is
     * built.
     */
    private QualificationMergeFragment qualificationMergeFragment;
    private QualificationNormalFragment qualificationNormalFragment;
    /**
     * Registration values taken from the Intent only when isReg is "0". When blank, account falls
     * back to the saved "useraccount" so the phone mask can still be built.
     */
    private String verifyCode;
    private String account;
    private String password;

    /**
     * Binds the layout's views and configures the title bar. initData writes into these views, so
     * it depends on them being bound here. The submit button's clicks go to this activity's
     * onClick.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_upload_qulification);
        et_user_value = (EditText) findViewById(R.id.et_user_value);
        et_company_value = (EditText) findViewById(R.id.et_company_value);
        tv_notice_company = (TextView) findViewById(R.id.tv_notice_company);
        btn_commite = (Button) findViewById(R.id.btn_commite);
        edt_idcard = findViewById(R.id.edt_idcard);
        ll_idcard = findViewById(R.id.ll_idcard);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        // mTitleBar comes from BaseActivity and is requested by isShowTitleBar returning true; the
        // null check covers a layout without one.
        if (mTitleBar != null) {
            mTitleBar.setLeftVisible(true);
            mTitleBar.setTitle("上传资质");
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // The back arrow only closes this screen and leaves the task as it is.
            mTitleBar.setLeftClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                finish();
            });
            // Adds a text action whose performAction is empty. The exit behaviour lives in the
            // click listener set on the returned view: it opens the login screen and then closes
            // this one.
            mTitleBar.addAction(new TitleBar.Action() {

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public String getText() {
                    return "退出";
                }

                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(v -> {
                // The analytics hook is called first so the click is recorded before this activity
                // finishes.
                VdsAgent.lambdaOnClick(v);
                SimpleRoute.start2Login(v.getContext());
                finish();
            });
        }
        btn_commite.setOnClickListener(this);
    }

    /**
     * Reads flow flags and prefilled values from the Intent, builds the tabs, then sets ID input
     * visibility, button state and field locking by pageType and role. With saved state, mTags and
     * the tab position come from it; otherwise mTags starts empty and the position at 0.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Built with this activity as its view; onDestroy detaches it again.
        dataManagementCenter = new DataManagementCenter(this);
        if (savedInstanceState != null) {
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }
        // Read on every start. Credentials are only expected when registering, so the other flows
        // leave verifyCode and password null.
        isReg = getIntent().getStringExtra("isReg");
        if (("0").equals(isReg)) {
            verifyCode = getIntent().getStringExtra("verifyCode");
            account = getIntent().getStringExtra("account");
            password = getIntent().getStringExtra("password");
        }
        mRoleType = getIntent().getStringExtra("roleType");
        // An absent role defaults to "1", the role that gets the ID input on page types 0, 1 and
        // 7.
        if (mRoleType == null) {
            mRoleType = Integer.toString(1);
        }
        pageType = StringUtils.parseInt(getIntent().getStringExtra("pageType"));
        companyName = getIntent().getStringExtra("companyName");
        userName = getIntent().getStringExtra("userName");
        mCompanyId = getIntent().getStringExtra("companyId");
        et_user_value.setText(userName);
        et_company_value.setText(companyName);
        newPhoneStr = "";
        // Outside registration the account comes from SharedPreferences, so the notice can still
        // lead with a masked number.
        if (StringUtils.isBlankStrict(account)) {
            account = (String) SharedPreferencesHelper.get("useraccount", "");
        }

        if (!StringUtils.isBlankStrict(account)) {
            // Keeps the first 3 and last 4 characters. For "12345678901", substring(0, 3) gives
            // "123", substring(7, 11) gives "8901", and newPhoneStr becomes "123****8901".
            String phonePre = account.substring(0, 3);
            String phoneLast = account.substring(account.length() - 4, account.length());
            newPhoneStr = phonePre + "****" + phoneLast;
        }
        // The hint text comes from ConfigSetting, with a fixed prompt when it is blank; the masked
        // number is prefixed to whichever is used.
        ConfigSetting configSetting = new ConfigSetting();
        String notice = configSetting.getUploadQualificationHint();
        if (StringUtils.isBlankStrict(notice)) {
            notice = "用户，请完善您的证件信息!";
        }
        tv_notice_company.setText(newPhoneStr + notice);
        // The company field drops spaces as they are typed, since isSpace is true; onClick strips
        // them again before sending.
        replaceWhiteSpace(et_company_value, true, false);
        // initMemu creates the tabs before addTabSelectListener attaches to tabLayout.
        initMemu();
        addTabSelectListener();

        // On the full forms only role "1" gets the ID input. Otherwise its visibility is left as
        // the layout sets it, and that visibility alone governs ID checks and ID fields in the
        // request builders.
        if (pageType == 0 || 1 == pageType) {
            if (mRoleType.equals("1")) {
                ll_idcard.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_idcard, View.VISIBLE);
            }
        }

        // Page type 7 prefills the saved ID number, puts the cursor at its end, and enables submit
        // before any image callback. The first callback runs setCommitButtonState, which may
        // disable it again.
        if (7 == pageType) {
            String identityCard = (String) SharedPreferencesHelper.get("identityCard", "");
            if (mRoleType.equals("1")) {
                ll_idcard.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_idcard, View.VISIBLE);
                if (!StringUtils.isBlankStrict(identityCard)) {
                    edt_idcard.setText(identityCard);
                    edt_idcard.setSelection(identityCard.length());
                }
            }
            btn_commite.setEnabled(true);
            btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
        }
        // These page types show name and company read-only, so what gets submitted is the Intent's
        // values after onClick trims them and removes spaces.
        if (pageType == 2 || pageType == 4 || pageType == 5 || pageType == 6 || pageType == 7) {
            et_company_value.setEnabled(false);
            et_user_value.setEnabled(false);
        }
    }

    /**
     * Builds tab titles and fragments: one merged tab for page types 5 and 7, otherwise two, with
     * index 0 merged and index 1 separate. titles must be filled before getChildFragmentList and
     * initViewPager, which size themselves from titles.length.
     */
    private void initMemu() {
        int length = 1;
        if (pageType != 5 && pageType != 7) {
            length = 2;
        }
        List<OrderTitleTypeEntity> mTabsList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            OrderTitleTypeEntity orderTitleTypeEntity = new OrderTitleTypeEntity();
            orderTitleTypeEntity.setTid(i);
            if (i == 0) {
                orderTitleTypeEntity.setTitleName("三证合一");
            } else {
                orderTitleTypeEntity.setTitleName("非三证合一");
            }
            mTabsList.add(orderTitleTypeEntity);
        }
        titles = new String[mTabsList.size()];
        for (int i = 0; i < mTabsList.size(); i++) {
            titles[i] = mTabsList.get(i).getTitleName();
        }
        fragmentList = getChildFragmentList(mTabsList);
        initViewPager();
        // Fades the tab strip's children in, each starting half an animation duration after the
        // previous one.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0.5f);
        tabLayout.setLayoutAnimation(layoutAnimationController);
        // Tab widths are adjusted by reflex once the strip has been laid out.
        reflex(tabLayout);
        // Each null check covers a tab that was not built for this pageType.
        if (qualificationMergeFragment != null) {
            qualificationMergeFragment.setImageCallBackListener(this);
        }
        if (qualificationNormalFragment != null) {
            qualificationNormalFragment.setImageCallBackListener(this);
        }
        // Single-tab pages hide the tab strip; the pager still shows the merged fragment.
        if (pageType == 5 || pageType == 7) {
            tabLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tabLayout, View.GONE);
        }
    }

    private void initViewPager() {
        // The offscreen limit equals the tab count, so every page stays alive and each fragment
        // keeps its uploaded images while the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                // 初始化 Fragment。通过 tag 可以直接获取 Fragment，而不必重新创建。
                String tag = mTags.get(position);
                // Prefers a fragment the FragmentManager already holds under the tag recorded for
                // this position, as after recreation, and otherwise uses the instance at the same
                // index in fragmentList.
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = manager.findFragmentByTag(tag);
                return fragment == null ? fragmentList.get(position) : fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // 得到缓存的 Fragment
                Fragment fragment = (Fragment) super.instantiateItem(container, position);

                // 保存每个 Fragment 的 tag
                if (mTags != null) {
                    // Records the tag the adapter gave this fragment so getItem can look it up
                    // next time.
                    mTags.put(position, fragment.getTag());
                }
                return fragment;
            }
        });
        // Tab titles come from getPageTitle; selecting a tab moves the pager and fires the tab
        // listener.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showErrorMsg(int what, String status, String msg) {
        dismissLoadingDialog();
        // Request code 9 fails silently. Any other failure, including a code 15 submission,
        // dismisses the dialog and toasts the server message.
        if (what != 9)
            ToastUtils.toast(msg);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int what) {
        dismissLoadingDialog();
        // Code 9 carries a ResponseLoginBean. Code 15 is the reply to both registerCertificate and
        // uploadCertificate, so both flows end in the same branch.
        if (what == 9) {
            ResponseLoginBean responseData = (ResponseLoginBean) baseResponse;
            setLoadingSuccessData(responseData);
        } else if (what == 15) {
            UpCertificateBean response = (UpCertificateBean) baseResponse;
            // Only first-time registration stores the login account and password, plus the
            // decrypted telephone when the response has a user object.
            if (("0").equals(isReg)) {
                //保存账号
                SharedPreferencesHelper.put("useraccount", account);
                SharedPreferencesHelper.put("password", password);
                if (response.getUserBaseDto() != null)
                    SharedPreferencesHelper.put("transportPersonnelTelephone", AES128.aesDecrypt(response.getUserBaseDto().getTransportPersonnelTelephone()));
            }
            // Falls back to the companyId from the Intent when the response has no user object.
            String companyId = response.getUserBaseDto() != null ? response.getUserBaseDto().getCompanyId() : mCompanyId;
            SharedPreferencesHelper.put("username", userName);
            SharedPreferencesHelper.put("companyName", companyName);
            SharedPreferencesHelper.put("companyId", companyId);
            SharedPreferencesHelper.put("userRoleType", "" + mRoleType);
            // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so Back from
            // the waiting page cannot return to the form; finish is also called on this activity.
            Intent intentDetails = new Intent(mAty, NewWaitAuditingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentDetails.putExtra("userName", userName);
            intentDetails.putExtra("companyName", companyName);
            intentDetails.putExtra("companyId", companyId);
            intentDetails.putExtra("roleType", mRoleType);
            mAty.startActivity(intentDetails);
            mAty.finish();
        }
    }

    /**
     * Stores the link both in the field and in SharedPreferences under
     * "authorizationCertificateLink".
     */
    private void setLoadingSuccessData(ResponseLoginBean data) {
        authorizationCertificateLink = data.getAuthorizationCertificateLink();
        SharedPreferencesHelper.put("authorizationCertificateLink", authorizationCertificateLink);
    }

    /**
     * Iterates over titles rather than the passed list. Index 0 gets the merged fragment and index
     * 1 the separate one, each with account, pageType as a string and roleType as arguments.
     */
    private List<Fragment> getChildFragmentList(List<OrderTitleTypeEntity> mTabsList) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {//三证合一
                qualificationMergeFragment = new QualificationMergeFragment();
                bundle.putString("account", account);
                bundle.putString("pageType", "" + pageType);
                bundle.putString("roleType", mRoleType);
                qualificationMergeFragment.setArguments(bundle);
                fragments.add(qualificationMergeFragment);
            } else if (i == 1) {
                qualificationNormalFragment = new QualificationNormalFragment();
                bundle.putString("account", account);
                bundle.putString("pageType", "" + pageType);
                bundle.putString("roleType", mRoleType);
                qualificationNormalFragment.setArguments(bundle);
                fragments.add(qualificationNormalFragment);
            }
        }
        return fragments;
    }

    private void addTabSelectListener() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes which image set is submitted and which certificateType is
                // sent, so the submit state is recomputed at once from the new tab's fields.
                mCurrentPosition = tab.getPosition();
                if (mCurrentPosition == 0) {//三证合一
                    certificateType = 2;
                } else {
                    certificateType = 1;
                }
                setCommitButtonState();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 利用反射 根据布局的属性将自定义的Tab的长度取代原Tab
     */
    public void reflex(final TabLayout tabLayout) {
        // Posted so it runs after tabLayout has been laid out and tab views exist with real sizes.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Reads TabLayout's private mTabStrip and each tab's mTextView by name. If a field
                // is missing, the catch prints the stack trace and the remaining tabs keep their
                // default widths.
                try {

                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    // dp10 holds 50dp converted to pixels and serves as each tab's left and right
                    // margin.
                    int dp10 = Tools.dp2px(50);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab view ends up exactly as wide as its text.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports 0. measure(0, 0) passes UNSPECIFIED
                        // specs, so getMeasuredWidth yields the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For two tabs whose texts measure 120px each, each tab view becomes 120px
                        // wide with a 50dp margin on both sides, and each indicator spans 120px.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the DataManagementCenter created in initData; the null check covers
        // destruction before initData ran.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes the 1000
     * ms check.
     */
    private long lastClickTime = 0;

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // A click at t is accepted and recorded. One at t + 800 ms is ignored and leaves
        // lastClickTime at t, so a click at t + 1001 ms passes again.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 每次点击时间间隔必须大于1000ms
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            // Fields are normalized before the id check. The company name loses every space and
            // the ID number loses its spaces, so an entry typed with separators is counted as its
            // bare characters in validData.
            userName = et_user_value.getText().toString().trim();
            companyName = et_company_value.getText().toString().trim();
            companyName = companyName.replace(" ", "");
            identityCard = edt_idcard.getText().toString().replace(" ", "").trim();
            if (v.getId() == R.id.btn_commite) {
                // userId is read fresh at submit time and goes into the update and road transport
                // bodies.
                userId = (String) SharedPreferencesHelper.get("userId", "");
                if (validData(userName, companyName, identityCard)) {
                    // The analytics event is logged once input passes validation, before the
                    // request is sent.
                    MobclickAgent.onEvent(this, "register");
                    if (("0").equals(isReg)) {
                        // The merged tab passes "" for the organization code and tax images; the
                        // builders add those two only when certificateType is 1.
                        if (mCurrentPosition == 0) {
                            //三证合一
                            registerCertificate(upCertToJson(userId, userName, companyName, certificateType, tradingMergeCertificateImage, "", "", roadTransportMergeCertificateImage, authorizationMergeCertificateImage, identityCard, identityCardFront_mergeImage, identityCardBack_mergImage));
                        } else {
                            //非三证合一
                            registerCertificate(upCertToJson(userId, userName, companyName, certificateType, tradingCertificateImage, organizationCodeCertificateImage, taxRegistrationCertificateImage, roadTransportCertificateImage, authorizationCertificateImage, identityCard, identityCardFront_Image, identityCardBack_Image));
                        }
                    } else if (("2").equals(isReg)) {//补充道路运输证
                        // Only the current tab's road transport image is sent, through the update
                        // endpoint.
                        if (mCurrentPosition == 0) {
                            //补充道路运输证（三证合一）
                            uploadCertificate(upRoadCertNoCodeToJson(userId, roadTransportMergeCertificateImage));
                        } else {
                            //补充道路运输证（非三证合一）
                            uploadCertificate(upRoadCertNoCodeToJson(userId, roadTransportCertificateImage));
                        }
                    } else {//补充其他证件资质
                        // Other supplements also use the update endpoint, with pageType passed so
                        // upCertNoCodeToJson can choose which images to include.
                        if (mCurrentPosition == 0) {
                            uploadCertificate(upCertNoCodeToJson(userId, userName, companyName, certificateType, tradingMergeCertificateImage, "", "", roadTransportMergeCertificateImage, authorizationMergeCertificateImage, pageType, identityCardFront_mergeImage, identityCardBack_mergImage, identityCard));
                        } else {
                            uploadCertificate(upCertNoCodeToJson(userId, userName, companyName, certificateType, tradingCertificateImage, organizationCodeCertificateImage, taxRegistrationCertificateImage, roadTransportCertificateImage, authorizationCertificateImage, pageType, identityCardFront_Image, identityCardBack_Image, identityCard));
                        }
                    }
                }
            }
        }
        // Reached on every path, including ignored clicks, so the instrumentation enter and exit
        // calls stay paired.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        // Instrumentation hooks bracket super.onResume; the analytics session resumes here and
        // pauses in onPause.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 修改资质信息
     */
    public JsonObject upCertNoCodeToJson(String userId, String userName, String
            companyName, int certificateType, String
                                                 tradingCertificateImage,
                                         String organizationCodeCertificateImage,
                                         String taxRegistrationCertificateImage,
                                         String roadTransportCertificateImage,
                                         String authorizationCertificateImage,
                                         int pageType, String idCardFrontImage, String idCardBackImage, String identityCard) {
        // One timestamp feeds both the body and the signature map, so the two carry the same
        // eventTime.
        String eventTime = String.valueOf(System.currentTimeMillis());
        // params mirrors every field of mReq except sign, all as strings, and is handed to
        // MD5.getSign. A field added to one must be added to the other with the same value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appId", "blm.carrier.id");
        params.put("eventTime", eventTime);
        params.put("userName", userName);
        params.put("companyName", companyName);
        params.put("certificateType", certificateType + "");
        params.put("pageType", pageType + "");
        params.put("roleType", mRoleType);
        params.put("companyId", mCompanyId);//(公司id)
        // Page type 5 sends road transport and authorization images. Type 7 sends the
        // authorization image, plus ID number and both ID images only when the ID input is
        // visible. Any other type sends trading, road transport and authorization images, plus tax
        // and organization code when certificateType is 1.
        if (pageType == 5) {
            params.put("roadTransportCertificateImage", roadTransportCertificateImage);
            params.put("authorizationCertificateImage", authorizationCertificateImage);
        } else if (pageType == 7) {
            params.put("authorizationCertificateImage", authorizationCertificateImage);
            if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                params.put("identityCard", identityCard);
                params.put("identityCardFrontImage", idCardFrontImage);
                params.put("identityCardBackImage", idCardBackImage);
            }
        } else {
            params.put("roadTransportCertificateImage", roadTransportCertificateImage);
            params.put("authorizationCertificateImage", authorizationCertificateImage);
            params.put("tradingCertificateImage", tradingCertificateImage);
            if (1 == certificateType) {//三证合一不传组织机构
                params.put("taxRegistrationCertificateImage", taxRegistrationCertificateImage);
                params.put("organizationCodeCertificateImage", organizationCodeCertificateImage);
            }
        }
        JsonObject mReq = new JsonObject();
        mReq.addProperty("userId", userId);
        mReq.addProperty("appId", "blm.carrier.id");
        mReq.addProperty("eventTime", eventTime);
        mReq.addProperty("userName", userName);
        mReq.addProperty("companyName", companyName);
        mReq.addProperty("companyId", mCompanyId);//(公司id)
        mReq.addProperty("certificateType", certificateType + "");
        // pageType goes into the body as a number, while params holds its string form for the
        // signature.
        mReq.addProperty("pageType", pageType);
        mReq.addProperty("roleType", mRoleType);
        if (5 == pageType) {
            mReq.addProperty("roadTransportCertificateImage", roadTransportCertificateImage);
            mReq.addProperty("authorizationCertificateImage", authorizationCertificateImage);
        } else if (7 == pageType) {
            mReq.addProperty("authorizationCertificateImage", authorizationCertificateImage);
            if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                mReq.addProperty("identityCard", identityCard);
                mReq.addProperty("identityCardFrontImage", idCardFrontImage);
                mReq.addProperty("identityCardBackImage", idCardBackImage);
            }
        } else {
            mReq.addProperty("tradingCertificateImage", tradingCertificateImage);
            mReq.addProperty("roadTransportCertificateImage", roadTransportCertificateImage);
            mReq.addProperty("authorizationCertificateImage", authorizationCertificateImage);
            if (1 == certificateType) {//三证合一不传组织机构
                mReq.addProperty("taxRegistrationCertificateImage", taxRegistrationCertificateImage);
                mReq.addProperty("organizationCodeCertificateImage", organizationCodeCertificateImage);
            }
        }
        // The signature is computed over params, not over the JSON body.
        mReq.addProperty("sign", MD5.getSign(params));
        return mReq;
    }

    /**
     * 补充道路运输证
     */
    public JsonObject upRoadCertNoCodeToJson(String userId, String
            roadTransportCertificateImage) {
        // The smallest body: identity fields plus the single road transport image, signed over the
        // same six pairs it sends.
        String eventTime = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appId", "blm.carrier.id");
        params.put("roleType", mRoleType);
        params.put("eventTime", eventTime);
        params.put("companyId", mCompanyId);//(公司id)
        params.put("roadTransportCertificateImage", roadTransportCertificateImage);
        JsonObject mReq = new JsonObject();
        mReq.addProperty("userId", userId);
        mReq.addProperty("appId", "blm.carrier.id");
        mReq.addProperty("eventTime", eventTime);
        mReq.addProperty("roleType", mRoleType);
        mReq.addProperty("companyId", mCompanyId);//(公司id)
        mReq.addProperty("roadTransportCertificateImage", roadTransportCertificateImage);
        mReq.addProperty("sign", MD5.getSign(params));
        return mReq;
    }

    /**
     * 注册
     */
    public void registerCertificate(JsonObject jsonObject) {
        // Shows the loading dialog that apiSuccessResp or showErrorMsg dismisses. Request code 15
        // routes the reply to the navigation branch of apiSuccessResp.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.registerSecurityNew(jsonObject), DataType.net, 15, true);
    }

    /**
     * 补资质
     */
    public void uploadCertificate(JsonObject jsonObject) {
        showDefaultLoadingDialog();
        // Uses the same request code as registration, so success handling is shared; only the Api
        // call differs.
        dataManagementCenter.getData(Api.updateCret(jsonObject), DataType.net, 15, true);
    }

    /**
     * @desc 上传资质
     */
    public JsonObject upCertToJson(String userId, String userName, String
            companyName, int certificateType, String
                                           tradingCertificateImage,
                                   String organizationCodeCertificateImage,
                                   String taxRegistrationCertificateImage,
                                   String roadTransportCertificateImage,
                                   String authorizationCertificateImage, String identityCard, String idCardFrontImage, String idCardBackImage) {
        // The registration body takes account, password (sent again as passwordAgain), verifyCode
        // and roleType from fields, not from parameters.
        String eventTime = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("appId", "blm.carrier.id");
        params.put("eventTime", eventTime);
        params.put("account", account);
        params.put("password", password);
        params.put("passwordAgain", password);
        params.put("userName", userName);
        params.put("companyName", companyName);
        params.put("verifyCode", verifyCode);
        params.put("certificateType", certificateType + "");
        params.put("tradingCertificateImage", tradingCertificateImage);
        params.put("roadTransportCertificateImage", roadTransportCertificateImage);
        params.put("authorizationCertificateImage", authorizationCertificateImage);
        // ID number and ID images go in only when the ID input is visible, in both the map and the
        // body.
        if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
            params.put("identityCardFrontImage", idCardFrontImage);
            params.put("identityCardBackImage", idCardBackImage);
            params.put("identityCard", identityCard);
        }
        params.put("roleType", mRoleType);
        // The separate tab adds the tax and organization code images; the merged tab, with
        // certificateType 2, leaves them out.
        if (1 == certificateType) {//非三证合一,传组织机构
            params.put("taxRegistrationCertificateImage", taxRegistrationCertificateImage);
            params.put("organizationCodeCertificateImage", organizationCodeCertificateImage);
        }
        JsonObject mReq = new JsonObject();
        mReq.addProperty("appId", "blm.carrier.id");
        mReq.addProperty("eventTime", eventTime);
        mReq.addProperty("account", account);
        mReq.addProperty("password", password);
        mReq.addProperty("passwordAgain", password);
        mReq.addProperty("userName", userName);
        mReq.addProperty("companyName", companyName);
        mReq.addProperty("verifyCode", verifyCode);
        mReq.addProperty("roleType", mRoleType);
        mReq.addProperty("certificateType", certificateType + "");
        mReq.addProperty("tradingCertificateImage", tradingCertificateImage);
        mReq.addProperty("roadTransportCertificateImage", roadTransportCertificateImage);
        mReq.addProperty("authorizationCertificateImage", authorizationCertificateImage);
        if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
            mReq.addProperty("identityCardFrontImage", idCardFrontImage);
            mReq.addProperty("identityCardBackImage", idCardBackImage);
            mReq.addProperty("identityCard", identityCard);
        }
        if (1 == certificateType) {//非三证合一,传组织机构
            mReq.addProperty("taxRegistrationCertificateImage", taxRegistrationCertificateImage);
            mReq.addProperty("organizationCodeCertificateImage", organizationCodeCertificateImage);
        }
        // Signed over the same pairs as the body, password and passwordAgain included.
        mReq.addProperty("sign", MD5.getSign(params));
        return mReq;
    }

    /**
     * @desc 验证用户名、公司名称、身份证号及所需证件
     */
    public boolean validData(String userName, String companyName, String identityCard) {
        // Checks run in a fixed order and stop at the first failure, which is toasted. Any
        // exception also returns false after printing its stack trace, so nothing is sent.
        try {
            if ("2".equals(isReg)) {//补充道路运输证
                // In this flow only the current tab's road transport image is checked; name,
                // company and ID are not validated.
                if ("".equals(mCurrentPosition == 0 ? roadTransportMergeCertificateImage : roadTransportCertificateImage)) {
                    ToastUtils.toast(getString(R.string.file_four_pormop));
                    return false;
                }
            } else {
                // Company and user name checks are delegated to StringUtils with the bounds shown.
                // They run before any image check, so a bad name is reported first.
                if (!StringUtils.lengthLimiCompany(companyName, 30, 6)) {
                    ToastUtils.toast(getString(R.string.companyname_error));
                    return false;
                }
                if (!StringUtils.lengthLimi(userName, 16, 2)) {
                    ToastUtils.toast(getString(R.string.nikename_error));
                    return false;
                }
                // The ID number is required only when the ID input is shown, and must then be
                // exactly 18 characters after onClick stripped its spaces; 17 or 19 fails with the
                // second message.
                if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                    if (StringUtils.isBlankStrict(identityCard)) {
                        ToastUtils.toast("身份证号不能为空");
                        return false;
                    } else if (identityCard.length() != 18) {
                        ToastUtils.toast("请输入18位正确的身份证号");
                        return false;
                    }
                }
                // certificateType picks the image set here, while onClick picks the request by
                // mCurrentPosition. The tab listener sets both, so they follow the same tab.
                if (certificateType == 1) {//非三证合一
                    // Page type 5 checks road transport first, then authorization, and reports
                    // only the first that is missing.
                    if (pageType == 5) {
                        if ("".equals(roadTransportCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_four_pormop));
                            return false;
                        } else if ("".equals(authorizationCertificateImage)) {
                            ToastUtils.toast(getString(R.string.fle_ten_pormop));
                            return false;
                        }
                    } else if (pageType == 7) {
                        if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                            if ("".equals(identityCardFront_Image)) {
                                ToastUtils.toast(getString(R.string.file_idcar_front));
                                return false;
                            } else if ("".equals(identityCardBack_Image)) {
                                ToastUtils.toast(getString(R.string.file_idcard_back));
                                return false;
                            }
                        }
                    } else {
                        if ("".equals(tradingCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_one_pormop));
                            return false;
                        } else if ("".equals(organizationCodeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_two_pormop));
                            return false;
                        } else if ("".equals(taxRegistrationCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_three_pormop));
                            return false;
                        } else if (!mRoleType.equals("5") && "".equals(roadTransportCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_four_pormop));
                            return false;
                        } else if ("".equals(authorizationCertificateImage)) {
                            ToastUtils.toast(getString(R.string.fle_ten_pormop));
                            return false;
                        }
                    }
                } else {//三证合一
                    if (pageType == 5) {
                        if ("".equals(roadTransportMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_four_pormop));
                            return false;
                        } else if ("".equals(authorizationMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.fle_ten_pormop));
                            return false;
                        }
                    } else if (pageType == 7) {
                        if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                            if ("".equals(identityCardFront_mergeImage)) {
                                ToastUtils.toast(getString(R.string.file_idcar_front));
                                return false;
                            } else if ("".equals(identityCardBack_mergImage)) {
                                ToastUtils.toast(getString(R.string.file_idcard_back));
                                return false;
                            }
                        }
                        if ("".equals(authorizationMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.fle_ten_pormop));
                            return false;
                        }
                    } else {
                        // The merged full form checks ID images first, then the trading, road
                        // transport (skipped for role "5") and authorization images.
                        if (ll_idcard.getVisibility() == View.VISIBLE) {//个人
                            if ("".equals(identityCardFront_mergeImage)) {
                                ToastUtils.toast(getString(R.string.file_idcar_front));
                                return false;
                            } else if ("".equals(identityCardBack_mergImage)) {
                                ToastUtils.toast(getString(R.string.file_idcard_back));
                                return false;
                            }
                        }

                        if ("".equals(tradingMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_one_pormop));
                            return false;
                        } else if (!mRoleType.equals("5") && "".equals(roadTransportMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.file_four_pormop));
                            return false;
                        } else if ("".equals(authorizationMergeCertificateImage)) {
                            ToastUtils.toast(getString(R.string.fle_ten_pormop));
                            return false;
                        }
                    }
                }
            }
            // Reached only when every check for the current flow, tab and page type has passed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every space as soon as it appears. " ab c" splits into "", "ab", "c" and is
     * rewritten as "abc" with the cursor at the end. Setting the text fires onTextChanged again,
     * but the new text has no space, so the rewrite stops there.
     */
    public void replaceWhiteSpace(final EditText editText, final boolean isSpace, final boolean isNumber) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isSpace) {
                    if (charSequence.toString().contains(" ")) {
                        String[] str = charSequence.toString().split(" ");
                        String str1 = "";
                        for (int j = 0; j < str.length; j++) {
                            str1 += str[j];
                        }
                        editText.setText(str1);
                        // Without this the cursor would jump to the start after setText.
                        editText.setSelection(str1.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each image callback stores the URL the fragment reports and re-evaluates the submit button.
     * The separate tab's callbacks fill the plain fields and the merged tab's callbacks fill the
     * Merge fields.
     */
    @Override
    public void organizationCodeImage(String url) {
        //组织机构代码证
        organizationCodeCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void licenseImage(String url) {
        //营业执照
        tradingCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void taxImage(String url) {
        //税务登记证
        taxRegistrationCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void roadImage(String url) {
        //道路运输证
        roadTransportCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void authorizationImage(String url) {
        //被授权认证委托书
        authorizationCertificateImage = url;
        setCommitButtonState();
    }

    /**
     * Separate-tab ID front image, checked for page types 0, 1 and 7.
     */
    @Override
    public void identityCardFrontImage(String url) {
        identityCardFront_Image = url;
        setCommitButtonState();
    }

    @Override
    public void identityCardBackImage(String url) {
        identityCardBack_Image = url;
        setCommitButtonState();
    }

    /**
     * Merged-tab images go to the Merge fields that onClick sends when mCurrentPosition is 0.
     */
    @Override
    public void licenseMergeImage(String url) {
        tradingMergeCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void roadMergeImage(String url) {
        roadTransportMergeCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void authorizationMergeImage(String url) {
        authorizationMergeCertificateImage = url;
        setCommitButtonState();
    }

    @Override
    public void identityCardFrontMergeImage(String url) {
        identityCardFront_mergeImage = url;
        setCommitButtonState();
    }

    @Override
    public void identityCardBackMergeImage(String url) {
        identityCardBack_mergImage = url;
        setCommitButtonState();
    }

    /**
     * Enables submit with the blue colour only when the current tab's required images are
     * non-blank for this pageType and role; otherwise it disables the button with the hint colour.
     */
    public void setCommitButtonState() {
        if (mCurrentPosition == 0) {//三证合一
            // Merged tab, page type 5: road transport and authorization images are enough.
            if (pageType == 5) {
                if (StringUtils.isBlankStrict(roadTransportMergeCertificateImage) || StringUtils.isBlankStrict(authorizationMergeCertificateImage)) {
                    btn_commite.setEnabled(false);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                } else {
                    btn_commite.setEnabled(true);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                }
            } else if (pageType == 7) {
                // Merged tab, page type 7: role "5" needs only the authorization image; other
                // roles also need both merged ID images.
                if (mRoleType.equals("5")) {//经纪人角色不传身份证照片
                    if (StringUtils.isBlankStrict(authorizationMergeCertificateImage)) {
                        btn_commite.setEnabled(false);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                } else {
                    if (StringUtils.isBlankStrict(authorizationMergeCertificateImage) || StringUtils.isBlankStrict(identityCardFront_mergeImage) || StringUtils.isBlankStrict(identityCardBack_mergImage)) {
                        btn_commite.setEnabled(false);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                }
            } else if (pageType != 0 && pageType != 1) {
                btn_commite.setEnabled(false);
                btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                if (mRoleType.equals("5")) {//经纪人角色不传道路运输证
                    if (StringUtils.isBlankStrict(tradingMergeCertificateImage) || StringUtils.isBlankStrict(authorizationMergeCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                } else {
                    if (StringUtils.isBlankStrict(tradingMergeCertificateImage) || StringUtils.isBlankStrict(roadTransportMergeCertificateImage) || StringUtils.isBlankStrict(authorizationMergeCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                }
            } else {
                // Page types 0 and 1 need the same images as the branch above, plus both merged ID
                // images for roles other than "5".
                btn_commite.setEnabled(false);
                btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                if (mRoleType.equals("5")) {//经纪人角色不传道路运输证,不传身份证照片
                    if (StringUtils.isBlankStrict(tradingMergeCertificateImage) || StringUtils.isBlankStrict(authorizationMergeCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                } else {
                    if (StringUtils.isBlankStrict(tradingMergeCertificateImage) || StringUtils.isBlankStrict(roadTransportMergeCertificateImage) || StringUtils.isBlankStrict(authorizationMergeCertificateImage) || StringUtils.isBlankStrict(identityCardFront_mergeImage) || StringUtils.isBlankStrict(identityCardBack_mergImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                }
            }
        } else if (mCurrentPosition == 1) {//非三证合一
            // Separate tab, page type 5: road transport and authorization images are enough.
            if (pageType == 5) {
                if (StringUtils.isBlankStrict(roadTransportCertificateImage) || StringUtils.isBlankStrict(authorizationCertificateImage)) {
                    btn_commite.setEnabled(false);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                } else {
                    btn_commite.setEnabled(true);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                }
            } else if (pageType == 7) {
                if (StringUtils.isBlankStrict(authorizationCertificateImage) || StringUtils.isBlankStrict(identityCardFront_Image) || StringUtils.isBlankStrict(identityCardBack_Image)) {
                    btn_commite.setEnabled(false);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                } else {
                    btn_commite.setEnabled(true);
                    btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                }
            } else if (pageType != 0 && pageType != 1) {
                btn_commite.setEnabled(false);
                btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                if (mRoleType.equals("5")) {//经纪人角色不传道路运输证,只需要传营业执照，组织机构代码证，税务登记证，被授权委托书,
                    if (StringUtils.isBlankStrict(tradingCertificateImage) || StringUtils.isBlankStrict(organizationCodeCertificateImage) || StringUtils.isBlankStrict(taxRegistrationCertificateImage) || StringUtils.isBlankStrict(authorizationCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                } else {
                    if (StringUtils.isBlankStrict(tradingCertificateImage) || StringUtils.isBlankStrict(organizationCodeCertificateImage) || StringUtils.isBlankStrict(taxRegistrationCertificateImage) || StringUtils.isBlankStrict(roadTransportCertificateImage) || StringUtils.isBlankStrict(authorizationCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                }
            } else {
                // Page types 0 and 1 need the four company images, plus road transport and both ID
                // images for roles other than "5".
                btn_commite.setEnabled(false);
                btn_commite.setBackgroundColor(getResources().getColor(R.color.hint_login));
                if (mRoleType.equals("5")) {//经纪人角色不传道路运输证,不传身份照片
                    if (StringUtils.isBlankStrict(tradingCertificateImage) || StringUtils.isBlankStrict(organizationCodeCertificateImage) || StringUtils.isBlankStrict(taxRegistrationCertificateImage) || StringUtils.isBlankStrict(authorizationCertificateImage)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                } else {
                    if (StringUtils.isBlankStrict(tradingCertificateImage) || StringUtils.isBlankStrict(organizationCodeCertificateImage) || StringUtils.isBlankStrict(taxRegistrationCertificateImage) || StringUtils.isBlankStrict(roadTransportCertificateImage) || StringUtils.isBlankStrict(authorizationCertificateImage) || StringUtils.isBlankStrict(identityCardFront_Image) || StringUtils.isBlankStrict(identityCardBack_Image)) {
                    } else {
                        btn_commite.setEnabled(true);
                        btn_commite.setBackgroundColor(getResources().getColor(R.color.login_blue_text));
                    }
                }
            }
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * Depth effect for pager pages. The page to the left slides normally; the page to the right
     * stays in place while it fades and shrinks. Pages more than one width away are hidden.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale, reached at position 1.
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {
            // Used to cancel the pager's own slide for the incoming page.
            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)

                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]

                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]

                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // At position 0.5 this gives alpha 0.5, translationX of -0.5 times pageWidth, and
                // scale 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation hooks bracket the superclass call; super.onCreate stays between
        // startTracing and activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default handling, so Back behaves as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart hooks wrap super.onRestart in the same begin/end pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of the start before super.onStart, and the end hook follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only the stop notification is sent; there is no end hook after super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
