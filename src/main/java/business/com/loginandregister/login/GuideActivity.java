/*
 * Runs a swipeable guide of four full-screen pages with a circle indicator underneath, and keeps
 * its state across recreation. initViews must run before initData, because the page count comes
 * from the image array that initViews fills. The adapter builds one GuideFragment per page and
 * gives it its position and the caller's "act_type" extra. instantiateItem records each page's
 * fragment tag, and the saved state keeps those tags so getItem can reuse restored fragments. An
 * event-bus message can move the pager to any page.
 */
package business.com.loginandregister.login;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import business.com.loginandregister.R;
import business.com.loginandregister.event.EventGuide;
import business.com.loginandregister.fragment.guide.GuideFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.view.CircleIndicator;

import java.util.HashMap;

@Route(path = "/login/GuideActivity")
@NBSInstrumented
public class GuideActivity extends BaseActivity {
    /**
     * Maps a page position to the tag the fragment manager gave that page. It is filled in
     * instantiateItem and saved with the instance state.
     */
    private HashMap<Integer, String> mTags;
    /**
     * Page to show when the pager is set up. It is restored from saved state in initData; nothing
     * shown here updates it when the user swipes.
     */
    private int mCurrentPosition = 0;
    public static final String FRAGMENT_POS = "position";
    public static final String FRAGMENT_TAG = "tag";
    public static final String TABPOSITION = "TABPOSITION";
    public static final String ACTIVITY_TO = "act_type";
    public NBSTraceUnit _nbs_trace;
    private CircleIndicator TabLayout;
    private ViewPager viewPager;
    private String activityTo = "";
    /**
     * Static, and only its length is read here, as the adapter's page count. It is null until
     * initViews assigns it.
     */
    private static int[] pics;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in initData, so a recreated activity reopens on the same page
        // and can find its existing fragments.
        outState.putInt(FRAGMENT_POS, mCurrentPosition);
        outState.putSerializable(FRAGMENT_TAG, mTags);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_guide);
        EventBusUtils.register(this);
        mTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        TabLayout = (CircleIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        // Null when the caller passed no extra. It is handed unchanged to every page fragment.
        activityTo = getIntent().getStringExtra(ACTIVITY_TO);
        // Four images, so getCount returns 4 and the pager has pages 0 to 3.
        pics = new int[]{R.mipmap.guide_01, R.mipmap.guide_02, R.mipmap.guide_04, R.mipmap.guide_05};

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public DisplayMetrics getScreenInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved map is cast back without a type check. It holds only what instantiateItem
            // put in it.
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment ft = null;
                // Looking up the recorded tag lets a fragment the manager already restored be
                // returned, instead of a duplicate being created for the same page.
                String tag = mTags.get(position);
                ft = getSupportFragmentManager().findFragmentByTag(tag);
                if (ft == null) {
                    ft = new GuideFragment();
                    Bundle data = new Bundle();
                    // The fragment reads its page index and the "act_type" value from these
                    // arguments.
                    data.putInt(TABPOSITION, position);
                    data.putString(ACTIVITY_TO, activityTo);
                    ft.setArguments(data);
                }
                return ft;

            }

            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Every page gets the same "." title.
                return ".";
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass either reattaches the fragment the manager already holds for this
                // page or adds the one from getItem. Its tag is stored after that call, so a later
                // getItem for the same position can find it.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                //记录每个position位置对应的fragment tag标识
                if (fragment.getTag() != null) {
                    mTags.put(position, fragment.getTag());
                }
                return fragment;
            }
        });
        TabLayout.setViewPager(viewPager);
        // Must come after setAdapter, or there would be no pages to select.
        viewPager.setCurrentItem(mCurrentPosition);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Event-bus callback on the main thread. It jumps the pager to the position carried by the
     * event, for example 3 for the last page.
     */
    public void onEventMainThread(EventGuide eventBus) {
        viewPager.setCurrentItem(eventBus.getmPostion());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

@Override
public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
}

@Override
public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
}

@Override
public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
}

@Override
public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
}
}
