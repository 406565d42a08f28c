/*
 * Holds one city as a node of a province, city and district tree: its id and name, a link back to
 * its province by id and name, and its DistrictModel children. The fields are plain mutable text
 * or list references with no checks, so provinceId and provinceName match the owning ProvinceModel
 * only if the setters are given matching values.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 市 (read from the province/city/district asset); provinceId/provinceName are filled in afterwards.
 */
public class CityModel implements Serializable {

    private String cityId;
    private String name;
    private String provinceId;
    private String provinceName;
    /**
     * Stored and returned as the same reference; null until set.
     */
    private List<DistrictModel> districtList;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
