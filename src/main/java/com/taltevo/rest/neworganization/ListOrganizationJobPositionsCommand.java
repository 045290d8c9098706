/*
 * Request parameters for a paged listing of job positions belonging to an owner, identified by an
 * id plus a free-form owner type string, with an app id. No owner type values are defined or
 * checked here, and the paging fields have no defaults.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class ListOrganizationJobPositionsCommand {
    public Long ownerId;
    public String ownerType;
    public Integer pageOffset;
    public Integer pageSize;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
