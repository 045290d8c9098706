/*
 * Holds the namespace id, community id and page anchor of a building listing request. Each is
 * boxed and null until set, and nothing here checks them.
 */
package com.taltevo.rest.community;

/**
 * Parameters of the list building request.
 */
public class ListBuildingCommand {
    public Integer namespaceId;
    public Long communityId;
    /**
     * A boxed long, so it may be null. It has the same type as
     * ListBuildingCommandResponse.nextPageAnchor.
     */
    public Long pageAnchor;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
