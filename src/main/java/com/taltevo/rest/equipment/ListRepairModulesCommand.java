/*
 * Carries only a namespace id, as a boxed Integer that is null until set.
 */
package com.taltevo.rest.equipment;

public class ListRepairModulesCommand {

    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
