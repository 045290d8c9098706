/*
 * Request carrying a required organization id and app origin id plus an optional list of privilege
 * ids; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class GetPrivilegeFromRelation {

    @NotNull
    public Long organizationId;

    @NotNull
    public Long appOriginId;

    public List<Long> privilegeIds;

    /**
     * Leaves both required ids null, so validation fails until they are set.
     */
    public GetPrivilegeFromRelation() {
    }

    public Long getAppOriginId() {
        return appOriginId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public void setAppOriginId(Long appOriginId) {
        this.appOriginId = appOriginId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
