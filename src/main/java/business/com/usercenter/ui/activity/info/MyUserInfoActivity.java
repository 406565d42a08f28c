/*
 * Shows the user's profile as a two-page pager, with driver details on page 0 and vehicle details
 * on page 1, under a tab bar whose cursor image slides beneath the selected tab. The pager adapter
 * builds each page's fragment on demand and records its tag in mTags, which is saved and restored
 * with mCurrentPosition so a recreated screen reuses the same fragments and page. Selecting a tab,
 * by click or swipe, updates mCurrentPosition, animates the cursor, recolours the titles and posts
 * state events on the event bus. Fragments ask for photos through OnPhotoClickListener, and picked
 * paths come back to them as an EventPhotoChioce event.
 */
package business.com.usercenter.ui.activity.info;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import business.com.usercenter.R;
import business.com.usercenter.interfaces.OnPhotoClickListener;
import business.com.usercenter.ui.fragment.CarInfoFragment;
import business.com.usercenter.ui.fragment.DriverInfoFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.event.EventFinishState;
import com.zg.basebiz.event.EventPhotoChioce;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashMap;
import java.util.List;

/**
 * 我的账户
 */
@Route(path = "/myAccount/MyUserInfoActivity")
@NBSInstrumented
public class MyUserInfoActivity extends BaseActivity implements View.OnClickListener, OnPhotoClickListener {

    private final static String TAG = "TAG";
    /**
     * Bundle keys for the saved map of fragment tags and the selected page index.
     */
    public static final String FRAGMENT_TAG = "tag";
    public static final String FRAGMENT_POS = "position";

    public NBSTraceUnit _nbs_trace;
    private LinearLayout rl_tab_a, rl_tab_b;
    private TextView tv_tab_title_a, tv_tab_title_b;
    private ImageView iv_cursor;
    private LinearLayout ll_tab;
    private ViewPager viewPager;
    /**
     * Current x position of the cursor in pixels, used as the start of the next slide animation.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Width of one tab, which is half the tab bar; stays 0 until the bar has been measured in a
     * pre-draw pass.
     */
    private int bmpW;
    /**
     * Tab titles; the array length also sets the pager's page count.
     */
    private String[] scrrenArray = {"个人信息", "车辆信息"};

    /**
     * Argument key given to each page fragment: 1 for the driver page, 2 for the car page.
     */
    public static final String TRANSACTION_DETAIL_ARG = "TRANSACTION_DETAIL_ARG";
    /**
     * Counts pre-draw passes after bmpW is known, so the restored-cursor move runs only once.
     */
    private int count = 0;
    /**
     * Maps page position to the fragment tag the pager assigned.
     */
    private HashMap<Integer, String> mTags;
    private int mCurrentPosition = 0;
    /**
     * Set only when the adapter builds a new fragment; onPageSelected checks them for null.
     */
    private CarInfoFragment carInfoFragment; //车辆信息
    private DriverInfoFragment driverInfoFragment; //个人信息

    public MyUserInfoActivity() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBusUtils.register(this);
        mTitleBar.setTitle("我的资料");
        rl_tab_a = (LinearLayout) findViewById(R.id.rl_tab_a);
        rl_tab_b = (LinearLayout) findViewById(R.id.rl_tab_b);
        tv_tab_title_a = (TextView) findViewById(R.id.tv_tab_title_a);
        tv_tab_title_b = (TextView) findViewById(R.id.tv_tab_title_b);
        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        viewPager = (ViewPager) findViewById(R.id.car_viewpager);
        // Needs ll_tab to be found first, because it attaches its measuring listener to that view.
        initSliderCursor();
        // A limit of 2 keeps both pages alive, so neither fragment is torn down on swipe.
        viewPager.setOffscreenPageLimit(2);
        rl_tab_a.setOnClickListener(this);
        rl_tab_b.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 接受事件
     */
    public void onEventMainThread(EventFinishState state) {
        // Only state 1 closes the screen; any other value is ignored.
        if (state.getState() == 1) {
            finish();
        }
    }

    @Override
    protected void initData(android.os.Bundle savedInstanceState) {
        // initData relies on viewPager having been found in initViews.
        if (savedInstanceState != null) {
            // The map read here is the one stored in onSaveInstanceState under the same key.
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }
        initViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;

                // Looks up the fragment recorded for this position, so a fragment the manager
                // restored is reused rather than built twice.
                String tag = mTags.get(position);
                fragment = getSupportFragmentManager().findFragmentByTag(tag);

                if (fragment == null) {
                    Bundle arg = new Bundle();
                    // getCount returns 2, so only positions 0 and 1 reach here.
                    if (position == 0) {
                        fragment = new DriverInfoFragment();
                        // The field and the photo listener are set only here, for a newly built
                        // fragment.
                        driverInfoFragment = (DriverInfoFragment) fragment;
                        driverInfoFragment.setOnPhotoClickListener(MyUserInfoActivity.this);
                        arg.putInt(TRANSACTION_DETAIL_ARG, 1);
                    } else if (position == 1) {
                        fragment = new CarInfoFragment();
                        carInfoFragment = (CarInfoFragment) fragment;
                        carInfoFragment.setOnPhotoClickListener(MyUserInfoActivity.this);
                        arg.putInt(TRANSACTION_DETAIL_ARG, 2);
                    }
                    fragment.setArguments(arg);
                }
                return fragment;
            }


