/*
 * Holds one entry of a city or district pick list as plain mutable fields: the shown name, the
 * city, area and province names with their ids, a zipcode, an index letter and a selection flag.
 * Every field starts null or false and changes only through its setter, so an instance carries
 * nothing until it is filled field by field.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 城市/区县选择列表的一项. name is "城市,区县" for districts; sortLetters is the pinyin index letter.
 */
public class CargoEntity implements Serializable {

    private String name;
    private String city;
    private String area;
    /**
     * Ids are text and are not checked against the names; setting cityId or provinceId leaves city
     * and provinceName unchanged.
     */
    private String areaId;
    private String cityId;
    private String provinceId;
    private String provinceName;
    private String zipcode;
    /**
     * Stored as given; nothing here derives it from name.
     */
    private String sortLetters;
    /**
     * Starts false, so a fresh entry reads as unselected until setSelected(true).
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
