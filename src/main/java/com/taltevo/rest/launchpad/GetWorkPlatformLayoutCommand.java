/*
 * Request for a work platform layout, naming a layout id plus optional organization and namespace
 * ids.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetWorkPlatformLayoutCommand {

    /**
     * Bean Validation reports a null id whenever this command is validated; orgId and namespaceId
     * carry no such constraint and may be null.
     */
    @NotNull
    public Long   id;

    public Long orgId;

    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
