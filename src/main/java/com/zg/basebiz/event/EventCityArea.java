/*
 * Pairs an address type string with a CargoEntity for a city and area choice; the constructor sets
 * both, and either can be replaced later.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.CargoEntity;

/**
 * EventBus  选择城市区域
 */

public class EventCityArea {
    /**
     * A free string; no fixed set of type values is checked here.
     */
    private String typeCityArea;    //地址类型
    private CargoEntity cargoEntity;

    public EventCityArea(String typeCityArea, CargoEntity cargoEntity) {
        this.typeCityArea = typeCityArea;
        this.cargoEntity = cargoEntity;
    }

    public String getTypeCityArea() {
        return typeCityArea;
    }

    public void setTypeCityArea(String typeCityArea) {
        this.typeCityArea = typeCityArea;
    }

    public CargoEntity getCargoEntity() {
        return cargoEntity;
    }

    public void setCargoEntity(CargoEntity cargoEntity) {
        this.cargoEntity = cargoEntity;
    }
}
