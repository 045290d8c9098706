/*
 * Holds only the namespace id for a user import request, with no constraint on it.
 */
package com.taltevo.rest.promotion.point.pointlogs;

public class ImportUserCommand {
    /** 域空间Id */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
