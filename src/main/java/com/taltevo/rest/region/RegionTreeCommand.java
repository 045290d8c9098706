/*
 * Holds the namespace id of a region tree request as a boxed Integer that stays null until set.
 * toString renders it via StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Request of the region tree call.
 */
public class RegionTreeCommand {
    public Integer namespaceId;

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
