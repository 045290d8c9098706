/*
 * Carries only a namespace id, a nullable Integer with plain accessors and no toString override.
 */
package com.taltevo.rest.asset;

public class UpdateBillDueDayCountOnTimeCommand {
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
