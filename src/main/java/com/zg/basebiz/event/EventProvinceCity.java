package com.zg.basebiz.event;

import com.zg.basebiz.bean.Province;

import java.util.List;

/**
 * 选好的省市: cityType is "start" or "end", provinceList carries the selection flags.
 */
public class EventProvinceCity {

    private final String cityType;
    private final List<Province> provinceList;

    public EventProvinceCity(String cityType, List<Province> provinceList) {
        this.cityType = cityType;
        this.provinceList = provinceList;
    }

    public String getCityType() {
        return cityType;
    }

    public List<Province> getProvinceList() {
        return provinceList;
    }
}
