package com.taltevo.rest.category;

/**
 * Parameters of the list category v2 request.
 */
public class ListCategoryV2Command {
    /**
     * Same namespace field as ListCategoryCommand, but this command has no parentId.
     */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
