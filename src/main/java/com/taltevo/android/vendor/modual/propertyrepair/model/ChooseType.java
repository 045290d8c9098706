/*
 * Holds one entry of a repair category list: its id, its display name, an attached value of any
 * type, and whether it is selected. Only getters are given here.
 */
package com.taltevo.android.vendor.modual.propertyrepair.model;

/**
 * 报修分类列表中的一项：名称、附带的数据（如数量）和是否选中
 */
public class ChooseType {
    private long id;
    private String type; // 名称
    private Object object;
    private boolean choosen;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public boolean isChoosen() {
        return choosen;
    }
}
