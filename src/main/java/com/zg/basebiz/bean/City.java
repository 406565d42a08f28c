/*
 * Holds one city with its id, name, selection flag and list of District entries. The no-argument
 * constructor leaves every field empty, and City(String) sets only the name, so id and
 * districtList stay null until their setters run.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 市, with its districts and the selection flag of the pickers.
 */
public class City implements Serializable {

    private String id;
    private String name;
    /**
     * False by default.
     */
    private boolean selected;
    /**
     * Null until setDistrictList; the getter returns the same list object it was given.
     */
    private List<District> districtList;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }
}
