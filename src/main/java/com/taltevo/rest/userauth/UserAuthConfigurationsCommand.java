/*
 * Single-field request whose namespaceId is @NotNull, so Bean Validation rejects it when the
 * namespace is missing.
 */
package com.taltevo.rest.userauth;

import javax.validation.constraints.NotNull;

public class UserAuthConfigurationsCommand {

    @NotNull
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
