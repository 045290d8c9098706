/*
 * Asks for categories under one parent within a namespace; both ids are boxed, so the caller can
 * leave either one null.
 */
package com.taltevo.rest.category;

/**
 * Parameters of the list category request.
 */
public class ListCategoryCommand {
    public Integer namespaceId;
    public Long parentId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
