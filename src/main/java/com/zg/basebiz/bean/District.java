/*
 * Holds one district's id, name, zipcode and a selection flag as plain mutable fields.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 区县.
 */
public class District implements Serializable {

    private String id;
    private String name;
    private String zipcode;
    /**
     * False by default; setSelected is the only method here that changes it.
     */
    private boolean selected;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
