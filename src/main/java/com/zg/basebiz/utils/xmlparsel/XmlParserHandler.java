/*
 * SAX handler that turns nested province, city and district elements into a tree and a flat list
 * of every city. startElement makes a new object for each opening tag and endElement attaches it
 * to the object that is current one level up. This works only because SAX reports a child's end
 * tag before its parent's end tag. All data comes from attributes, so text content is ignored.
 */
package com.zg.basebiz.utils.xmlparsel;

import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.District;
import com.zg.basebiz.bean.Province;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {
    /**
     * 存放得到的所有省,每个省又包含有自己的市
     */
    private List<Province> provinceList = new ArrayList<Province>();
    /**
     * 存放所有市，因为每个市中都含有区县，因此用县就能计算所有省及其市区县了
     */
    private List<City> cityList = new ArrayList<City>();
    /**
     * 存放当前正在处理的省
     */
    Province province = new Province();
    /**
     * 存放当前正在处理的市
     */
    City city = new City();
    /**
     * 存放当前正在处理的区县
     */
    District district = new District();

    /**
     * Returns the provinces in document order.
     */
    public List<Province> getDataList() {
        return provinceList;
    }
    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (qName.equals("district")) {
            // Attaches to whichever city was opened last, so a district must be nested inside its
            // city.
            city.getDistrictList().add(district);
        } else if (qName.equals("city")) {
            // The same City object goes into its province and into the flat list, so a change made
            // through either one shows in both.
            province.getCityList().add(city);
            cityList.add(city);
        } else if (qName.equals("province")) {
            provinceList.add(province);
        }
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            province = new Province();
            // The name is the first attribute by position and the id is looked up by name, so
            // attribute order in the XML matters.
            province.setName(attributes.getValue(0));
            province.setId(attributes.getValue("id"));
            province.setCityList(new ArrayList<City>());
        } else if (qName.equals("city")) {
            city = new City();
            city.setName(attributes.getValue(0));
            city.setId(attributes.getValue("id"));
            city.setDistrictList(new ArrayList<District>());
        } else if (qName.equals("district")) {
            district = new District();
            district.setName(attributes.getValue(0));
            district.setId(attributes.getValue("id"));
            // For districts, the second attribute by position is used as the zip code.
            district.setZipcode(attributes.getValue(1));
        }
    }
}
