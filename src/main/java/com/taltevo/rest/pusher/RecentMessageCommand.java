/*
 * Holds the query for recent messages: an Integer count, a Long anchor and an Integer namespaceId,
 * all boxed and null until set. The anchor has the same name and type as the one in
 * RecentMessagesResponse, which is non-null while more pages follow.
 */
package com.taltevo.rest.pusher;

import com.taltevo.util.StringHelper;

/**
 * Request of the recent message call.
 */
public class RecentMessageCommand {
    public Integer count;
    public Long anchor;
    public Integer namespaceId;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
