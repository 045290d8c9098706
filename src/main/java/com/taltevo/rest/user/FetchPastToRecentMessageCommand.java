/*
 * Carries the parameters of a message fetch: an app id, a count, an anchor, a removeOld byte flag
 * and a namespace id.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the fetch past to recent message request.
 */
public class FetchPastToRecentMessageCommand {
    public Long appId;
    /**
     * A boxed Integer with no range or default applied here, so null and negative counts pass
     * through unchanged.
     */
    public Integer count;
    public Long anchor;
    /**
     * A Byte rather than a boolean, so it can hold null or any byte value.
     */
    public Byte removeOld;
    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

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

    public Byte getRemoveOld() {
        return removeOld;
    }

    public void setRemoveOld(Byte removeOld) {
        this.removeOld = removeOld;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
