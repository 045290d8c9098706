/*
 * Result that echoes a community id and a namespace id and carries a set of user ids, in which
 * duplicates collapse and iteration order is unspecified.
 */
package com.taltevo.rest.messaging.message;

import java.util.HashSet;

public class CommunityCheckInvalidMessageResponse {

    public Long communityId;
    public Integer namespaceId;

    /**
     * Null until setUserIds runs, and the setter keeps the caller's set by reference.
     */
    public HashSet<Long> userIds;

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

    public HashSet<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(HashSet<Long> userIds) {
        this.userIds = userIds;
    }
}
