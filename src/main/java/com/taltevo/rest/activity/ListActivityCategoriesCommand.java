/*
 * Request bean selecting which activity categories to list by a namespace id and a community flag
 * id; both are boxed, so either can be left null.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the list activity categories request.
 */
public class ListActivityCategoriesCommand {
    public Integer namespaceId;
    public Long communityFlagId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityFlagId() {
        return communityFlagId;
    }

    public void setCommunityFlagId(Long communityFlagId) {
        this.communityFlagId = communityFlagId;
    }
}
