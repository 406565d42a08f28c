/*
 * Lets the user pick up to two provinces and cities within them, then posts the whole province
 * list with its selection flags on the event bus and closes. initViews reads the address_type
 * extra for the title, wires the two grids, the tab bar and the next button, then loads the
 * province data. The province grid and the city grid share one screen, and the tab bar switches
 * between them. Switching to the city tab rebuilds mCity from the selected provinces and clears
 * their city choices. onClick checks that each selected province has a chosen city before posting.
 */
package com.zg.basebiz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.CityAdapter;
import com.zg.basebiz.adapter.ProvinceAdapter;
import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.Province;
import com.zg.basebiz.event.EventProvinceCity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.ProvinceCityArea;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.SlidingTagBar;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/ProvinceCityActivity")
@NBSInstrumented
public class ProvinceCityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG_LIST = "provinceCityList";
    public NBSTraceUnit _nbs_trace;
    private int areaType = 0;//0选择发货地；1选择目的地
    private GridView gv_province;
    private GridView gv_city;
    private ProvinceAdapter provinceAdapter;
    private List<Province> mProvince = new ArrayList<>();
    private Button btn_next;
    private CityAdapter cityAdapter;
    /**
     * Cities shown in the city grid. It is empty until the city tab first opens and is rebuilt
     * from the selected provinces each time that tab opens.
     */
    private List<City> mCity = new ArrayList<>();
    private SlidingTagBar tabBar;
    private String[] strs;
    /**
     * Index of the visible tab: 0 for the province grid, which is the start state, and 1 for the
     * city grid.
     */
    private int currentIndex;
    /**
     * Raw address_type extra, passed unchanged in the posted event.
     */
    private String isstart ="";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_province_city);
        // Adds a title bar action with no text and no drawable; its click runs only the analytics
        // hooks.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        isstart = getIntent().getStringExtra("address_type");
        // Any value other than "start" is treated as the destination and gets the 卸点 title.
        if (getIntent().getStringExtra("address_type").equals("start")){
            mTitleBar.setTitle("起点");
            areaType = 0;
        }else{
            mTitleBar.setTitle("卸点");
            areaType = 1;
        }
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        gv_province = (GridView) findViewById(R.id.gv);
        gv_city = (GridView) findViewById(R.id.gv_city);
        btn_next = (Button) findViewById(R.id.btn_next);
        // Both grids share this activity as their listener, and onItemClick tells them apart by
        // the parent view id.
        gv_province.setOnItemClickListener(this);
        gv_city.setOnItemClickListener(this);
        btn_next.setOnClickListener(this);
        initTabBar();
        initData();
    }

    private void initTabBar() {
        tabBar = (SlidingTagBar) findViewById(R.id.tabBar);
        strs = new String[]{"省份", "城市"};
        tabBar.setStrArr(strs);
        tabBar.setOnTabClickListener(new SlidingTagBar.OnTabClickListener() {
            @Override
            public boolean onTabClick(int pos, View view) {
                // Clicking the tab that is already shown changes nothing.
                if (pos == currentIndex) {
                    return false;
                }
                // The city tab opens only once a province is chosen, because its list is built
                // from the selected provinces.
                if (pos == 1) {
                    if (getSelectProvinceSize() == 0) {
                        ToastUtils.toast("请先选择省份");
                        return false;
                    }
                }
                if (pos == 0) {
                    provinceAdapter.notifyDataSetChanged();
                    gv_province.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility((View) gv_province, View.VISIBLE);
                    gv_city.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility((View) gv_city, View.GONE);
                } else {
                    // Rebuilding here clears every city choice of the selected provinces, so
                    // leaving for the province tab and coming back starts the city picks afresh. A
                    // new adapter is made because mCity now refers to a new list.
                    mCity = reSetTabCityList();
                    cityAdapter = new CityAdapter(ProvinceCityActivity.this, mCity);
                    gv_city.setAdapter(cityAdapter);
                    gv_province.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility((View) gv_province, View.GONE);
                    gv_city.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility((View) gv_city, View.VISIBLE);
                }
                // currentIndex changes only after a successful switch, so a refused click leaves
                // the old tab shown.
                currentIndex = pos;
                tabBar.showChild(currentIndex);
                return false;
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Loads the province data and clears the selected flag on every province and city, so the
     * screen starts with nothing chosen whatever flags the loaded objects carried.
     */
    private void initData() {
        mProvince = ProvinceCityArea.initProvincesDatas();
        for (int i = 0; i < mProvince.size(); i++) {
            mProvince.get(i).setSelected(false);
            List<City> city = mProvince.get(i).getCityList();
            for (int j = 0; j < city.size(); j++) {
                City city1 = city.get(j);
                city1.setSelected(false);
                city.set(j, city1);
            }
            mProvince.get(i).setCityList(city);
        }
        provinceAdapter = new ProvinceAdapter(this, mProvince);
        gv_province.setAdapter(provinceAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_next) {
            // For each selected province, isC ends true only if the loop breaks on a selected
            // city. A selected province with an empty city list therefore records false.
            boolean isC = true;
            List<Boolean> isCityS = new ArrayList<>();
            // every selected province needs at least one selected city
            for (int i = 0; i < mProvince.size(); i++) {
                List<City> city = mProvince.get(i).getCityList();
                if (mProvince.get(i).isSelected()) {
                    isC = false;
                    for (int j = 0; j < city.size(); j++) {
                        City city1 = city.get(j);
                        if (city1.isSelected()) {
                            isC = true;
                            break;
                        } else {
                            isC = false;
                        }
                    }
                    isCityS.add(isC);
                }
            }

            // If no province is selected, isCityS is empty, isCS stays true and the event is still
            // posted.
            boolean isCS = true;

            // Any false entry fails the check. Example: province A has a selected city and
            // province B has none, which gives [true, false], so the toast shows and nothing is
            // posted.
            for (int k = 0; k < isCityS.size(); k++) {
                if (isCityS.get(k)) {
                    isCS = true;
                } else {
                    isCS = false;
                    break;
                }
            }
            if (!isCS) {
                ToastUtils.toast("请选择城市");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The event carries the full province list rather than only the chosen items, so the
            // choice travels as the selected flags on provinces and cities.
            EventProvinceCity eventProvinceCity = new EventProvinceCity(isstart,mProvince);
            EventBusUtils.post(eventProvinceCity);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        VdsAgent.onItemClick(this, parent, view, position, id);
        // A click that Util.checkQuickClick flags ends the handler before any item is toggled.
        if (Util.checkQuickClick(view)) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        int parentId = parent.getId();
        if (parentId == R.id.gv) {
            // Only a click on an unselected province is refused at the limit, so a chosen province
            // can still be deselected when two are selected.
            if (getSelectProvinceSize() >= 2 && !mProvince.get(position).isSelected()) {
                ToastUtils.toast("最多选择两个省份");
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            Province p = mProvince.get(position);
            p.setSelected(!p.isSelected());
            // Deselecting a province also clears its cities' flags, so the posted list carries no
            // selected city under an unselected province.
            if (!p.isSelected()) {
                List<City> city = p.getCityList();
                for (int i = 0; i < city.size(); i++) {
                    City city1 = city.get(i);
                    city1.setSelected(false);
                    city.set(i, city1);
                }
                p.setCityList(city);
            }
            mProvince.set(position, p);
            provinceAdapter.notifyDataSetChanged();
        } else if (parentId == R.id.gv_city) {

            // Provinces and cities share a cap of five. Example: two provinces and three cities
            // make 5, so a fourth city is refused. One province with three cities makes 4, so one
            // more city is allowed. Deselecting is never blocked.
            if (getSelectProvinceSize() + getSelectCitySize() >= 5 && !mCity.get(position).isSelected()) {
                ToastUtils.toast("最多选择五个省市");
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            City c = mCity.get(position);
            c.setSelected(!c.isSelected());
            mCity.set(position, c);
            cityAdapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Counts provinces whose selected flag is set. The tab gate and both item limits use this
     * count.
     */
    private int getSelectProvinceSize() {
        int size = 0;
        for (int i = 0; i < mProvince.size(); i++) {
            if (mProvince.get(i).isSelected()) {
                size++;
            }
        }
        return size;
    }
    /**
     * Counts selected cities in mCity only, which means the ones in the current city grid.
     */
    private int getSelectCitySize(){
        int size = 0;
        for (int i=0;i<mCity.size();i++){
            if (mCity.get(i).isSelected()){
                size++;
            }
        }
        return size;
    }
    private List<Province> mSelectProvince = new ArrayList<>();

    /**
     * Walks the provinces in list order. For each selected province it clears the city flags,
     * writes the list back and appends those cities. The grid therefore shows the first selected
     * province's cities, followed by the second's. It also refills mSelectProvince with those
     * provinces.
     */
    private List<City> reSetTabCityList() {
        List<City> cityList = new ArrayList<>();
        mSelectProvince = new ArrayList<>();
        if (getSelectProvinceSize() > 0) {
            for (int i = 0; i < mProvince.size(); i++) {
                if (mProvince.get(i).isSelected()) {
                    Province p = mProvince.get(i);
                    List<City> city = p.getCityList();
                    for (int j = 0; j < city.size(); j++) {
                        City c = city.get(j);
                        c.setSelected(false);
                        city.set(j, c);
                    }
                    p.setCityList(city);
                    mSelectProvince.add(p);
                    mProvince.set(i, p);
                    cityList.addAll(city);
                }
            }
        }
        return cityList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This lifecycle override and the next ones wrap the super call in the monitoring agent's
        // begin and end hooks.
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
        // The application state monitor is told of the start before the super call, and of the
        // stop the same way in onStop.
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
