/*
 * Hosts a two-page ViewPager that switches between a vehicle list page and a driver list page,
 * with a shared search box, a sliding cursor under two custom tab headers, and an add button whose
 * label and action follow the selected page. The current page index drives most behavior: search
 * input, tab clicks and the add button all branch on it, and keyword searches are posted as code 4
 * events to whichever page is active. The child pages report totals back through callbacks that
 * rewrite the tab titles with counts. The page index and the page-to-tag map survive recreation
 * through the saved state, and a broadcast receiver lives from initViews until onDestroy.
 */
package com.tallavia.business.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.R;
import com.tallavia.business.dialog.AddOrUpdateCarDialogFragment;
import com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment;
import com.tallavia.business.ui.CarAddFristActivity;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseFragment;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.view.smarttablayout.SmartTabLayout;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;

@Route(path = "/car/CarFragment")
public class CarFragment extends BaseFragment implements View.OnClickListener, CarTabFragment.CarInfoCallBack,
        DriverTabFragment.DriverInfoCallback, AddOrUpdateCarDialogFragment.OnClickConfirmListener, AddOrUpdateDriverDialogFragment.OnClickConfirmListener {

    /**
     * Cursor current position
     */
    private int mCurrentPosition = 0;

    /**
     * Page titles; its length sets the adapter's page count, so index 0 is the vehicle page and
     * index 1 the driver page, matching mCurrentPosition.
     */
    private String[] scrrenArray = {"车辆", "司机"};

    /**
     * Set whenever the adapter creates or reattaches page 0, so it stays null until that page
     * exists; onPageSelected relies on that null check.
     */
    private CarTabFragment carTabFragment;

    private DriverTabFragment driverTabFragment;

    private LinearLayout ll_no_driver;

    private LinearLayout rl_grab_forbin;

    private TextView tv_operate;

    private int offset = 0;// 动画图片偏移量

    private SmartTabLayout smartTabLayout;
    private ViewPager viewPager;
    private LinearLayout ll_delete;
    private EditText edt_search;

    private LinearLayout rl_tab_a;
    private LinearLayout rl_tab_b;
    private TextView tv_tab_title_a;
    private TextView tv_tab_title_b;

    private ImageView iv_cursor;// 动画图片
    private LinearLayout ll_tab;

    /**
     * Counts onPreDraw passes after bmpW is known, so the cursor-restore step in initSliderCursor
     * runs on the first such pass only.
     */
    private int count = 0;

    private RelativeLayout rl_search_right;

    private LinearLayout ll_operate;

    private TextView tv_right;

    /**
     * Running vehicle total shown in the first tab title; vehiclesNumbers sets it and
     * vehiclesDeleteNumbers lowers it by deleted counts.
     */
    private int totalCarNumber;

    private int totalDriverNumber;

    private MessageReceiver mMessageReceiver;
    private AddOrUpdateCarDialogFragment addOrUpdateCarDialogFragment = null;// 添加车辆或编辑车辆对话框
    private AddOrUpdateDriverDialogFragment addOrUpdateDriverDialogFragment = null;// 添加司机或编辑司机对话框

    /**
     * Intent action the MessageReceiver listens for; senders must use this exact string for the
     * broadcast to reach this fragment.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.elririx.pangpanggou.toCarFragment.intent.MESSAGE_RECEIVED";

    public static final String TRANSACTION_DETAIL_ARG = "TRANSACTION_DETAIL_ARG";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_car;
    }

    public static final String FRAGMENT_TAG = "tag";
    public static final String FRAGMENT_POS = "position";
    /**
     * Maps page index to the child fragment's tag; it is saved in onSaveInstanceState so getItem
     * can find pages that already exist after recreation instead of building new ones.
     */
    private HashMap<Integer, String> mTags;

    @Override
    protected void initViews() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
        rl_driver = findViewById(R.id.rl_driver);
        ll_no_driver = (LinearLayout) findViewById(R.id.ll_no_driver);
        rl_grab_forbin = (LinearLayout) findViewById(R.id.rl_grab_forbin);
        tv_right = (TextView) findViewById(R.id.tv_right);
        ll_operate = (LinearLayout) findViewById(R.id.ll_operate);
        ll_operate.setOnClickListener(this);
        tv_operate = (TextView) findViewById(R.id.tv_operate);
        smartTabLayout = findViewById(R.id.car_tab);
        viewPager = findViewById(R.id.car_viewpager);
        ll_delete = findViewById(R.id.ll_delete);
        edt_search = findViewById(R.id.edt_search);
        rl_tab_a = findViewById(R.id.rl_tab_a);
        rl_tab_b = findViewById(R.id.rl_tab_b);
        tv_tab_title_a = findViewById(R.id.tv_tab_title_a);
        tv_tab_title_b = findViewById(R.id.tv_tab_title_b);
        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        rl_search_right = (RelativeLayout) findViewById(R.id.rl_search_right);
        mRl_reminder = findViewById(R.id.rl_reminder);
        mTv_reminder = findViewById(R.id.tv_reminder);
        // Opens the unsigned-driver list through the router, with an empty extra argument.
        mTv_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到未签合同列表
                new ElririxRoute<>(null).startActivity(getActivity(), "/car/NotSignedAuthedDriverListActivity", "");
            }
        });
        // Must come after ll_tab is bound, because the pre-draw listener reads its measured width.
        initSliderCursor();
        // Keeps both pages alive while off screen, so switching tabs does not destroy a page or
        // its loaded list.
        viewPager.setOffscreenPageLimit(2);
        ll_delete.setOnClickListener(this);
        rl_tab_a.setOnClickListener(this);
        rl_tab_b.setOnClickListener(this);
        rl_search_right.setOnClickListener(this);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box holds text; ll_delete empties it in
                // onClick.
                if (s.toString().length() > 0) {
                    ll_delete.setVisibility(View.VISIBLE);
                } else {
                    ll_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN so one Enter press, which sends both down and up, posts
                // one search; the trimmed keyword goes to the car page at position 0 and to the
                // driver page otherwise.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(v);
                    if (mCurrentPosition == 0) {
                        EventCarState eventCarState = new EventCarState(4);
                        eventCarState.setKeyWord(edt_search.getText().toString().trim());
                        EventBusUtils.post(eventCarState);
                    } else {
                        EventDriverState eventDriverState = new EventDriverState(4);
                        eventDriverState.setKeyWord(edt_search.getText().toString().trim());
                        EventBusUtils.post(eventDriverState);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
        // 注册广播接收者
        registerMessageReceiver();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so initData can restore the tag map and selected page when the
        // fragment is recreated.
        outState.putSerializable(FRAGMENT_TAG, mTags);
        outState.putInt(FRAGMENT_POS, mCurrentPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * 显示底部按钮
     *
     * @param isShow
     * @param dsProtocolRemindMsg
     */
    public void showottomView(Boolean isShow, String dsProtocolRemindMsg) {
        // mRl_reminder is null-checked here, but mTv_reminder is used directly, so this must not
        // run before initViews has bound the views.
        if (isShow) {
            if (mRl_reminder != null) {
                mRl_reminder.setVisibility(View.VISIBLE);
            }
            mTv_reminder.setVisibility(View.VISIBLE);
            mTv_reminder.setText(dsProtocolRemindMsg);
        } else {
            if (mRl_reminder != null) {
                mRl_reminder.setVisibility(View.GONE);
            }
            mTv_reminder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies fixed visibilities each time the fragment resumes.
        getRoleType();
        // Moves the cursor to the driver tab when that page is selected on resume. For example,
        // with bmpW 360 and offset 0 it slides from 0 to 360 px, and offset becomes 360 so the
        // next animation starts there. If bmpW is still 0, the target is 0 and the cursor stays
        // put.
        if (mCurrentPosition == 1) {
            Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
            offset = bmpW * mCurrentPosition;
            /**
             * 执行图片切换动画
             */
            animation.setFillAfter(true);
            // setFillAfter keeps the cursor at the end position after the animation, since a
            // TranslateAnimation does not move the view's real layout.
            animation.setDuration(100);
            iv_cursor.startAnimation(animation);
        }
    }

    /**
     * 滑动游标
     */
    private int bmpW;// 动画图片宽度

    private void initSliderCursor() {
        // Binds the cursor again; initViews already bound it, so both point to the same view.
        iv_cursor = (ImageView) findViewById(R.id.iv_cursor);
        ll_tab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The first pass with a nonzero width stores half the tab row width as one tab's
                // slot. For example, a 720 px row gives bmpW 360, so tab 1 sits at 360 px. While
                // the measured width is 0, bmpW stays 0 and the next pass tries again.
                if (bmpW == 0) {
                    bmpW = ll_tab.getMeasuredWidth() / 2;
                } else {
                    count++;
                    // Only the first pass after measuring restores the cursor for a page restored
                    // at index 1; later passes skip it so the cursor is not animated on every
                    // frame.
                    if (count != 1) {
                        return true;
                    }
                    if (mCurrentPosition == 1) {
                        if (bmpW > 0) {
                            Animation animation = new TranslateAnimation(offset, bmpW * mCurrentPosition, 0, 0);
                            offset = bmpW * mCurrentPosition;
                            /**
                             * 执行图片切换动画
                             */
                            animation.setFillAfter(true);
                            animation.setDuration(50);
                            iv_cursor.startAnimation(animation);
                            changeTabTitleTheme(mCurrentPosition);
                        }
                    }
                }
                // Returning true lets every frame draw; false would cancel the pending draw.
                return true;
            }
        });
    }

    /**
     * 改变tab标题主题
     */
    private void changeTabTitleTheme(int currentPosition) {
        // Recolors the tabs, posts a code 3 event to the newly active page, and shows the reminder
        // row only on the driver tab. mRl_reminder is used without a null check, so this needs
        // initViews to have run. Any index other than 0 or 1 changes nothing.
        switch (currentPosition) {
            case 0:
                tv_tab_title_a.setTextColor(getResources().getColor(R.color.bc42));
                tv_tab_title_b.setTextColor(0xff333333);
                // 发送接收消息
                EventBusUtils.post(new EventCarState(3));
                mRl_reminder.setVisibility(View.GONE);
                break;
            case 1:
                tv_tab_title_a.setTextColor(0xff333333);
                tv_tab_title_b.setTextColor(getResources().getColor(R.color.bc42));
                // 发送接收消息
                EventBusUtils.post(new EventDriverState(3));
                mRl_reminder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 添加车辆
     */
    private void addCar() {
        Intent carInfoActivity = new Intent(getActivity(), CarAddFristActivity.class);
        Bundle bundle = new Bundle();
        // The activity reads type 0 from the "bundle" extra.
        bundle.putInt("type", 0);// 添加车辆
        carInfoActivity.putExtra("bundle", bundle);
        startActivity(carInfoActivity);
    }

    /**
     * 添加司机
     */
    private void addDriver() {
        SimpleRoute.start(getContext(), "/car/AddDriverActivity");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tag map and the page index saved in onSaveInstanceState; on a fresh
            // start the map is empty and the first page is selected.
            mTags = (HashMap<Integer, String>) savedInstanceState.getSerializable(FRAGMENT_TAG);
            mCurrentPosition = savedInstanceState.getInt(FRAGMENT_POS);
        } else {
            mTags = new HashMap<>();
            mCurrentPosition = 0;
        }

        // FragmentPagerAdapter's own instantiateItem reattaches a page the child FragmentManager
        // already holds and calls getItem only when none exists, so the override below wires
        // callbacks and the shared search box on both paths.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (fragment instanceof CarTabFragment) {
                    carTabFragment = (CarTabFragment) fragment;
                    carTabFragment.setCarInfoCallBack(CarFragment.this);
                    carTabFragment.setmEdtSearch(edt_search);
                } else if (fragment instanceof DriverTabFragment) {
                    driverTabFragment = (DriverTabFragment) fragment;
                    driverTabFragment.setDriverInfoCallback(CarFragment.this);
                    driverTabFragment.setmEdtSearch(edt_search);
                }
                // Records the tag under which the FragmentManager holds this page, for getItem's
                // lookup and for the saved state.
                if (mTags != null) {
                    mTags.put(position, fragment.getTag());
                }
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // With an empty map the tag is null and the lookup is expected to find nothing,
                // which leads to building a fresh page below.
                String tag = mTags.get(position);
                FragmentManager fm = getChildFragmentManager();
                Fragment fragment = fm.findFragmentByTag(tag);
                // The carTabFragment and driverTabFragment fields are also assigned in
                // instantiateItem, which covers pages found by tag.
                if (fragment == null) {
                    Bundle bundle = new Bundle();
                    if (position == 0) {
                        fragment = new CarTabFragment();
                        carTabFragment = (CarTabFragment) fragment;
                        // Uses the same key string as the TRANSACTION_DETAIL_ARG constant: 1 for
                        // the vehicle page, 2 for the driver page.
                        bundle.putInt("TRANSACTION_DETAIL_ARG", 1);
                        carTabFragment.setCarInfoCallBack(CarFragment.this);
                        carTabFragment.setmEdtSearch(edt_search);
                    } else if (position == 1) {
                        fragment = new DriverTabFragment();
                        driverTabFragment = (DriverTabFragment) fragment;
                        bundle.putInt("TRANSACTION_DETAIL_ARG", 2);
                        driverTabFragment.setDriverInfoCallback(CarFragment.this);
                        driverTabFragment.setmEdtSearch(edt_search);
                    }
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
        });
        smartTabLayout.setViewPager(viewPager);
        // Applies title colors for the restored page directly, because the page-change listener is
        // attached only after setCurrentItem and will not fire for this first selection.
        changeTabTitleTheme(mCurrentPosition);
        viewPager.setCurrentItem(mCurrentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                if (mCurrentPosition == 0) {
                    // The search box is cleared and an empty code 4 keyword is posted only once
                    // the car page has been instantiated. The same applies to driverTabFragment
                    // below.
                    if (carTabFragment != null) {
                        edt_search.setText("");
                        //发送到车辆页面清空搜索框内容，前往车辆页面搜索
                        EventCarState eventCarState = new EventCarState(4);
                        eventCarState.setKeyWord("");
                        EventBusUtils.post(eventCarState);
                    }
                } else if (mCurrentPosition == 1) {
                    if (driverTabFragment != null) {
                        edt_search.setText("");
                        //发送到司机页面清空搜索框内容，前往司机页面搜索
                        EventDriverState eventDriverState = new EventDriverState(4);
                        eventDriverState.setKeyWord("");
                        EventBusUtils.post(eventDriverState);
                    }
                }
                // The cursor moves only once bmpW is measured. For example, going from page 1 back
                // to page 0 with bmpW 360 animates from 360 to 0 over 200 ms. changeTabTitleTheme
                // is inside this check, so title colors and the code 3 event are also skipped
                // until then.
                if (bmpW > 0) {
                    Animation animation = new TranslateAnimation(offset, bmpW * position, 0, 0);
                    offset = bmpW * position;
                    /**
                     * 执行图片切换动画
                     */
                    animation.setFillAfter(true);
                    animation.setDuration(200);
                    iv_cursor.startAnimation(animation);
                    changeTabTitleTheme(position);
                }
                // The add button's label follows the page: add vehicle on page 0, add driver
                // otherwise.
                if (mCurrentPosition == 0) {
                    tv_operate.setText("添加车辆");
                } else {
                    tv_operate.setText("添加司机");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private View mRl_reminder;

    private TextView mTv_reminder;


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_delete) {
            edt_search.setText("");
        } else if (i == R.id.rl_tab_a) {
            // Setting the index here and again in onPageSelected keeps them the same;
            // setCurrentItem triggers onPageSelected only when the page actually changes.
            mCurrentPosition = 0;
            viewPager.setCurrentItem(mCurrentPosition);
        } else if (i == R.id.rl_tab_b) {
            mCurrentPosition = 1;
            viewPager.setCurrentItem(mCurrentPosition);
        } else if (i == R.id.rl_search_right) {
            if (mCurrentPosition == 0) {
                EventCarState eventCarState = new EventCarState(4);
                eventCarState.setKeyWord(edt_search.getText().toString().trim());
                EventBusUtils.post(eventCarState);
            } else {
                EventDriverState eventDriverState = new EventDriverState(4);
                eventDriverState.setKeyWord(edt_search.getText().toString().trim());
                EventBusUtils.post(eventDriverState);
            }
        } else if (i == R.id.ll_operate) {
            if (mCurrentPosition == 0) {// 添加车辆
                addCar();
            } else if (mCurrentPosition == 1) {// 添加司机
                addDriver();
            }
        }
    }

    public void onEventMainThread(EventCarState eventCarState) {

    }

    public void onEventMainThread(EventDriverState eventDriverState) {

    }

    @Override
    public void onDestroy() {
        // Unregisters only while attached to an activity, then clears the field so the receiver is
        // never unregistered twice.
        if (mMessageReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void vehiclesNumbers(String all, String no) {
        totalCarNumber = StringUtils.parseInt(all, 0);
        if (StringUtils.parseInt(all, 0) > 0) {
            tv_tab_title_a.setText("车辆" + "(" + StringUtils.parseInt(all, 0) + ")");
        } else {
            tv_tab_title_a.setText("车辆");
        }
        // 司机总数
        totalDriverNumber = StringUtils.parseInt(no, 0);
        if (totalDriverNumber > 0) {
            tv_tab_title_b.setText("司机" + "(" + totalDriverNumber + ")");
        } else {
            tv_tab_title_b.setText("司机");
        }
    }

    @Override
    public void vehiclesDeleteNumbers(int allDeleteNums) {
        // Subtracts only from a positive total. For example, 10 minus 3 gives 7 and the title
        // 车辆(7), and a total of 0 stays 0. If the result drops to 0 or below, the bare title is
        // shown, and the next call resets the field to 0.
        if (totalCarNumber > 0) {
            totalCarNumber = totalCarNumber - allDeleteNums;
        } else {
            totalCarNumber = 0;
        }
        if (totalCarNumber > 0) {
            tv_tab_title_a.setText("车辆" + "(" + totalCarNumber + ")");
        } else {
            tv_tab_title_a.setText("车辆");
        }
    }

    @Override
    public void driverTotalNumber(String totalDrivers) {
        // 司机总数
        totalDriverNumber = StringUtils.parseInt(totalDrivers, 0);
        if (totalDriverNumber > 0) {
            tv_tab_title_b.setText("司机" + "(" + totalDriverNumber + ")");
        } else {
            tv_tab_title_b.setText("司机");
        }
    }

    @Override
    public void driverDeleteNumber(int allDeleteNums) {
        // Same rule as vehiclesDeleteNumbers: 5 minus 2 gives 司机(3), and a total of 0 or below is
        // reset to 0 on the next call.
        if (totalDriverNumber > 0) {
            totalDriverNumber = totalDriverNumber - allDeleteNums;
        } else {
            totalDriverNumber = 0;
        }
        if (totalDriverNumber > 0) {
            tv_tab_title_b.setText("司机" + "(" + totalDriverNumber + ")");
        } else {
            tv_tab_title_b.setText("司机");
        }
    }

    @Override
    public void onClickConfirm(Vehicle vehicle, String operate) {
        // Ignores operate and forwards the confirmed vehicle to the car page as a code 5 event.
        EventCarState carState = new EventCarState(5);
        carState.setVehicle(vehicle);
        EventBusUtils.post(carState);
    }

    @Override
    public void onClickCancel() {
    }

    @Override
    public void onClickDriverConfirm(DriverItem driverItem, String operate) {
        // Ignores operate and forwards the confirmed driver to the driver page as a code 5 event.
        EventDriverState driverState = new EventDriverState(5);
        driverState.setDriverItem(driverItem);
        EventBusUtils.post(driverState);
    }

    @Override
    public void onClickDriverCancel() {
    }

    /**
     * "101" : 关闭车辆对话框
     * "103" ：关闭司机对话框
     * "303" : 隐藏软键盘
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the string extra "message"; codes not listed are ignored.
            String message = intent.getStringExtra("message");
            switch (message) {
                case "101":
                    if (addOrUpdateCarDialogFragment != null) {
                        addOrUpdateCarDialogFragment.close();
                    }
                    break;
                case "103":
                    if (addOrUpdateDriverDialogFragment != null) {
                        addOrUpdateDriverDialogFragment.close();
                    }
                    break;
                case "303":
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edt_search
                            .getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Sets the filter's priority, which Android uses to order delivery when this action is
        // sent as an ordered broadcast.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Uses getActivity(), so this must run while the fragment is attached; initViews calls it,
        // and onDestroy undoes it.
        getActivity().registerReceiver(mMessageReceiver, filter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private RelativeLayout rl_driver;

    /**
     * 是否有关联角色
     */
    public void getRoleType() {
        // Applies the same fixed layout on every call: it hides the driver and grab-forbidden rows
        // and shows the no-driver row and the add button.
        rl_driver.setVisibility(View.GONE);
        rl_grab_forbin.setVisibility(View.GONE);
        ll_no_driver.setVisibility(View.VISIBLE);
        ll_operate.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowBackButton() {
        // Hides the base title bar's back button for this fragment.
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        // Reports that a title bar is wanted, though initViews hides mTitleBar when present.
        return true;
    }

}
