/*
 * Holds one district as a leaf of the province, city and district tree: its id, name, zipcode and
 * the name of its province.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 区县 (read from the province/city/district asset).
 */
public class DistrictModel implements Serializable {

    private String areaId;
    private String name;
    private String zipcode;
    /**
     * Nothing in this class ties it to a ProvinceModel; it holds whatever setProvinceName last
     * stored, and is null until then.
     */
    private String provinceName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
