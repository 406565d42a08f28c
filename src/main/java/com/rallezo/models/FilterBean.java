package com.rallezo.models;

import java.io.Serializable;

/**
 * 筛选项: code is sent to the server, name is shown, selected is the chip state.
 */
public class FilterBean implements Serializable {

    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
