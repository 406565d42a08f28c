/*
 * Holds one province as the root of the province, city and district tree: its id, name and list of
 * CityModel children.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省 (read from the province/city/district asset).
 */
public class ProvinceModel implements Serializable {

    private String provinceId;
    private String name;
    /**
     * Each CityModel has its own provinceId and provinceName fields; nothing here copies this
     * province's values into them.
     */
    private List<CityModel> cityList;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
