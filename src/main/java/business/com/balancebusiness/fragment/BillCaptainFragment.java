/*
 * Shows a two-page ViewPager of bill lists, with unpaid bills on page 0 and paid bills on page 1,
 * plus two tab headers and a sliding cursor image under them. initViews finds the views and starts
 * measuring the cursor width. initData then restores or creates the saved page and tag map and
 * builds the pager, so it needs the views from initViews first. Page changes, tab clicks and
 * onResume share mCurrentPosition and offset: the cursor moves by half the tab bar width per page,
 * the tab colors swap, and an EventBillType of 1 or 2 is posted for the selected page. The tag map
 * and position are saved with the instance state so a recreated fragment returns to the same page.
 */
package business.com.balancebusiness.fragment;

import android.os.Bundle;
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

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.event.EventBillType;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseFragment;

import java.util.HashMap;

/**
 * 司机对账
 */

@NBSInstrumented
public class BillCaptainFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout tv_tab_a, tv_tab_b;
    private TextView v_tab_a, v_tab_b;

    private ImageView iv_cursor;
    /**
     * Width of one tab slot, which is half of ll_tab's measured width. It stays 0 until a pre-draw
     * pass measures a nonzero width, and several branches treat 0 as not yet measured.
     */
    private int bmpW;
    /**
     * Current X translation of the cursor in pixels, used as the start of the next animation so
     * the cursor slides from where it stopped; after each move it equals bmpW times the page.
     */
    private int offset = 0;

    private int mCurrentPosition = 0;

    private String[] scrrenArray = {"待支付", "已支付"};
    private BillUnPayTabFragment unPayTabFragment;
    private BillPaidTabFragment paidTabFragment;
    private LinearLayout ll_tab;
    /**
     * Counts pre-draw passes after bmpW is known, so the saved page is applied to the cursor only
     * on the first of them.
     */
    private int count = 0;

    public static final String FRAGMENT_TAG = "tag";
    public static final String FRAGMENT_POS = "position";
    public static final String TRANSACTION_DETAIL_ARG = "TRANSACTION_DETAIL_ARG";

    /**
     * Maps page position to fragment tag. instantiateItem fills it, and it is saved with the state
     * so getItem can find the existing child fragment after recreation.
     */
    private HashMap<Integer, String> mTags;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_captain;
    }

    @Override
    protected void initViews() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        }
        viewPager = (ViewPager) findViewById(R.id.bill_viewpager);
        tv_tab_a = (LinearLayout) findViewById(R.id.ll_tab_a);
        tv_tab_b = (LinearLayout) findViewById(R.id.ll_tab_b);

        v_tab_a = (TextView) findViewById(R.id.tv_tab_title_a);
        v_tab_b = (TextView) findViewById(R.id.tv_tab_title_b);

        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        initSliderCursor();

        // With two pages this keeps both alive, so switching tabs does not destroy the other list.
        viewPager.setOffscreenPageLimit(2);
        tv_tab_a.setOnClickListener(this);
        tv_tab_b.setOnClickListener(this);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }

        initBillViewPager();
    }

    private void initBillViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Looks up a fragment the child fragment manager already holds under the tag
                // recorded for this position; a new one is built only when none is found.
                String tag = mTags.get(position);
                Fragment mFragment = getChildFragmentManager().findFragmentByTag(tag);
                if (mFragment == null) {
                    Bundle bundle = new Bundle();
                    // Page 0 gets argument 1 and page 1 gets argument 2, matching the
                    // EventBillType values posted for those pages; the typed fragment fields are
                    // assigned only here, when a fresh fragment is built.
                    if (position == 0) {
                        mFragment = new BillUnPayTabFragment();
                        unPayTabFragment = (BillUnPayTabFragment) mFragment;
                        bundle.putInt(TRANSACTION_DETAIL_ARG, 1);
                    } else if (position == 1) {
                        mFragment = new BillPaidTabFragment();
                        paidTabFragment = (BillPaidTabFragment) mFragment;
                        bundle.putInt(TRANSACTION_DETAIL_ARG, 2);
                    }
                    mFragment.setArguments(bundle);
                }
                return mFragment;
            }

            @Override
            public int getCount() {
                // The page count comes from the title array, so its two titles give two pages.
                return scrrenArray.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return scrrenArray[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass returns an existing or newly built fragment, and its tag is
                // recorded so getItem can reuse it through mTags.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (mTags != null) {
                    mTags.put(position, fragment.getTag());
                }
                return fragment;
            }

        });


        // Colors the tabs and posts the event for the restored page before the pager shows it.
        changeTabTitleTheme(mCurrentPosition);

        viewPager.setCurrentItem(mCurrentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                mCurrentPosition = position;
                if (mCurrentPosition == 0) {
                    if (unPayTabFragment != null && bmpW <= 0) {
                        // Posts only once getItem has created that tab's fragment, and only when
                        // changeTabTitleTheme below is skipped, since it posts the event too.
                        EventBusUtils.post(new EventBillType(1));
                    }
                } else if (mCurrentPosition == 1) {
                    if (paidTabFragment != null && bmpW <= 0) {
                        EventBusUtils.post(new EventBillType(2));
                    }
                }


                // Once bmpW is measured, the cursor slides from offset to the new slot; e.g. bmpW
                // 360 and page 1 moves it from 0 to 360, and returning to page 0 moves it from 360
                // to 0. setFillAfter keeps the cursor at the end point.
                if (bmpW > 0) {
                    Animation animation = new TranslateAnimation(offset, bmpW * position, 0, 0);
                    offset = bmpW * position;
                    animation.setFillAfter(true);
                    animation.setDuration(200);
                    iv_cursor.startAnimation(animation);

                    changeTabTitleTheme(position);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the tag map and page that initData reads back.
        outState.putSerializable(FRAGMENT_TAG, mTags);
        outState.putInt(FRAGMENT_POS, mCurrentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Only changes the pager's item; the page listener moves the cursor and recolors the tabs.
        if (id == R.id.ll_tab_a) {
            mCurrentPosition = 0;
            viewPager.setCurrentItem(mCurrentPosition);
        } else if (id == R.id.ll_tab_b) {
            mCurrentPosition = 1;
            viewPager.setCurrentItem(mCurrentPosition);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the page 1 cursor position on resume; if bmpW is still 0 this animates from 0
        // to 0 and leaves offset at 0.
        if (mCurrentPosition == 1) {
            Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
            offset = bmpW * mCurrentPosition;
            animation.setFillAfter(true);
            animation.setDuration(100);
            iv_cursor.startAnimation(animation);
        }

    }

    /**
     * 初始化头标
     */
    private void initSliderCursor() {
        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);

        // The listener is never removed and always returns true so drawing proceeds. The first
        // pass with a nonzero width sets bmpW, while a zero width leaves it at 0 so a later pass
        // tries again.
        ll_tab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (bmpW == 0) {
                    // E.g. a tab bar measured at 720 pixels gives a slot width of 360.
                    bmpW = ll_tab.getMeasuredWidth() / 2;
                } else {
                    count++;
                    // 仅在首次测量后，把下标移到已保存的位置
                    if (count == 1) {
                        if (mCurrentPosition == 1) {// 首页不需要滑动
                            if (bmpW > 0) {
                                Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
                                offset = bmpW * mCurrentPosition;
                                animation.setFillAfter(true);
                                animation.setDuration(50);
                                iv_cursor.startAnimation(animation);

                                changeTabTitleTheme(mCurrentPosition);
                            }

                        }
                    }

                }
                return true;
            }
        });
    }

    /**
     * Highlights the selected tab with color bc42, sets the other tab to opaque 0xFF333333, and
     * posts EventBillType 1 or 2; any other position changes nothing.
     */
    private void changeTabTitleTheme(int position) {
        switch (position) {
            case 0:
                v_tab_a.setTextColor(getResources().getColor(R.color.bc42));
                v_tab_b.setTextColor(0xFF333333);
                EventBusUtils.post(new EventBillType(1));
                break;
            case 1:
                v_tab_a.setTextColor(0xFF333333);
                v_tab_b.setTextColor(getResources().getColor(R.color.bc42));
                EventBusUtils.post(new EventBillType(2));
                break;
        }
    }


}
