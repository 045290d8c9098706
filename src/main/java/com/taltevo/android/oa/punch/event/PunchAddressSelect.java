/*
 * Extends LocationPoi with a free-text address and a selected flag. Equality is inherited
 * unchanged from the parent, so neither added field takes part in it.
 */
package com.taltevo.android.oa.punch.event;

import androidx.annotation.Nullable;

import com.taltevo.android.sdk.map.LocationPoi;

/**
 * 打卡地址选择
 * */

public class PunchAddressSelect extends LocationPoi {

    public String desc; //具体地址
    public boolean isSelected; //是否选中

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
