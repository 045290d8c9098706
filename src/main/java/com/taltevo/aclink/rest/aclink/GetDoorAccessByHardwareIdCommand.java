/*
 * A request body that asks for doors by a list of hardware ids within one organization.
 * hardwareIds has a setter but no getter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDoorAccessByHardwareIdCommand {

    public Long organizationId;
    public List<String> hardwareIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Keeps a reference to the caller's list and does not copy it, so later changes to that list
     * show up here.
     */
    public void setHardwareIds(List<String> hardwareIds) {
        this.hardwareIds = hardwareIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
