/*
 * Carries three nullable inputs for a keyword lookup of buildings: a community id, the keyword
 * text and a namespace id. Each is read and written through a plain getter and setter pair with no
 * checks.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the list building by keyword request.
 */
public class ListBuildingByKeywordCommand {
    public Long communityId;
    public String keyword;
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
