/*
 * Wraps a list of AppCategoryDataDTO records in one object and turns itself into text through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AppCategoryDataResponse {
    /**
     * Java erases the List type argument at run time, so this annotation names the element class
     * explicitly.
     */
    @ItemType(AppCategoryDataDTO.class)
    public List<AppCategoryDataDTO> appCategoryList;

    public List<AppCategoryDataDTO> getAppCategoryList() {
        return appCategoryList;
    }

    public void setAppCategoryList(List<AppCategoryDataDTO> appCategoryList) {
        this.appCategoryList = appCategoryList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
