/*
 * Selects activity categories by a Long categoryId and an Integer namespaceId; both are nullable,
 * and no default applies when either is missing.
 */
package com.taltevo.rest.ui.activity;

/**
 * Parameters of the list activity category request.
 */
public class ListActivityCategoryCommand {
    public Long categoryId;
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
