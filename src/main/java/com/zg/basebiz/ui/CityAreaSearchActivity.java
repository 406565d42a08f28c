/*
 * Lets the user search districts or cities by name and returns the picked place to the caller.
 * loadData fetches province, city and district data on a thread-pool executor. On success,
 * getNewCities flattens provinces into cities, and initSearchDate turns every district into a
 * "city,district" entry in mAllCityList, then attaches the adapter and the click handler. Each
 * edit of the search box cleans the text and runs filterData, which fills filterDateList; the
 * adapter shows that list and the click handler reads it by position. Until loading succeeds,
 * mAllCityList stays null and the result list stays hidden.
 */
package com.zg.basebiz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.zg.basebiz.adapter.SearchAdapter;
import com.zg.basebiz.bean.CargoEntity;
import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.DistrictModel;
import com.zg.basebiz.bean.ProvinceModel;
import com.zg.basebiz.event.EventCityArea;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.xmlparsel.ControllerSAXCallBack;
import com.zg.basebiz.utils.xmlparsel.HttpSAXlAsyncController;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区搜索页
 */
@Route(path = "/common/CityAreaSearchActivity")
@NBSInstrumented
public class CityAreaSearchActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private ListView lv_search;
    private EditText ed_search;
    private LinearLayout ll_delete;
    /**
     * Cities of all provinces in one list, each tagged with its province's ID and name;
     * getAllCityAreaList builds the searchable entries from it.
     */
    private List<CityModel> mCityList = new ArrayList<>();
    private SearchAdapter mSearchAdapter;
    /**
     * Null until loading succeeds. filterData treats null as no data yet and keeps the list
     * hidden, so it never reaches the adapter, which is also still null at that point.
     */
    private List<CargoEntity> mAllCityList;
    /**
     * Current matches. The adapter is updated with this list and onItemClick reads it by position,
     * so both must refer to the same list. filterData swaps in the reordered list before handing
     * it to the adapter.
     */
    List<CargoEntity> filterDateList = new ArrayList<>();
    private List<ProvinceModel> mProvinceLsit = new ArrayList<>();
    private TextView tv_search_cancel;
    /**
     * Value of the "type" extra, passed unchanged into EventCityArea when a district is picked; it
     * is null if the extra is absent.
     */
    private String mAddressType = "";

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Clearing the text fires the watcher with an empty string, which hides the delete button
        // and the result list.
        if (id == R.id.ll_delete) {
            ed_search.setText("");
        } else if (id == R.id.tv_search_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_city_search);
        lv_search = (ListView) findViewById(R.id.lv_search);
        ed_search = (EditText) findViewById(R.id.ed_search);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        tv_search_cancel = (TextView) findViewById(R.id.tv_search_cancel);
        mAddressType = this.getIntent().getStringExtra("type");
        ll_delete.setOnClickListener(this);
        tv_search_cancel.setOnClickListener(this);
        addEditSearchListener();
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only requests the data; the search list gets its adapter once the request succeeds.
        loadData();
    }

    public void addEditSearchListener() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入搜索内容时，先将查询列表背景设为透明
                lv_search.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Util.stringFilter strips disallowed characters. If it changed the text, setText
                // replaces the box content, which fires this watcher again with the cleaned text,
                // and the toast explains the removal.
                String content = Util.stringFilter(s.toString());
                if (!s.toString().equals(content)) {
                    ed_search.setText(content);
                    ToastUtils.toast(getResources().getString(R.string.nospecial));
                }
                if (s.toString().length() > 0) {
                    ll_delete.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.VISIBLE);
                } else {
                    ll_delete.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                }
                // Filters with the cleaned text rather than the raw input, so stripped characters
                // never reach the prefix match.
                filterData(content);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 搜索
     */
    private void filterData(String string) {
        if (filterDateList.size() > 0) {
            filterDateList.clear();
        }
        // Empty input hides the list instead of matching everything, since every name starts with
        // the empty string.
        if (TextUtils.isEmpty(string) || mAllCityList == null) {
            lv_search.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lv_search, View.GONE);
        } else {
            lv_search.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lv_search, View.VISIBLE);
            for (CargoEntity area : mAllCityList) {
                // Names are "city,district". A district-prefix match keeps the entry itself.
                // Otherwise, a city-prefix match adds a city-only copy, so the shared entry keeps
                // its name. Example: for "Ab,Cd", the query "C" adds the entry and "A" adds a copy
                // named "Ab".
                String[] name = area.getName().split(",");
                if (name.length > 1) {
                    if (name[1].startsWith(string)) {
                        filterDateList.add(area);
                        continue;
                    } else if (name[0].startsWith(string)) {
                        filterDateList.add(copyAsCity(area, name[0]));
                    }
                } else {
                    if (name[0].startsWith(string)) {
                        // A name without a comma is matched as a whole, and only its first
                        // comma-separated part is stored back on the shared entry.
                        area.setName(name[0]);
                        filterDateList.add(area);
                    }
                }
            }
            if (filterDateList.size() > 0) {
                // getNewCityArea returns a new list, so the field is reassigned before the adapter
                // receives it.
                filterDateList = getNewCityArea(filterDateList);
            }
            mSearchAdapter.updateListView(filterDateList);
            // No matches leaves the transparent background that the watcher set.
            if (filterDateList.size() > 0) {//查出数据后、將查询列表背景设为白色
                lv_search.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Builds a separate city-level entry so entries in mAllCityList keep their "city,district"
     * names across searches; it still carries the matched district's zipcode and area ID.
     */
    private CargoEntity copyAsCity(CargoEntity area, String cityName) {
        CargoEntity city = new CargoEntity();
        city.setName(cityName);
        city.setZipcode(area.getZipcode());
        city.setCityId(area.getCityId());
        city.setProvinceId(area.getProvinceId());
        city.setProvinceName(area.getProvinceName());
        city.setAreaId(area.getAreaId());
        return city;
    }

    /**
     * 去重，并将带区的条目排在不带区的城市前面
     */
    private List<CargoEntity> getNewCityArea(List<CargoEntity> filterDateList) {
        List<CargoEntity> lists = new ArrayList<CargoEntity>();
        List<CargoEntity> i_containsList = new ArrayList<CargoEntity>();
        List<CargoEntity> i_notcontainsList = new ArrayList<CargoEntity>();
        //删除重复的数据
        for (int i = 0; i < filterDateList.size() - 1; i++) {
            for (int j = filterDateList.size() - 1; j > i; j--) {
                if (filterDateList.get(j).getName().equals(filterDateList.get(i).getName())) {
                    filterDateList.remove(j);
                }
            }
        }
        // Splits by comma: district entries go first and city-only entries after, each group
        // keeping its order.
        for (int i = 0; i < filterDateList.size(); i++) {
            if (!filterDateList.get(i).getName().contains(",")) {
                i_notcontainsList.add(filterDateList.get(i));
            } else {
                i_containsList.add(filterDateList.get(i));
            }
        }
        lists.addAll(i_containsList);
        lists.addAll(i_notcontainsList);
        return lists;
    }

    /**
     * 筛选页面备选一级数据
     */
    private void initSearchDate() {
        // Built from mCityList, so getNewCities must have run first; a city with an empty district
        // list adds no entry and cannot be found.
        mAllCityList = getAllCityAreaList();
        mSearchAdapter = new SearchAdapter(this, mAllCityList);
        lv_search.setAdapter(mSearchAdapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);
                CargoEntity area = new CargoEntity();
                Intent intent = new Intent();
                // A comma marks a district entry: city, area and IDs go out through EventCityArea
                // on the event bus, and the result intent carries only the combined name. A
                // city-only entry instead puts its name and its city and province IDs and names
                // into the result intent, with no event.
                if (filterDateList.get(position).getName().indexOf(",") != -1) {
                    intent.putExtra("cityName",filterDateList.get(position).getName());
                    area.setCity(filterDateList.get(position).getName().split(",")[0]);
                    area.setArea(filterDateList.get(position).getName().split(",")[1]);
                    area.setZipcode(filterDateList.get(position).getZipcode());
                    area.setProvinceId(filterDateList.get(position).getProvinceId());
                    area.setAreaId(filterDateList.get(position).getAreaId());
                    area.setCityId(filterDateList.get(position).getCityId());
                    area.setProvinceName(filterDateList.get(position).getProvinceName());
                    EventBusUtils.post(new EventCityArea(mAddressType,area));
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    intent.putExtra("cityName",filterDateList.get(position).getName());
                    intent.putExtra("cityId",filterDateList.get(position).getCityId());
                    intent.putExtra("provinceName",filterDateList.get(position).getProvinceName());
                    intent.putExtra("provinceId",filterDateList.get(position).getProvinceId());
                    setResult(Activity.RESULT_OK, intent);
                }
                // Both branches close the page with RESULT_OK.
                finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private void loadData() {
        new HttpSAXlAsyncController(this, new ControllerSAXCallBack() {
            @Override
            public void succeed(List<CityModel> cityList, List<ProvinceModel> provinceList) {
                mProvinceLsit = provinceList;
                // Cities are rebuilt from provinceList so each carries its province's ID and name
                // before the search entries are built.
                mCityList = getNewCities(provinceList);
                initSearchDate();
            }

            @Override
            public void failed(String msg) {
                // Failure and exception only dismiss the loading dialog; mAllCityList stays null,
                // so typing keeps the list hidden.
                dismissLoadingDialog();
            }

            @Override
            public void startRequest() {
            }

            @Override
            public void exceptioned(String msg) {
                dismissLoadingDialog();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 用来筛选的所有市区
     */
    private List<CargoEntity> getAllCityAreaList() {
        List<CargoEntity> list = new ArrayList<>();
        if (mCityList.size() > 0) {
            for (int i = 0; i < mCityList.size(); i++) {
                CityModel city = mCityList.get(i);
                String cityName = city.getName();
                List<DistrictModel> districtList = city.getDistrictList();
                for (int j = 0; j < districtList.size(); j++) {
                    DistrictModel district = districtList.get(j);
                    CargoEntity area = new CargoEntity();
                    // filterData, getNewCityArea and the click handler all split on this comma.
                    // provinceId comes from the city, set in getNewCities, and provinceName comes
                    // from the district.
                    area.setName(cityName + "," + district.getName());
                    area.setZipcode(district.getZipcode());
                    area.setCityId(city.getCityId());
                    area.setProvinceId(city.getProvinceId());
                    area.setProvinceName(district.getProvinceName());
                    area.setAreaId(district.getAreaId());
                    list.add(area);
                }
            }
        }
        return list;
    }

    /**
     * 将各省的城市展开为一个列表，并为每个城市带上所属省的ID和名称
     */
    private List<CityModel> getNewCities(List<ProvinceModel> provinceList) {
        List<CityModel> cityList = new ArrayList<>();
        // A null or empty province list yields an empty city list, and then an empty mAllCityList.
        if (null != provinceList && provinceList.size() > 0) {
            for (int m = 0; m < provinceList.size(); m++) {
                ProvinceModel province = provinceList.get(m);
                List<CityModel> provinceCities = province.getCityList();
                for (int n = 0; n < provinceCities.size(); n++) {
                    CityModel city = provinceCities.get(n);
                    // Writes the province fields onto the CityModel objects themselves rather than
                    // onto copies.
                    city.setProvinceId(province.getProvinceId());
                    city.setProvinceName(province.getName());
                    cityList.add(city);
                }
            }
        }
        return cityList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts an NBS trace named after the class before the base creation and marks the end
        // after it.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
