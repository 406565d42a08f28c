/*
 * Lets the user pick a province, then a city, then a district in a three-tab picker, and returns
 * the chosen names to the caller as an activity result. initViews sets up the title bar, reads the
 * address type, points all three grids and the confirm button at this activity's listeners, then
 * calls initTabBar and initData to fill the province grid. A tap in one grid selects that single
 * entry, clears the selections beneath it and moves to the next grid. The tab bar lets the user
 * move between levels only once the level above has a selection. The three selected positions,
 * indexes into mProvince, mCity and mAreaList, are the shared state that onClick turns into names.
 */
package com.zg.basebiz.ui;

import android.content.Intent;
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
import com.zg.basebiz.adapter.DistrictAdapter;
import com.zg.basebiz.adapter.ProvinceAdapter;
import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.District;
import com.zg.basebiz.bean.Province;
import com.zg.basebiz.event.EventProvinceCityArea;
import com.zg.basebiz.utils.ProvinceCityArea;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.SlidingTagBar;
import com.zg.common.BaseActivity;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/zg_base/address_selected")
@NBSInstrumented
public class ProvinceCityAreaActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	public static final String TAG_LIST = "provinceCityList";
	public NBSTraceUnit _nbs_trace;
	/**
	 * Set to 0 when the address_type extra is "start" and to 1 for any other value.
	 */
	private int areaType = 0;
	/**
	 * Tab index of the visible grid: 0 province, 1 city, 2 district; kept in step with
	 * tabBar.showChild and the grid visibility.
	 */
	private int currentIndex;
	private SlidingTagBar tabBar;
	private String[] strs;
	private GridView gv_province, gv_city, gv_area;
	private Button btn_next;
	/**
	 * -1 means nothing is chosen at that level; a value of 0 or more indexes the list for that
	 * level as it is now.
	 */
	private int mSelectProvincePostion = -1;
	private int mSelectCityPostion = -1;
	private int mSelectAreaPostion = -1;

	private List<Province> mProvince = new ArrayList<>();
	/**
	 * mCity and mAreaList are replaced with the lists held by the selected province and city, so
	 * selection flags set through them change those objects directly.
	 */
	private List<City> mCity = new ArrayList<>();
	private List<District> mAreaList = new ArrayList<>();

	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private DistrictAdapter areAdapter;
	/**
	 * Holds the raw address_type extra and is passed back unchanged in every result, so the caller
	 * can tell which address was edited.
	 */
	private String isstart = "";

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.layout_province_city);

		// The "清空" (clear) action returns a result with empty province, city and district names;
		// performAction is empty, so the work is done by the click listener set on the view that
		// addAction returns.
		mTitleBar.addAction(new TitleBar.Action() {
			@Override
			public String getText() {
				return "清空";
			}

			@Override
			public int getDrawable() {
				return 0;
			}

			@Override
			public void performAction(View view) {
			}
		}).setOnClickListener(v -> {
			VdsAgent.lambdaOnClick(v);
			Intent intent = new Intent();
			intent.putExtra("data", new EventProvinceCityArea(isstart, "", "", ""));
			setResult(RESULT_OK, intent);
			finish();
		});
		isstart = getIntent().getStringExtra("address_type");
		// "start" gives the title 起点 (start point); anything else gives 卸点 (unloading point).
		if(getIntent().getStringExtra("address_type").equals("start")){
			mTitleBar.setTitle("起点");
			areaType = 0;
		}else{
			mTitleBar.setTitle("卸点");
			areaType = 1;
		}
		mTitleBar.setLeftClickListener(v -> {
			VdsAgent.lambdaOnClick(v);
			finish();
		});
		gv_province = (GridView) findViewById(R.id.gv);
		gv_city = (GridView) findViewById(R.id.gv_city);
		gv_area = (GridView) findViewById(R.id.gv_area);
		btn_next = (Button) findViewById(R.id.btn_next);
		// All three grids share onItemClick, which tells them apart by the parent view id.
		gv_province.setOnItemClickListener(this);
		gv_city.setOnItemClickListener(this);
		gv_area.setOnItemClickListener(this);
		btn_next.setOnClickListener(this);
		initTabBar();
		// Must run after the grids are found, because it sets the adapter on gv_province; it also
		// creates provinceAdapter, which the tab listener uses.
		initData();
	}

	/**
	 * 标签布局
	 */
	private void initTabBar(){
		tabBar = (SlidingTagBar) findViewById(R.id.tabBar);
		strs = new String[]{"省份","城市","区县"};
		tabBar.setStrArr(strs);
		tabBar.setOnTabClickListener(new SlidingTagBar.OnTabClickListener(){
			@Override
			public boolean onTabClick(int index, View v){
				// Every branch returns false, and tapping the tab that is already shown changes
				// nothing.
				if(index == currentIndex){
					return false;
				}
				// Moving to cities needs a chosen province, and moving to districts needs a chosen
				// city. Tab 0 can jump straight to tab 2 once a city was picked earlier.
				if(index==1&&getSelectProvinceSize()==0){
					ToastUtils.toast("请先选择省份");
					return false;
				}
				if(index==2&&mSelectCityPostion==-1){
					ToastUtils.toast("请先选择城市");
					return false;
				}
				if(index == 0){
					provinceAdapter.notifyDataSetChanged();
					gv_province.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(gv_province, View.VISIBLE);
					gv_city.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_city, View.GONE);
					gv_area.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_area, View.GONE);
				}else if(index == 1){
					// The city adapter is rebuilt over mCity so the grid shows the cities of the
					// province selected now.
					cityAdapter = new CityAdapter(mAty, mCity);
					gv_city.setAdapter(cityAdapter);
					gv_province.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_province, View.GONE);
					gv_city.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(gv_city, View.VISIBLE);
					gv_area.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_area, View.GONE);
				}else if(index == 2){
					areAdapter = new DistrictAdapter(mAty, mAreaList);
					gv_area.setAdapter(areAdapter);
					gv_province.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_province, View.GONE);
					gv_city.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(gv_city, View.GONE);
					gv_area.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(gv_area, View.VISIBLE);
				}
				currentIndex = index;
				tabBar.showChild(currentIndex);
				return false;
			}
		});
	}

	/**
	 * 加载数据
	 */
	private void initData(){
		// Clears the selected flag on every province and city, so the picker opens with nothing
		// highlighted whatever flags the loaded objects carry.
		mProvince = ProvinceCityArea.initProvincesDatas();
		for(int i=0;i<mProvince.size();i++){
			mProvince.get(i).setSelected(false);
			List<City> cityList=mProvince.get(i).getCityList();
			for(int j=0;j<cityList.size();j++){
				City city=cityList.get(j);
				city.setSelected(false);
				cityList.set(j,city);
			}
			mProvince.get(i).setCityList(cityList);
		}
		provinceAdapter = new ProvinceAdapter(this, mProvince);
		gv_province.setAdapter(provinceAdapter);
	}

	@Override
	@Instrumented
	public void onClick(View v){
		NBSActionInstrumentation.onClickEventEnter(v, this);
		VdsAgent.onClick(this, v);
		int id = v.getId();
		// A level with no selection gives an empty name; for example, a chosen province with no
		// city gives the province name followed by two empty strings.
		if(id == R.id.btn_next){//确定选择全部
			String mProvinceStr = mSelectProvincePostion>=0 ? mProvince.get(mSelectProvincePostion).getName() : "";
			String mCityStr = mSelectCityPostion>=0 ? mCity.get(mSelectCityPostion).getName() : "";
			String mAreaStr = mSelectAreaPostion>=0 ? mAreaList.get(mSelectAreaPostion).getName() : "";
			Intent intent = new Intent();
			intent.putExtra("data", new EventProvinceCityArea(isstart, mProvinceStr, mCityStr, mAreaStr));
			setResult(RESULT_OK, intent);
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		VdsAgent.onItemClick(this, parent, view, position, id);
		// A rapid repeat tap is ignored, but the exit hook still runs so the enter and exit calls
		// stay paired.
		if(Util.checkQuickClick(view)){
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		int i = parent.getId();
		if(i == R.id.gv){//省份
			// Single choice: only the tapped province is flagged. Its cities are unflagged, so an
			// earlier city pick does not show under a new province.
			for(int j=0;j<mProvince.size();j++){
				Province province=mProvince.get(j);
				if(j==position){
					province.setSelected(true);
				}else{
					province.setSelected(false);
				}
				if(province.isSelected()){
					mSelectProvincePostion = j;
					List<City> cityList=province.getCityList();
					for(int k=0;k<cityList.size();k++){
						City city=cityList.get(k);
						city.setSelected(false);
						cityList.set(k,city);
					}
					province.setCityList(cityList);
				}
				mProvince.set(j,province);
			}
			provinceAdapter.notifyDataSetChanged();
			// A new province invalidates both lower picks, so their positions go back to -1 before
			// mCity becomes that province's city list and tab 1 is shown.
			if(mSelectProvincePostion>=0){
				mSelectCityPostion=-1;
				mSelectAreaPostion=-1;
				mCity=mProvince.get(mSelectProvincePostion).getCityList();
				cityAdapter = new CityAdapter(mAty, mCity);
				gv_city.setAdapter(cityAdapter);
				currentIndex=1;
				tabBar.showChild(currentIndex);
				gv_province.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(gv_province, View.GONE);
				gv_city.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(gv_city, View.VISIBLE);
				gv_area.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(gv_area, View.GONE);
			}
		}else if(i == R.id.gv_city){//市区
			// Same single choice as for provinces, one level down: the chosen city's districts are
			// unflagged, then the view moves to tab 2.
			for(int j=0;j<mCity.size();j++){
				City city=mCity.get(j);
				if(j==position){
					city.setSelected(true);
				}else{
					city.setSelected(false);
				}
				if(city.isSelected()){
					mSelectCityPostion = j;
					List<District> districtList=city.getDistrictList();
					for(int k=0;k<districtList.size();k++){
						District district=districtList.get(k);
						district.setSelected(false);
						districtList.set(k,district);
					}
					city.setDistrictList(districtList);
				}
				mCity.set(j,city);
			}
			cityAdapter.notifyDataSetChanged();
			if(mSelectCityPostion>=0){
				mAreaList=mCity.get(mSelectCityPostion).getDistrictList();
				mSelectAreaPostion = -1;
				areAdapter = new DistrictAdapter(mAty, mAreaList);
				gv_area.setAdapter(areAdapter);
				currentIndex=2;
				tabBar.showChild(currentIndex);
				gv_area.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(gv_area, View.VISIBLE);
				gv_province.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(gv_province, View.GONE);
				gv_city.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(gv_city, View.GONE);
			}
		}else if(i == R.id.gv_area){//区县
			for(int j=0;j<mAreaList.size();j++){
				District district=mAreaList.get(j);
				if(j==position){
					// Tapping the selected district again clears it. For example, tapping position
					// 3 twice leaves no district flagged, and mSelectAreaPostion goes from 3 back
					// to -1.
					district.setSelected(!district.isSelected());
				}else{
					district.setSelected(false);
				}
				mAreaList.set(j,district);
			}
			// Districts reuse the existing adapter through setData instead of building a new one,
			// because the view stays on tab 2.
			areAdapter.setData(mAreaList);
			mSelectAreaPostion = getSelectAreaPostion();
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	/**获取选中区县的索引*/
	private int getSelectAreaPostion(){
		// Returns the first flagged index; an empty list or one with no flag gives -1.
		if(CollectionUtils.isNotEmpty(mAreaList)){
			for(int i=0;i<mAreaList.size();i++){
				District district=mAreaList.get(i);
				if(district.isSelected()){
					return i;
				}
			}
		}
		return -1;
	}

	/**已选择的省份数量*/
	private int getSelectProvinceSize(){
		int n=0;
		for(int i=0;i<mProvince.size();i++){
			if(mProvince.get(i).isSelected()){
				n++;
			}
		}
		return n;
	}

	/**
	 * Left empty; loading happens in the private initData(), which initViews calls.
	 */
	@Override
	protected void initData(Bundle bundle) {
	}

	@Override
	public void onCreate(Bundle bundle) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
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
