/*
 * SAX callbacks build a province, city and district tree: startElement makes a fresh model for
 * each opening tag and fills it from the attributes, and endElement adds the finished model to its
 * parent. Children copy from and attach to whatever province and city are current, so correct
 * results need districts nested inside cities inside provinces. Results are read through
 * getProvinceList, or through getCityList as a flat list of every city.
 */
package com.zg.basebiz.utils.xmlparsel;

import com.zg.basebiz.bean.CityModel;
import com.zg.basebiz.bean.DistrictModel;
import com.zg.basebiz.bean.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Same document as XmlParserHandler (province/city/district, name first, district zipcode
 * second, "id" by name), read into ProvinceModel/CityModel/DistrictModel. Each district also
 * carries its province's name.
 */
public class XmlParserNewHandler extends DefaultHandler {

    /**
     * Provinces in document order, each added only at its closing tag.
     */
    private List<ProvinceModel> provinceList = new ArrayList<>();

    /**
     * 所有市，与各省下的市是同一批对象
     */
    private List<CityModel> cityList = new ArrayList<>();

    /**
     * Each of these holds the element last opened at its level; they are replaced on every opening
     * tag and never cleared on closing ones.
     */
    private ProvinceModel province = new ProvinceModel();
    private CityModel city = new CityModel();
    private DistrictModel district = new DistrictModel();

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            province = new ProvinceModel();
            // The name is read by position and the id by attribute name, so the name has to be the
            // first attribute in the XML.
            province.setName(attributes.getValue(0));
            province.setProvinceId(attributes.getValue("id"));
            province.setCityList(new ArrayList<CityModel>());
        } else if (qName.equals("city")) {
            city = new CityModel();
            city.setName(attributes.getValue(0));
            city.setCityId(attributes.getValue("id"));
            // The city copies its parent's id and name when it opens, from the province built at
            // that province's opening tag.
            city.setProvinceId(province.getProvinceId());
            city.setProvinceName(province.getName());
            city.setDistrictList(new ArrayList<DistrictModel>());
        } else if (qName.equals("district")) {
            district = new DistrictModel();
            district.setName(attributes.getValue(0));
            // The zipcode is read by position, so a district's attributes must be in the order
            // name, then zipcode.
            district.setZipcode(attributes.getValue(1));
            district.setAreaId(attributes.getValue("id"));
            district.setProvinceName(province.getName());
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (qName.equals("district")) {
            // Children are added when they close, before their parent closes, so a province
            // reaching provinceList already holds all its cities and districts.
            city.getDistrictList().add(district);
        } else if (qName.equals("city")) {
            province.getCityList().add(city);
            cityList.add(city);
        } else if (qName.equals("province")) {
            provinceList.add(province);
        }
    }
}
