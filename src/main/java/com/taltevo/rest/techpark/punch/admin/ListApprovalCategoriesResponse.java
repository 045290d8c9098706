/*
 * Returns a list of ApprovalCategoryDTO together with one url string. The list is kept by
 * reference without copying, and either field may be null.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.approval.ApprovalCategoryDTO;

import java.util.List;

/**
 * Result of the list approval categories request.
 */
public class ListApprovalCategoriesResponse {
    public List<ApprovalCategoryDTO> categoryList;
    public String url;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ApprovalCategoryDTO> categoryList) {
        this.categoryList = categoryList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
