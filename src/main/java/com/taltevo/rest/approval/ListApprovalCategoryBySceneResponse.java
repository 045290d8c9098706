package com.taltevo.rest.approval;

import java.util.List;

/**
 * Result of the list approval category by scene request.
 */
public class ListApprovalCategoryBySceneResponse {
    /**
     * Returned by reference, not copied. A null list and an empty one stay distinct.
     */
    public List<ApprovalCategoryDTO> categoryList;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ApprovalCategoryDTO> categoryList) {
        this.categoryList = categoryList;
    }
}
