/*
 * Request holding three Long ids, for app, organization and privilege. It has only the default
 * constructor, so each id starts null and is filled through the setters or public fields.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class IsHavePrivilegeCommand {
    /**
     * Nothing here checks the ids, so any of them may still be null when the command is read.
     */
    public Long appId;
    public Long organizationId;
    public Long privilegeId;

    public Long getAppId() {
        return appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPrivilegeId() {
        return privilegeId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPrivilegeId(Long privilegeId) {
        this.privilegeId = privilegeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
