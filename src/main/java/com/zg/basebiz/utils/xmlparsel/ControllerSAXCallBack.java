/*
 * Callback that the background loader uses to report its start, its failure, or the parsed city
 * and province lists.
 */
package com.zg.basebiz.utils.xmlparsel;

import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.ProvinceModel;

import java.util.List;

public interface ControllerSAXCallBack {
	void startRequest();
	void failed(String msg);
	void succeed( List<CityModel > cityList,List<ProvinceModel > ProvinceList);
	void exceptioned(String errStr);
}
