/*
 * Lets the user pick a start city and then one or more destination cities from a two-tab
 * province/city grid, and submits them as a followed route. One grid view serves both tabs by
 * swapping between a ProvinceAdapter and a CityAdapter; currentIndex records which tab is shown
 * and areaType whether the start or the destinations are being picked. In start mode, tapping a
 * city stores it and switches the screen into destination mode. In destination mode, city taps
 * toggle names in historyEndCities, and the next button turns them into a JSON list sent through
 * DataManagementCenter. A success response clears the ticks, saves "isSetLine" as "1" and closes
 * the screen.
 */
package com.zg.basebiz.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.CityAdapter;
import com.zg.basebiz.adapter.ProvinceAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.Position;
import com.zg.basebiz.bean.Province;
import com.zg.basebiz.utils.ProvinceCityArea;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.basebiz.view.MyGridView;
import com.zg.basebiz.view.SlidingTagBar;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/CityAreaNewActivity")
public class CityAreaNewActivity extends BaseActivity implements IBaseView, View.OnClickListener, XRecyclerView.OnItemClickListener, AdapterView.OnItemClickListener {

    /**
     * Two tabs: index 0 lists provinces and index 1 lists the chosen province's cities.
     */
    private SlidingTagBar tabBar;
    private ScrollView sv_city_area;
    private String[] strs;
    private MyGridView gv;
    private ProvinceAdapter provinceAdapter;
    private Button btn_next;
    private List<Position> sourceList = new ArrayList<>();
    private DataManagementCenter dataManagementCenter;
    /**
     * Replaced wholesale by a fresh list in initData and checkStartEnd, so the province adapter
     * must be rebuilt after each reload.
     */
    private List<Province> mProvince = new ArrayList<>();
    /**
     * Set to the chosen province's getCityList result; both the city tab and grid taps in city
     * mode index into it.
     */
    private List<City> mCity = new ArrayList<>();
    private CityAdapter cityAdapter;
    /**
     * Names of the destination cities ticked so far; city flags are restored from it when a
     * province is reopened, and it is what gets submitted.
     */
    private List<String> historyEndCities = new ArrayList<>();
    /**
     * Rebuilt from historyEndCities on each next press, with ids looked up by name.
     */
    private List<City> endCityList = new ArrayList<>();
    /**
     * Comma-joined destination names, e.g. ticks A then B give "A,B".
     */
    private String endCity = "";
    private String startCity = "";
    /**
     * Starts from the intent extra and becomes 1 once a start city has been picked.
     */
    private int areaType = 0;//0:起始地 ,1:目的地
    /**
     * Taken from the "iswangfan" extra and sent unchanged as isReturn.
     */
    private String cbType = "";
    /**
     * Decides how a grid tap is read: 0 as a province, 1 as a city.
     */
    private int currentIndex;
    String cus_tel = "";
    /**
     * Empty or null keeps the city tab locked; reset to "" after a start city is picked.
     */
    private String province;
    /**
     * Overwritten on every getCityId call.
     */
    private List<City> mCityList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_city_area_new);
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
                            }
        ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Callers must pass "address_type"; "start" selects start mode and any other value selects
        // destination mode.
        if (getIntent().getStringExtra("address_type").equals("start")) {
            mTitleBar.setTitle("起始地");
            areaType = 0;//起始城市
        } else {
            mTitleBar.setTitle("目的地");
            areaType = 1;//目的地城市
        }
        cbType = getIntent().getStringExtra("iswangfan");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_next = findViewById(R.id.btn_next);
        sv_city_area = findViewById(R.id.sv_city_area);
        gv = findViewById(R.id.gv);
        gv.setOnItemClickListener(this);
        initTabBar();
        // Must run before the adapter below is built, because it replaces mProvince; the adapter
        // would otherwise wrap the empty initial list.
        initData();
        provinceAdapter = new ProvinceAdapter(this, mProvince);
        gv.setAdapter(provinceAdapter);
        btn_next.setOnClickListener(this);
        /**
         * 滚动到顶
         */
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sv_city_area.scrollTo(0, 0);
            }
        }, 100L);

    }

    public void showTelDialog(Activity context) {
        String str_cutomer_phone = (String) SharedPreferencesHelper.get("customerphone", "");
        // Comparing with the null character compares the trimmed length with zero, so a blank
        // stored number falls back to the fixed one.
        if ('\0' != str_cutomer_phone.trim().length()) {
            this.cus_tel = str_cutomer_phone;
        } else {
            this.cus_tel = "400-000-0000";
        }
        TelCall mTelCall = new TelCall(context, this.cus_tel, "", 0);
        mTelCall.showTelDialog(getSupportFragmentManager());
    }


    /**
     * Passing this as the IBaseView makes network results come back through showErrorMsg and
     * apiSuccessResp.
     */
    private void initData() {
        dataManagementCenter = new DataManagementCenter(this);
        mProvince = ProvinceCityArea.initProvincesDatas();
        for (int k = 0; k < mProvince.size(); k++) {
            mProvince.get(k).setSelected(false);
        }
    }


    private void initTabBar() {
        tabBar = (SlidingTagBar) findViewById(R.id.tabBar);
        strs = new String[]{"省份", "城市"};
        tabBar.setStrArr(strs);
        // Every branch returns false. A tap on the current tab does nothing. The city tab is
        // refused with a toast until a province is chosen. The province tab hides the next button,
        // and the city tab shows it only in destination mode.
        tabBar.setOnTabClickListener((index, view) -> {
            if (index == currentIndex) return false;
            if (index == 1 && TextUtils.isEmpty(province)) {
                ToastUtils.toast("请先选择省份");
                return false;
            } else if (index == 0) {
                provinceAdapter = new ProvinceAdapter(view.getContext(), mProvince);
                gv.setAdapter(provinceAdapter);
                btn_next.setVisibility(View.GONE);
            } else {
                cityAdapter = new CityAdapter(view.getContext(), mCity);
                gv.setAdapter(cityAdapter);
                if (areaType == 1) {//目的地才有下一步按钮
                    btn_next.setVisibility(View.VISIBLE);
                }
            }
            currentIndex = index;
            tabBar.showChild(currentIndex);
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // Next needs at least one destination ticked before checkStartEnd(1) builds and submits
        // the route.
        switch (v.getId()) {
            case R.id.btn_next:
                Log.e("tag", "点击" + historyEndCities.size());
                if (historyEndCities.size() != 0) {
                    checkStartEnd(1);
                } else {
                    ToastUtils.toast("请选择目的地");
                }
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that Util.checkQuickClick flags are dropped before any state changes.
        if (Util.checkQuickClick(view)) return;
        if (parent.getId() == R.id.gv) {
            if (currentIndex == 0) {//选择省份
                // Choosing a different province drops earlier ticks, while re-tapping the same one
                // keeps them. For example, tick X in province P, go back and tap P: X is still
                // ticked; tap Q instead and the list is empty.
                if (!TextUtils.isEmpty(province) && !province.equals(mProvince.get(position).getName())) {
                    historyEndCities.clear();//判断是否跟上一次选择的省份一致，若不一致清空目的地缓存
                    Log.e("tag", "清楚" + historyEndCities.size());
                }
                province = mProvince.get(position).getName();
                mCity = mProvince.get(position).getCityList();
                for (int k = 0; k < mProvince.size(); k++) {
                    mProvince.get(k).setSelected(false);
                    /**
                     * 省份选中状态置为false
                     */
                }
                if (mCity.size() > 0) {
                    for (int j = 0; j < mCity.size(); j++) {
                        // Ticks are rebuilt from names, so they survive the city list being shown
                        // again.
                        mCity.get(j).setSelected(historyEndCities.contains(mCity.get(j).getName()));
                    }
                }
                mProvince.get(position).setSelected(true);
                // Jumps straight to the city tab without going through the tab listener.
                currentIndex = 1;
                tabBar.showChild(1);
                cityAdapter = new CityAdapter(this, mCity);
                gv.setAdapter(cityAdapter);
                if (areaType == 0) {//起始城市
                    // The province index is stored as text, e.g. the fifth province saves "4".
                    SharedPreferencesHelper.put("mylinestartpov", position + "");
                } else {//目的地
                    btn_next.setVisibility(View.VISIBLE);
                    SharedPreferencesHelper.put("mylineendpov", position + "");
                }
            } else {//选择城市
                // Start mode takes a single city: it is stored, checkStartEnd(0) switches to
                // destination mode, and clearing province locks the city tab until a new province
                // is chosen.
                if (areaType == 0) {//起点选择
                    ToastUtils.toast("请选择目的地");
                    startCity = mCity.get(position).getName();
                    SharedPreferencesHelper.put("mylinestartcity", position + "");
                    checkStartEnd(0);
                    province = "";
                } else {
                    //一对多，可作为目的地的情况下
                    /**
                     * 多选
                     */
                    if (mCity.get(position).isSelected()) {
                        mCity.get(position).setSelected(false);
                        for (int m = 0; m < historyEndCities.size(); m++) {
                            if (historyEndCities.get(m).equals(mCity.get(position).getName())) {
                                historyEndCities.remove(m);
                            }
                        }
                    } else {
                        mCity.get(position).setSelected(true);
                        historyEndCities.add(mCity.get(position).getName());
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * keyFlag 0 follows a start-city tap and 1 follows next. For 1, history [A, B] gives endCity
     * "A,B" and two City objects with ids from getCityId, then the route is submitted unless
     * endCity is empty. For 0 with a start city, the provinces are reloaded untouched and the
     * screen returns to the province tab in destination mode.
     */
    private void checkStartEnd(int keyFlag) {
        if (keyFlag == 1) {
            endCityList.clear();
            for (int i = 0; i < historyEndCities.size(); i++) {
                if (i == 0) {
                    endCity = historyEndCities.get(i);
                } else {
                    endCity = endCity + "," + historyEndCities.get(i);
                }
                City city = new City();
                city.setId(getCityId(historyEndCities.get(i)));
                city.setName(historyEndCities.get(i));
                endCityList.add(city);
            }
            SharedPreferencesHelper.put("mylineendcity", endCity);
        }
        if (keyFlag == 0) {//起点
            if (TextUtils.isEmpty(startCity)) {
                return;
            }
        }
        if (keyFlag == 1) {//终点
            if (TextUtils.isEmpty(endCity)) {
                return;
            }
        }
        if (keyFlag == 0) {//起始点
            areaType = 1;
            currentIndex = 0;
            mProvince = ProvinceCityArea.initProvincesDatas();
            for (int m = 0; m < mProvince.size(); m++) {
                mProvince.get(m).setSelected(false);
            }
            provinceAdapter = new ProvinceAdapter(this, mProvince);
            gv.setAdapter(provinceAdapter);
            tabBar.showChild(0);
            mTitleBar.setTitle("目的地");
        }
        if (keyFlag == 1) {//终点获取城市id
            saveDate();
        }
    }

    /**
     * Each destination becomes {endCityName, endCityId}. Roles "4" and "6" use the driver endpoint
     * and need a driverId that Util.checkNull accepts; any other role uses the user endpoint with
     * userId. Both send request id 0.
     */
    public void saveDate() {
        JsonArray mList = new JsonArray();
        for (int i = 0; i < endCityList.size(); i++) {
            JsonObject model = new JsonObject();
            model.addProperty("endCityName", endCityList.get(i).getName());
            model.addProperty("endCityId", endCityList.get(i).getId());
            mList.add(model);
        }

        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");

        if (userRoleType.equals("4") || userRoleType.equals("6")) {
            if (!Util.checkNull(driverId)) {
                String[] params = {"startCityId", "startCityName", "endCityDtoList", "isReturn", "driverId"};
                String[] values = {getCityId(startCity), startCity, mList.toString(), cbType, driverId};
                dataManagementCenter.getData(Api.getDriverAddLine(params, values), DataType.net, 0, true);
            }
        } else {
            String[] keys_setline = {"userId", "startCityId", "startCityName", "endCityDtoList", "isReturn"};
            String use_id = (String) SharedPreferencesHelper.get("userId", "");
            String[] values_setline = {use_id, getCityId(startCity), startCity, mList.toString(), cbType};
            dataManagementCenter.getData(Api.getAddLine(keys_setline, values_setline), DataType.net, 0, true);
        }

    }

    /**
     * Linear search by name over the full city list, reloaded on each call; the first match wins,
     * and no match gives "".
     */
    public String getCityId(String name) {
        mCityList = ProvinceCityArea.initCitysDatas();
        for (int i = 0; i < mCityList.size(); i++) {
            if (name.equals(mCityList.get(i).getName())) {
                return mCityList.get(i).getId();
            }
        }
        return "";
    }


    @Override
    public void showErrorMsg(int requestCode, String url, String errorMsg) {
        ToastUtils.toast(errorMsg);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestId) {
        // Only "1" counts as success; any other value leaves the screen open with no message.
        if (response.getSuccess().equals("1")) {
            for (int i = 0; i < mCity.size(); i++) {
                mCity.get(i).setSelected(false);
            }
            ToastUtils.toast("关注成功");
            SharedPreferencesHelper.put("isSetLine", "1");
            finish();
        }
    }

}