            @Override
            public int getCount() {
                return scrrenArray.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return scrrenArray[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem either returns an existing fragment or adds the one from
                // getItem; its tag is recorded so getItem and a later restore can find it.
                Fragment fragment = (Fragment) super.instantiateItem(container,
                        position);
                if (mTags != null) {
                    mTags.put(position, fragment.getTag());
                }
                return fragment;
            }
        });
        // The current item is set before the page listener is attached, so the initial selection
        // does not run onPageSelected.
        changeTabTitleTheme(mCurrentPosition);
        viewPager.setCurrentItem(mCurrentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mCurrentPosition = position;
                // On moving to page 0 an EventCarState(4) with an empty keyword is posted; on
                // moving to page 1 an EventDriverState(4) is posted instead.
                if (mCurrentPosition == 0) {
                    if (driverInfoFragment != null) {
                        EventCarState eventCarState = new EventCarState(4);
                        eventCarState.setKeyWord("");
                        EventBusUtils.post(eventCarState);
                    }
                } else if (mCurrentPosition == 1) {
                    if (carInfoFragment != null) {
                        EventDriverState eventDriverState = new EventDriverState(4);
                        eventDriverState.setKeyWord("");
                        EventBusUtils.post(eventDriverState);
                    }
                }
                // Skipped while the tab bar is unmeasured (bmpW 0), which also skips the title
                // recolour.
                if (bmpW > 0) {
                    // With bmpW 300, going from page 0 to 1 slides from 0 to 300 and offset
                    // becomes 300; going back slides from 300 to 0.
                    Animation animation = new TranslateAnimation(offset, bmpW * position, 0, 0);
                    offset = bmpW * position;
                    animation.setFillAfter(true);// True:图片停在动画结束位置
                    animation.setDuration(200);
                    iv_cursor.startAnimation(animation);
                    //切换标题title的颜色
                    changeTabTitleTheme(position);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes 0 and 1 are the event codes passed to addImage as forResult codes.
            if (requestCode == 1 || requestCode == 0) {
                List<String> list = Matisse.obtainPathResult(data);
                if (list != null) {
                    // The request code travels with the paths so receivers can tell which picker
                    // returned them.
                    EventPhotoChioce eventPhotoChioce = new EventPhotoChioce(list, requestCode);
                    EventBusUtils.post(eventPhotoChioce);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is written before super so both values are in the bundle that gets saved.
        outState.putSerializable(FRAGMENT_TAG, mTags);
        outState.putInt(FRAGMENT_POS, mCurrentPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Measures the tab bar on the first draw and, when the screen was restored on page 1, moves
     * the cursor under the second tab.
     */
    private void initSliderCursor() {
        iv_cursor = findViewById(R.id.iv_cursor);
        ll_tab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (bmpW == 0) {
                    // On the first pass the width is taken, for example 720 pixels gives a bmpW of
                    // 360.
                    bmpW = ll_tab.getMeasuredWidth() / 2;
                } else {
                    count++;
                    // Only the second pass acts, and only for a restored page 1: the cursor slides
                    // from 0 to 360 in 50 ms; later passes do nothing because count keeps rising.
                    if (count == 1) {
                        if (mCurrentPosition == 1) {
                            if (bmpW > 0) {
                                Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
                                offset = bmpW * mCurrentPosition;
                                animation.setFillAfter(true);// True:图片停在动画结束位置
                                animation.setDuration(50);
                                iv_cursor.startAnimation(animation);
                                changeTabTitleTheme(mCurrentPosition);
                            }
                        }
                    }
                }
                // Returning true lets every draw go ahead; the listener stays attached.
                return true;
            }
        });
    }

    /**
     * Positions other than 0 and 1 change nothing.
     */
    private void changeTabTitleTheme(int position) {
        switch (position) {
            case 0:
                tv_tab_title_a.setTextColor(getResources().getColor(R.color.bc42));
                tv_tab_title_b.setTextColor(0xFF333333);
                // Page 0 posts EventCarState(3) and page 1 posts EventDriverState(3), each naming
                // the other page's state class.
                EventBusUtils.post(new EventCarState(3));
                break;
            case 1:
                tv_tab_title_a.setTextColor(0xFF333333);
                tv_tab_title_b.setTextColor(getResources().getColor(R.color.bc42));
                EventBusUtils.post(new EventDriverState(3));
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int clickId = v.getId();
        if (clickId == R.id.rl_tab_a) {
            // Setting the pager item fires onPageSelected when the page changes, which runs the
            // cursor animation and recolouring.
            mCurrentPosition = 0;
            viewPager.setCurrentItem(mCurrentPosition);
        } else if (clickId == R.id.rl_tab_b) {
            mCurrentPosition = 1;
            viewPager.setCurrentItem(mCurrentPosition);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onPhotoChoiceClick(int eventCode, int maxCount) {
        addImage(eventCode, maxCount);
    }

    public void addImage(int eventCode, int maxCount) {
        // A limit below 1 means no more photos are allowed, so the picker is not opened.
        if (maxCount < 1) {
            return;
        }
        // Opens the image picker for up to maxCount images; spanCount is set twice and the later
        // value of 4 is the one in effect, and eventCode comes back as the request code in
        // onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName()))
                .maxSelectable(maxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(business.com.loginandregister.R.style.Matisse_Zhihu)
                .forResult(eventCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including initViews and
        // initData, is timed.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press for tracing and leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override below brackets the super call with begin and end tracing calls,
        // keeping behaviour otherwise unchanged.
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
        // Reports the stop to the tracing state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
