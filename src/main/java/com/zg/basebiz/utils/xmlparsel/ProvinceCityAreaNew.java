/*
 * Reads the bundled province_data.xml asset with a SAX parser and returns its cities, keeping its
 * provinces for a later getter. Callers must call initCitysDatas before getProvinceList, because
 * the province field is only replaced after a parse succeeds. Until then, or after a failed parse,
 * the getter returns the empty list the field starts with.
 */
package com.zg.basebiz.utils.xmlparsel;

import android.content.Context;
import android.content.res.AssetManager;

import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * SAX解析省市
 */
public class ProvinceCityAreaNew {

    private List<ProvinceModel> provinceList=new ArrayList<>();

    public List<CityModel> initCitysDatas(Context context){
        List<CityModel> cityList=new ArrayList<CityModel>();
        AssetManager assetManager = context.getAssets();
        //获取SAXParserFactory实例
        try {
            InputStream inputStream=assetManager.open("province_data.xml");

            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            //创建Handler对象
            XmlParserNewHandler  handler = new XmlParserNewHandler();
            //解析文档
            parser.parse(inputStream,handler);
            inputStream.close();
            //返回结果
            cityList = handler.getCityList();
            provinceList=handler.getProvinceList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cityList;
    }

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }
}
