/*
 * Holds the filters for listing enterprise entry applications: a category id, an apply type byte
 * and a page anchor. Unlike most command classes nearby, its fields are private, so they can be
 * reached only through the getters and setters.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list enterprise apply entry request.
 */
public class ListEnterpriseApplyEntryCommand {
    private Long categoryId;
    private Long pageAnchor;
    private Byte applyType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getApplyType() {
        return applyType;
    }

    public void setApplyType(Byte applyType) {
        this.applyType = applyType;
    }
}
