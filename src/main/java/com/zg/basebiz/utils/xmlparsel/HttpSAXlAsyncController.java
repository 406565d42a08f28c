/*
 * Loads the province and city lists off the caller's path and reports them through a
 * ControllerSAXCallBack. onPre signals the start, doInBack parses and keeps both lists in fields,
 * and onPost reads those fields to pick success or failure. The JSON result is unused here:
 * doInBack returns null.
 */
package com.zg.basebiz.utils.xmlparsel;

import android.content.Context;

import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.ProvinceModel;

import java.util.List;

import org.json.JSONObject;

public class HttpSAXlAsyncController extends HttpAsyncController {
	private Context mContext;
	private ControllerSAXCallBack  callBack;
	private List<CityModel > mCityList;
	private List<ProvinceModel > mProvinceList;

	public HttpSAXlAsyncController(Context context,ControllerSAXCallBack callBack){
		mContext=context;
		this.callBack=callBack;
	}

	@Override
	protected JSONObject doInBack(Object... args) {
		// A new parser per run, so each load has its own province list; the province list is only
		// filled once initCitysDatas has run.
		ProvinceCityAreaNew mProvinceCityAreaNew= new ProvinceCityAreaNew();
		mCityList=mProvinceCityAreaNew.initCitysDatas(mContext);
		mProvinceList=mProvinceCityAreaNew.getProvinceList();
		return null;
	}

	@Override
	protected void onPre() {
		this.callBack.startRequest();
	}

	@Override
	protected void onPost(JSONObject tag) {
		// Success depends only on the city list; the province list is passed on as it is.
		if(mCityList !=null) {
			this.callBack.succeed(this.mCityList, this.mProvinceList);
		}else{
			this.callBack.failed("解析失败");
		}

	}
}
