/*
 * One checkbox entry, with display text, a value string, an int array of regions, an attached
 * PostGeneralFormValueUser and a customData string. Arrays and objects are stored and returned by
 * reference, so changing the regions array after setRegions also changes this item.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormCheckboxValueItem {
	public String text;
	public String value;
	/**
	 * regions is a primitive int array, so the field itself may be null but its elements cannot
	 * be.
	 */
	public int[] regions;
	public PostGeneralFormValueUser user;
	public String customData;// 自定义数据，凡是用户需要自己存的信息都可以放在这个里面，格式由用户自己定义

    public String getCustomData() {
        return customData;
    }

    public int[] getRegions() {
        return regions;
    }

    public String getText() {
        return text;
    }

    public PostGeneralFormValueUser getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setRegions(int[] regions) {
        this.regions = regions;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(PostGeneralFormValueUser user) {
        this.user = user;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
