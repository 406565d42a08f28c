/*
 * Lets the user pick a city and then one of its districts, and hands the choice back as an
 * EventCityArea posted on the event bus. initViews builds a two-tab screen. The first tab shows a
 * hot-city grid in a list header, above a pinyin-sorted city list with a letter side bar; the
 * second tab shows a district grid. initData then loads province and city data asynchronously and,
 * on success, fills the sorted list and the flat search list. Taps on the hot grid or the sorted
 * list, and a city returned by the search screen, all set the same shared state (tab index,
 * selection type, list position, city name and ids) before initAreaData builds the district grid.
 * Picking a district posts the event, sets RESULT_OK and finishes.
 */
package com.zg.basebiz.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.AreaAdapter;
import com.zg.basebiz.adapter.HotCityAdapter;
import com.zg.basebiz.adapter.SearchAdapter;
import com.zg.basebiz.adapter.SortAdapter;
import com.zg.basebiz.bean.CargoEntity;
import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.DistrictModel;
import com.zg.basebiz.bean.ProvinceModel;
import com.zg.basebiz.event.EventCityArea;
import com.zg.basebiz.utils.CharacterParser;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.PinyinComparator;
import com.zg.basebiz.utils.xmlparsel.ControllerSAXCallBack;
import com.zg.basebiz.utils.xmlparsel.HttpSAXlAsyncController;
import com.zg.basebiz.view.MyGridView;
import com.zg.basebiz.view.SideBar;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.router.utils.ElririxRoute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Reached through the router path above; an optional "type" extra from the caller is copied
 * unchanged into every EventCityArea this screen posts and is forwarded to the search screen.
 */
@Route(path = "/common/CityAreaActivity")
public class CityAreaActivity extends BaseActivity implements View.OnClickListener {

    //右侧边栏导航区域
    private SideBar sideBar;
    private TextView tv_dialog;

    private TabLayout tabBar;
    private MyGridView gv_area;

    /**
     * ll_city_area holds the district views and fl_cty the city views; handlers toggle the two
     * together to switch between the tabs' contents.
     */
    private LinearLayout ll_city_area;
    private LinearLayout ll_delete;
    private LinearLayout ll_back;
    private RelativeLayout rl_search;
    private TextView tv_history_area;
    private MyGridView gv_area_history;
    private FrameLayout fl_cty;

    //主页看到的ListView
    private ListView lv_city;

    /**
     * Holds the caller's "type" extra, which becomes null if the extra is absent; it goes into
     * each posted EventCityArea and into the search screen's params.
     */
    private String mAddressType = "";

    //搜索结果ListView
    private ListView lv_search;

    //客户端缓存的历史记录
    private LinearLayout ll_history;
    private TextView tv_city_choice;
    private MyGridView gv_history_city;
    private MyGridView gv_hot_city;
    private LinearLayout ll_city_now;

    private TextView tv_city_selected;

    //热门城市list数据
    List<CargoEntity> hotCitylist = new ArrayList<>();

    //首页看到的所有城市list
    List<CargoEntity> SourceDateList = new ArrayList<>();

    //用用于搜索含有汉字或拼音的城市list数据
    private List<CityModel> mCityList = new ArrayList<>();

    /**
     * Districts of the chosen city, rebuilt by each initAreaData call and null before the first
     * one; both district grids' click handlers index into it.
     */
    private List<CargoEntity> mSourceAreaDateList;

    /**
     * 搜索查询
     */
    List<CargoEntity> filterDateList = new ArrayList<>();


    private String[] hotCities = null;
    private String[] strs;
    //所有城市list
    private List<CargoEntity> mAllCityList;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private HotCityAdapter mHotCityAdapter;
    private SearchAdapter mSearchAdapter;
    private SortAdapter adapter;
    private AreaAdapter<CargoEntity> mAreaAdapter;

    //根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;
    //tab切换标记  0表示正在首页，1选中了其它项
    private int currentIndex;

