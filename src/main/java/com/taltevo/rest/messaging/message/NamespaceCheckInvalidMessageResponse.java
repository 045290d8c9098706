/*
 * Result pairing a namespace id with a set of user ids, so each id appears once; it matches the
 * community response except that it has no community id.
 */
package com.taltevo.rest.messaging.message;

import java.util.HashSet;

public class NamespaceCheckInvalidMessageResponse {

    public Integer namespaceId;

    public HashSet<Long> userIds;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public HashSet<Long> getUserIds() {
        return userIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserIds(HashSet<Long> userIds) {
        this.userIds = userIds;
    }
}
