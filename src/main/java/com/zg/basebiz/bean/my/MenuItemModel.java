/*
 * Immutable menu entry set once through its constructor. drawableId holds an Android drawable
 * resource id and is the only non-text field.
 */
package com.zg.basebiz.bean.my;

import java.io.Serializable;

/**
 * 个人中心菜单项: shown name and icon resource.
 */
public class MenuItemModel implements Serializable {

    private String name;
    private int drawableId;

    public MenuItemModel(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