    /**
     * Where the current city came from: -1 before any pick, 1 for the hot grid, 2 for the sorted
     * list, while 0 makes setCitySelected clear every mark. It decides which list
     * mCurrentCityPostion indexes.
     */
    private int mCurrentSelectType = -1;
    /**
     * Index into hotCitylist or SourceDateList depending on mCurrentSelectType; -1 means no city
     * is chosen yet, which sends the district tab back to the city tab.
     */
    private int mCurrentCityPostion = -1;
    private View topView;
    /**
     * Name, city id and province id of the chosen city; they are copied into the entity built when
     * a district is clicked, and the name is the key getPostion uses to find the city's districts
     * in mCityList.
     */
    private String checkStartCityStr = "";
    private String checkCityId = "";
    private String checkProviceId = "";

    /**
     * The order matters: initTopView must run before initHistoryAddress and initAdapter, because
     * both use views that exist only after the header layout is inflated. The city frame starts
     * visible and the district panel hidden.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.layout_city_area);

        lv_city = findViewById(R.id.lv_city);

        tv_dialog = findViewById(R.id.tv_dialog);

        sideBar = findViewById(R.id.sideBar);
        gv_area = findViewById(R.id.gv_area);
        ll_city_area = findViewById(R.id.ll_city_area);

        lv_search = findViewById(R.id.lv_search);
        ll_delete = findViewById(R.id.ll_delete);
        ll_back = findViewById(R.id.ll_back);
        rl_search = findViewById(R.id.rl_search);

        tv_city_selected = findViewById(R.id.tv_city_selected);

        gv_area_history = findViewById(R.id.gv_area_history);
        fl_cty = findViewById(R.id.fl_cty);
        tv_history_area = findViewById(R.id.tv_history_area);

        fl_cty.setVisibility(View.VISIBLE);
        ll_city_area.setVisibility(View.GONE);

        tabBar = (TabLayout) findViewById(R.id.tabLayout);

        addTabTitie();
        initTopView();

        // getStringExtra returns null rather than throwing when the extra is missing, so the catch
        // only keeps the empty default if reading the intent itself fails.
        try {
            mAddressType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        sideBar.setVisibility(View.VISIBLE);//首页热门区域，显示右侧导航栏

        initHistoryAddress();
        initAdapter();

        ll_delete.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        rl_search.setOnClickListener(this);


    }

    /**
     * Adds the two tabs, city then district, so tab positions 0 and 1 match the values of
     * currentIndex; it then gives the strip a fade-in layout animation and fixes tab widths
     * through reflex.
     */
    public void addTabTitie() {
        strs = new String[]{"城市", "区县"};
        for (int i = 0; i < strs.length; i++) {
            tabBar.addTab(tabBar.newTab().setText(strs[i]));
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration, so each tab starts half a fade
        // after the one before it.
        controller.setDelay(0.5f);
        tabBar.setLayoutAnimation(controller);
        reflex(tabBar);

        // The listener is set after the tabs are added, so the automatic selection of the first
        // tab during addTab does not reach it; its branches call adapters that initAdapter creates
        // only later.
        tabBar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // City tab: shows the hot grid, sorted list and side bar again and refreshes both
                // adapters from the current lists.
                if (tab.getPosition() == 0) {
                    ll_city_area.setVisibility(View.GONE);
                    fl_cty.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                    currentIndex = 0;
                    mHotCityAdapter.updateListView(hotCitylist);
                    adapter.updateListView(SourceDateList);
                } else {

                    try {

                        //判断一下是否选了城市了，假如没有就先选城市
                        if (mCurrentCityPostion == -1) {
                            ToastUtils.toast("请先选择城市");
                            currentIndex = 0;
                            // With no city chosen, the state is reset to the city tab and
                            // initCitySideBar rebuilds the lists; the select call below then moves
                            // the tab bar back to position 0, whose own callback shows the city
                            // frame.
                            initCitySideBar();
                        } else {
                            ll_city_area.setVisibility(View.VISIBLE);
                            fl_cty.setVisibility(View.GONE);
                            currentIndex = 1;
                            // Uses the stored city name; getPostion falls back to index 0 if the
                            // name is not in mCityList.
                            initAreaData(getPostion(checkStartCityStr));
                        }
                        // Keeps the tab bar in step with currentIndex. When it is 1 the tab is
                        // already selected, so only the empty onTabReselected runs; when it is 0
                        // the tab changes and this listener runs again with position 0.
                        tabBar.getTabAt(currentIndex).select();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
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
     * Runs after the next layout pass through post, so the tab views exist. It reads TabLayout's
     * private mTabStrip field and each tab view's mTextView field by reflection. It then sizes
     * every tab to its text width with 50dp margins on each side, so the indicator line, which
     * follows the tab view's width, is as wide as the label. If a field is not found or not
     * accessible, the exception is dropped and the remaining tabs keep their default layout.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp50 = Tools.dp2px(50);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性 tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab view's width equals the text width set
                        // below.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();

                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, since that mode with size 0 encodes as 0, so
                        // getMeasuredWidth gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp50;
                        params.rightMargin = dp50;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e) {
                }
            }
        });
    }

    /**
     * Inflates the header holding the history, hot-city and current-city views and adds it to
     * lv_city. That is why the list's click handler subtracts one and the side bar adds
     * getHeaderViewsCount.
     */
    private void initTopView() {
        topView = getLayoutInflater().inflate(R.layout.layout_city_area_top, null);
        ll_history = (LinearLayout) topView.findViewById(R.id.ll_history);
        gv_history_city = (MyGridView) topView.findViewById(R.id.gv_history_city);
        gv_hot_city = (MyGridView) topView.findViewById(R.id.gv_hot_city);
        ll_city_now = (LinearLayout) topView.findViewById(R.id.ll_city_now);
        tv_city_choice = (TextView) topView.findViewById(R.id.tv_city_choice);
        lv_city.addHeaderView(topView);
    }


    /**
     * The history section of the header starts hidden; initAreaData also hides the district
     * history views.
     */
    private void initHistoryAddress() {
        ll_history.setVisibility(View.GONE);
    }

    /**
     * Both adapters get the current list objects. Later data is pushed through updateListView,
     * because filledCitysData returns a new SourceDateList while hotCitylist is cleared and
     * refilled in place.
     */
    private void initAdapter() {
        mHotCityAdapter = new HotCityAdapter(this, hotCitylist);
        gv_hot_city.setAdapter(mHotCityAdapter);
        adapter = new SortAdapter(this, SourceDateList);
        lv_city.setAdapter(adapter);
    }


    /**
     * Starts the load on AsyncTask's shared thread pool. The callbacks show and hide a loading
     * dialog, and only succeed fills anything, so after a failure or exception the lists stay
     * empty. On success the cities are flattened into mCityList first, since initCitySideBar and
     * initSearchDate both read it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        HttpSAXlAsyncController controller = new HttpSAXlAsyncController(this, new ControllerSAXCallBack() {
            @Override
            public void startRequest() {
                showLoadingDialog(CityAreaActivity.this, "努力加载中...");
            }

            @Override
            public void succeed(List<CityModel> cityList, List<ProvinceModel> provinceList) {
                dismissLoadingDialog();
                mCityList = getNewCities(provinceList);
                initCitySideBar();
                initSearchDate();
            }

            @Override
            public void failed(String code) {
                dismissLoadingDialog();
            }

            @Override
            public void exceptioned(String exception) {
                dismissLoadingDialog();
            }
        });
        controller.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Flattens the provinces into one city list, in province order and then city order. It writes
     * each province's id and name onto that province's CityModel objects, which are the same
     * objects the province lists hold. A null or empty province list gives an empty result; each
     * province is expected to return a non-null city list.
     */
    private List<CityModel> getNewCities(List<ProvinceModel> provinceList) {
        List<CityModel> newCities = new ArrayList<>();
        if (provinceList != null && provinceList.size() > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                ProvinceModel provinceModel = provinceList.get(i);
                List<CityModel> oldCitylist = provinceModel.getCityList();
                for (int j = 0; j < oldCitylist.size(); j++) {
                    CityModel cityModel = oldCitylist.get(j);
                    cityModel.setProvinceId(provinceModel.getProvinceId());
                    cityModel.setProvinceName(provinceModel.getName());
                    newCities.add(cityModel);
                }
            }
        }
        return newCities;
    }

    /**
     * Rebuilds the sorted city list and the hot list from mCityList, pushes both to the adapters
     * and registers every click and touch listener. characterParser is assigned first because
     * filledCitysData uses it for pinyin. This also runs from the district tab when no city is
     * chosen, which simply replaces the listeners.
     */
    private void initCitySideBar() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(tv_dialog);
        // Sorting happens before the list reaches the adapter, so list positions,
        // mCurrentCityPostion and setCitySelected all refer to this sorted order.
        SourceDateList = filledCitysData(mCityList);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);

        mHotCityAdapter.updateListView(hotCitylist);//切换到热门界面
        adapter.updateListView(SourceDateList);

        if (currentIndex == 0) {
            sideBar.setVisibility(View.VISIBLE);
        } else if (currentIndex == 1) {
            sideBar.setVisibility(View.INVISIBLE);
        }

        //侧边栏触发的动作
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (s.equals("全部")) {
                    // Position 0 is the header, so this scrolls to the hot-city area.
                    lv_city.setSelection(0);
                } else {
                    // getPositionForSection gives the adapter row of the first city with that
                    // letter, or -1 when there is none; the header count is added because ListView
                    // positions include the header. Example: if the first "C" city is adapter row
                    // 5 and there is one header, list position 6 is selected.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        lv_city.setSelection(position + lv_city.getHeaderViewsCount());
                    }
                }
            }
        });

        // Records the hot city as the current choice and opens its districts. mCurrentCityPostion
        // is set before tab 1 is selected, so the tab listener sees a chosen city. If the tab
        // changes, that listener builds a grid from the previous checkStartCityStr, and the
        // initAreaData call below replaces it using the new name.
        gv_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                ll_city_area.setVisibility(View.VISIBLE);
                fl_cty.setVisibility(View.GONE);
                mCurrentSelectType = 1;
                currentIndex = 1;
                mCurrentCityPostion = position;
                tabBar.getTabAt(currentIndex).select();

                // Hot entries carry their name in the city field, which is the field
                // filledCitysData sets for them.
                checkStartCityStr = hotCitylist.get(position).getCity();
                checkCityId = hotCitylist.get(position).getCityId();
                checkProviceId = hotCitylist.get(position).getProvinceId();

                tv_city_selected.setText(checkStartCityStr);
                tv_city_choice.setText(checkStartCityStr);

                ll_city_now.setVisibility(View.VISIBLE);
                initAreaData(getPostion(checkStartCityStr));
                setCitySelected(position);
            }
        });

        // Same flow as the hot grid, but from the sorted list; selection type 2 tells
        // setCitySelected and filterData that mCurrentCityPostion indexes SourceDateList.
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 减去列表头部视图
                position = position - 1;
                // Tapping the header gives 0 - 1 = -1 and is ignored; the first city row, list
                // position 1, becomes index 0.
                if (position < 0) {
                    return;
                }
                ll_city_area.setVisibility(View.VISIBLE);
                fl_cty.setVisibility(View.GONE);
                mCurrentSelectType = 2;
                currentIndex = 1;
                mCurrentCityPostion = position;
                tabBar.getTabAt(currentIndex).select();
                setCitySelected(position);
                checkStartCityStr = SourceDateList.get(position).getName();
                checkCityId = SourceDateList.get(position).getCityId();
                checkProviceId = SourceDateList.get(position).getProvinceId();
                initAreaData(getPostion(checkStartCityStr));

                tv_city_selected.setText(checkStartCityStr);
                tv_city_choice.setText(checkStartCityStr);

                ll_city_now.setVisibility(View.VISIBLE);

            }
        });

        // Builds the result from the clicked district plus the stored city name and ids, posts it,
        // and closes with RESULT_OK. The zipcode and the province name are both set from the
        // district entry's provinceName, which filledAreaData copied from the DistrictModel.
        gv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String area = mSourceAreaDateList.get(position).getName();
                String zipcode = mSourceAreaDateList.get(position).getProvinceName();

                CargoEntity entity = new CargoEntity();
                entity.setArea(area);
                entity.setCity(checkStartCityStr);
                entity.setZipcode(zipcode);
                entity.setCityId(checkCityId);
                entity.setAreaId(mSourceAreaDateList.get(position).getAreaId());
                entity.setProvinceId(checkProviceId);
                entity.setProvinceName(zipcode);
                EventCityArea eventCityArea = new EventCityArea(mAddressType, entity);
                EventBusUtils.post(eventCityArea);
                setResult(RESULT_OK);
                CityAreaActivity.this.finish();
            }
        });

        // Posts the mSourceAreaDateList entry at the clicked index unchanged, then closes with
        // RESULT_OK.
        gv_area_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //历史地址选择之后
                EventCityArea cityArea = new EventCityArea(mAddressType, mSourceAreaDateList.get(position));
                EventBusUtils.post(cityArea);

                setResult(RESULT_OK);
                CityAreaActivity.this.finish();

            }
        });


        // Search rows are named "city,district" by getAllCityAreaList, so splitting on the comma
        // gives the two parts: for "X,Y", index 0 is X and index 1 is Y. Only city, area and
        // zipcode are filled in.
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //搜索之后
                CargoEntity entity = new CargoEntity();
                entity.setCity(filterDateList.get(position).getName().split(",")[0]);
                entity.setArea(filterDateList.get(position).getName().split(",")[1]);
                entity.setZipcode(filterDateList.get(position).getZipcode());
                EventCityArea cityArea = new EventCityArea(mAddressType, entity);
                EventBusUtils.post(cityArea);
                setResult(RESULT_OK);
                CityAreaActivity.this.finish();
            }
        });

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // The same list object is passed to mSearchAdapter and read by lv_search's click handler,
        // so it is cleared in place rather than replaced.
        if (filterDateList.size() > 0) {
            filterDateList.clear();
        }
        if (TextUtils.isEmpty(filterStr)) {
            ll_city_area.setVisibility(View.VISIBLE);
            lv_search.setVisibility(View.GONE);

            if (currentIndex == 0) {
                ll_city_area.setVisibility(View.GONE);
                fl_cty.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                mHotCityAdapter.updateListView(hotCitylist);//切换到热门界面
                adapter.updateListView(SourceDateList);
            } else if (currentIndex == 1) {
                // This expects initAreaData to have run at least once, since mSourceAreaDateList
                // is null before that.
                if (mSourceAreaDateList.size() == 0) {
                    if (SourceDateList.size() == 0) {
                        SourceDateList = filledCitysData(mCityList);
                    }

                    if (mCurrentSelectType == 1) {//切换到区县，但是没有选区县
                        checkStartCityStr = hotCitylist.get(mCurrentCityPostion).getName();
                    } else if (mCurrentSelectType == 2) {
                        checkStartCityStr = SourceDateList.get(mCurrentCityPostion).getName();
                    }

                    tv_city_selected.setText(checkStartCityStr);
                    tv_city_choice.setText(checkStartCityStr);

                    ll_city_now.setVisibility(View.VISIBLE);
                    ll_city_area.setVisibility(View.VISIBLE);
                    fl_cty.setVisibility(View.GONE);
                    initAreaData(getPostion(checkStartCityStr));
                }
            }
        } else {
            // 正常模式不显示地址页面
            //隐藏导航栏
            ll_city_area.setVisibility(View.GONE);
            lv_search.setVisibility(View.VISIBLE);

            for (CargoEntity cargoEntity : mAllCityList) {
                String name = cargoEntity.getName();
                if (name.indexOf(filterStr) != -1) {
                    filterDateList.add(cargoEntity);
                }
            }
            mSearchAdapter.updateListView(filterDateList);
            if (filterDateList.size() > 0) {
                lv_search.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<CargoEntity> filledCitysData(List<CityModel> date) {
        List<CargoEntity> mSortList = new ArrayList<CargoEntity>();
        hotCities = getResources().getStringArray(R.array.hot_start_city);//得到热门城市数组
        String[] hotCityProvinces = getResources().getStringArray(R.array.hot_start_provinces);//热门城市的zipcode
        String[] hotCityIds = getResources().getStringArray(R.array.hot_city_id);//热门城市的cityid
        String[] hotProvinceIds = getResources().getStringArray(R.array.hot_province_id);//热门城市的provinceid
        if (hotCitylist.size() > 0) {
            hotCitylist.clear();//需要清空之前的数据，否则会重复添加，城市点击重复；
        }

        // The four arrays are read at the same index, so each must have at least as many items as
        // hot_start_city.
        for (int i = 0; i < hotCities.length; i++) {
            CargoEntity sortModel = new CargoEntity();
            sortModel.setCity(hotCities[i]);
            sortModel.setZipcode(hotCityProvinces[i]);
            sortModel.setCityId(hotCityIds[i]);
            sortModel.setSortLetters("*");
            sortModel.setProvinceId(hotProvinceIds[i]);
            hotCitylist.add(sortModel);

        }
        for (int i = 0; i < date.size(); i++) {
            CargoEntity sortceModel = new CargoEntity();
            sortceModel.setName(date.get(i).getName());
            // Each city must have at least one district, because the city's zipcode is taken from
            // its first district.
            sortceModel.setZipcode(date.get(i).getDistrictList().get(0).getZipcode());
            sortceModel.setProvinceId(date.get(i).getProvinceId());
            sortceModel.setCityId(date.get(i).getCityId());
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString;
            if ("重庆市".equals(date.get(i).getName())) {
                sortString = "C";
            } else {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }

            if (sortString.matches("[A-Z]")) {
                sortceModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortceModel.setSortLetters("#");
            }

            mSortList.add(sortceModel);
        }
        return mSortList;
    }

    /**
     * 初始化搜索所需要的数据
     */
    private void initSearchDate() {
        mAllCityList = getAllCityAreaList();
        mSearchAdapter = new SearchAdapter(CityAreaActivity.this, mAllCityList);
        lv_search.setAdapter(mSearchAdapter);
    }


    /**
     * Produces one entry per district across all cities, in mCityList order. Each is named
     * "city,district" and carries the district's zipcode and area id; lv_search's handler splits
     * on that comma.
     */
    private List<CargoEntity> getAllCityAreaList() {
        List<CargoEntity> mSortList = new ArrayList<>();
        if (mCityList.size() > 0) {
            for (int i = 0; i < mCityList.size(); i++) {

                CityModel cityModel = mCityList.get(i);
                String cityStr = cityModel.getName();
                List<DistrictModel> districts = cityModel.getDistrictList();

                for (int j = 0; j < districts.size(); j++) {
                    DistrictModel districtModel = districts.get(j);
                    CargoEntity entity = new CargoEntity();
                    String provinceStr = cityStr + "," + districtModel.getName();
                    entity.setName(provinceStr);
                    entity.setZipcode(districtModel.getZipcode());
                    entity.setAreaId(districtModel.getAreaId());
                    mSortList.add(entity);
                }
            }
        }
        return mSortList;
    }

    /**
     * Looks up the city by index in mCityList, so the list must be loaded and the index in range.
     * It turns the city's districts into entries, hides the district history views and the side
     * bar, and sets a new AreaAdapter on gv_area on every call.
     */
    private void initAreaData(int postion) {
        mSourceAreaDateList = filledAreaData(mCityList.get(postion).getDistrictList());
        sideBar.setTextView(tv_dialog);
        tv_history_area.setVisibility(View.GONE);
        gv_area_history.setVisibility(View.GONE);
        mAreaAdapter = new AreaAdapter<CargoEntity>(this, mSourceAreaDateList);
        gv_area.setAdapter(mAreaAdapter);
        sideBar.setVisibility(View.INVISIBLE);//区县页面，隐藏右侧导航栏
    }

    /**
     * 获取某城市list数据中的相应位置
     *
     * @param startCityStr
     * @return
     */
    private int getPostion(String startCityStr) {
        // Linear search by exact name that returns the first match, or 0 when nothing matches, so
        // an unknown name shows the first city's districts. Example: with cities A, B and C, "B"
        // gives 1 and "D" gives 0.
        int postion = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            String cityName = mCityList.get(i).getName();
            if (startCityStr.equals(cityName)) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    /**
     * Sets the selected flags so that at most one city is marked across both lists: type 1 marks
     * hotCitylist[position], type 2 marks SourceDateList[position], and type 0 clears all flags.
     * Any other type, such as the initial -1, changes nothing. position is read against the list
     * that matches the type, and each set call writes the same object back.
     */
    private void setCitySelected(int position) {
        if (mCurrentSelectType == 0) {//首页正常模式
            for (int i = 0; i < hotCitylist.size(); i++) {
                CargoEntity model = hotCitylist.get(i);
                model.setSelected(false);
                hotCitylist.set(i, model);
            }
            if (SourceDateList.size() > 0) {
                for (int i = 0; i < SourceDateList.size(); i++) {
                    CargoEntity model = SourceDateList.get(i);
                    model.setSelected(false);
                    SourceDateList.set(i, model);
                }
            }
        } else if (mCurrentSelectType == 1) {
            //在热门城市中点击热门城市
            if (hotCitylist.size() > 0) {
                for (int i = 0; i < hotCitylist.size(); i++) {
                    CargoEntity model = hotCitylist.get(i);
                    if (i == position) {
                        model.setSelected(true);
                    } else {
                        model.setSelected(false);
                    }
                    hotCitylist.set(i, model);
                }
            }

            if (SourceDateList.size() > 0) {
                for (int i = 0; i < SourceDateList.size(); i++) {
                    CargoEntity model = SourceDateList.get(i);
                    model.setSelected(false);
                    SourceDateList.set(i, model);
                }
            }
        } else if (mCurrentSelectType == 2) {//在首页模式点击
            if (SourceDateList.size() > 0) {
                for (int i = 0; i < SourceDateList.size(); i++) {
                    CargoEntity model = SourceDateList.get(i);
                    if (i == position) {
                        model.setSelected(true);
                    } else {
                        model.setSelected(false);

                    }
                    SourceDateList.set(i, model);
                }
            }

            if (hotCitylist.size() > 0) {
                for (int i = 0; i < hotCitylist.size(); i++) {
                    CargoEntity model = hotCitylist.get(i);
                    model.setSelected(false);
                    hotCitylist.set(i, model);
                }
            }
        }
    }

    /**
     * 为ListView填充近区县数据
     *
     * @param date
     * @return
     */
    private List<CargoEntity> filledAreaData(List<DistrictModel> date) {
        List<CargoEntity> mSortList = new ArrayList<CargoEntity>();
        for (int i = 0; i < date.size(); i++) {
            CargoEntity sortceModel = new CargoEntity();
            sortceModel.setName(date.get(i).getName());
            sortceModel.setZipcode(date.get(i).getZipcode());
            sortceModel.setAreaId(date.get(i).getAreaId());
            sortceModel.setProvinceName(date.get(i).getProvinceName());
            String sortString = "%";
            sortceModel.setSortLetters(sortString.toUpperCase());
            mSortList.add(sortceModel);
        }
        return mSortList;
    }

    /**
     * Back only finishes, without setting a result or posting an event. Search opens the search
     * screen through the router with the same "type" and request code 202, which onActivityResult
     * matches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            CityAreaActivity.this.finish();
        } else if (id == R.id.rl_search) {
            ElririxRoute route = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("type", mAddressType);
            route.startActivity(this, "/common/CityAreaSearchActivity", params, 202);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 202 with RESULT_OK, a cityName that contains a comma just closes this
        // screen. A name without one is stored with its ids and applied through setCheckCity. data
        // and its cityName extra are expected to be non-null here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 202) {
                String cityStr = data.getStringExtra("cityName");
                if (cityStr.indexOf(",") != -1) {
                    CityAreaActivity.this.finish();
                } else {
                    checkStartCityStr = cityStr;
                    checkCityId = data.getStringExtra("cityId");
                    checkProviceId = data.getStringExtra("provinceId");
                    setCheckCity(checkStartCityStr);
                }
            }
        }
    }

    /**
     * Updates both labels, then looks the name up first in hotCitylist by the city field and then
     * in SourceDateList by name. A hot match wins and goes to setHotCityCheck, and a list match
     * goes to setOrdinaryCityChecked; with no match only the labels change and the ids from
     * onActivityResult remain.
     */
    private void setCheckCity(final String cityStr) {

        tv_city_selected.setText(cityStr);
        tv_city_choice.setText(cityStr);
        ll_city_now.setVisibility(View.VISIBLE);
        int mHotPosition = -1;
        for (int i = 0; i < hotCitylist.size(); i++) {
            String cityName = hotCitylist.get(i).getCity();
            if (cityStr.equals(cityName)) {
                mHotPosition = i;
                break;
            }
        }
        if (mHotPosition < 0) {
            int mPosition = -1;
            for (int i = 0; i < SourceDateList.size(); i++) {
                String cityName = SourceDateList.get(i).getName();
                if (cityStr.equals(cityName)) {
                    mPosition = i;
                    break;
                }
            }
            if (mPosition >= 0) {
                setOrdinaryCityChecked(mPosition);
            }
        } else {
            setHotCityCheck(mHotPosition);
        }
    }

    /**
     * Same steps as a tap on the hot grid, overwriting the ids from hotCitylist, then refreshes
     * the hot adapter so the new selected flag is drawn.
     */
    public void setHotCityCheck(int position) {
        ll_city_area.setVisibility(View.VISIBLE);
        fl_cty.setVisibility(View.GONE);
        mCurrentSelectType = 1;
        currentIndex = 1;
        mCurrentCityPostion = position;
        tabBar.getTabAt(currentIndex).select();

        checkStartCityStr = hotCitylist.get(position).getCity();
        checkCityId = hotCitylist.get(position).getCityId();
        checkProviceId = hotCitylist.get(position).getProvinceId();
        initAreaData(getPostion(checkStartCityStr));
        setCitySelected(position);
        mHotCityAdapter.updateListView(hotCitylist);
    }

    /**
     * Same steps as tapping list position position + 1 of lv_city, that is, index position of
     * SourceDateList.
     */
    public void setOrdinaryCityChecked(int position) {
        ll_city_area.setVisibility(View.VISIBLE);
        fl_cty.setVisibility(View.GONE);
        mCurrentSelectType = 2;
        currentIndex = 1;
        mCurrentCityPostion = position;
        tabBar.getTabAt(currentIndex).select();

        setCitySelected(position);
        checkStartCityStr = SourceDateList.get(position).getName();
        checkCityId = SourceDateList.get(position).getCityId();
        checkProviceId = SourceDateList.get(position).getProvinceId();
        initAreaData(getPostion(checkStartCityStr));
    }

    /**
     * Returns false for the base activity's title-bar query; this screen's layout has its own back
     * control, ll_back.
     */
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

}
