/*
 * Value of a checkbox field as posted: a list of selected items plus a customData string whose
 * format this class does not define.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormCheckboxValue {

	/**
	 * selected may hold any number of items. It is neither checked for null nor copied by the
	 * setter.
	 */
	public List<PostGeneralFormCheckboxValueItem> selected; //可以为数组
	public String customData;

    public String getCustomData() {
        return customData;
    }

    public List<PostGeneralFormCheckboxValueItem> getSelected() {
        return selected;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setSelected(List<PostGeneralFormCheckboxValueItem> selected) {
        this.selected = selected;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
