/*
 * Input carrying a community id and a namespace id, both nullable wrappers with no validation
 * annotations.
 */
package com.taltevo.rest.messaging.message;

public class CommunityCheckInvalidMessageCommand {


    public Long communityId;
    public Integer namespaceId;


    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
