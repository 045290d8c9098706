/*
 * Carries one Integer namespace id for the list active personal center settings call, and prints
 * itself as JSON through StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Request of the list active personal center settings call.
 */
public class ListActivePersonalCenterSettingsCommand {
    /**
     * This is a boxed Integer, so a namespace that was never set stays null rather than zero.
     */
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
