/*
 * Loads the bundled province_data.xml asset once, on first use of the class, by running a SAX
 * parse into a shared handler. The accessors then return the province and city lists that handler
 * built. Parse errors are only printed, so the accessors return whatever the handler holds.
 */
package com.zg.basebiz.utils;

import android.content.res.AssetManager;

import com.zg.basebiz.PangAPP;
import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.Province;
import com.zg.basebiz.utils.xmlparsel.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinceCityArea {

	private static XmlParserHandler handler;

	static {
		initDatas();
	}
	
	public static List<Province> getDataList() {
		return handler.getDataList();
	}

	public static void initDatas() {
		AssetManager asset = PangAPP.getApp().getAssets();
		InputStream input = null;
		try {
			input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			// The handler is assigned before parsing, so if the parse fails it keeps whatever it
			// had collected.
			handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取城市
	 */
	public static List<City> initCitysDatas() {
		List<City> cities = new ArrayList<City>();
		// The new empty list is replaced, so callers get the handler's own list.
		cities = handler.getCityList();
		return cities;
	}
	
	/**
	 * 获取省份
	 */
	public static List<Province> initProvincesDatas() {
		List<Province> provinces = new ArrayList<Province>();
		provinces = handler.getDataList();
		return provinces;
	}
	
}
