/*
 * Request that names the namespace whose domain information is wanted.
 */
package com.taltevo.rest.domain;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class GetDomainInfoByNamespaceCommand {

    /**
     * NotNull makes Bean Validation reject a request that has no namespaceId.
     */
    @Valid
    @NotNull
    public Integer namespaceId;

    public GetDomainInfoByNamespaceCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
