/*
 * Holds an admin organization id and an app id as public Long fields with matching accessors, so
 * both routes reach the same state; either value stays null until set, and toString passes the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.yellowPage.standard;

import com.taltevo.util.StringHelper;

public class AllianceOrgAppInfo {

    public Long adminOrganizationId;
    public Long orginAppId;

    public Long getAdminOrganizationId() {
        return adminOrganizationId;
    }

    public Long getOrginAppId() {
        return orginAppId;
    }

    public void setAdminOrganizationId(Long adminOrganizationId) {
        this.adminOrganizationId = adminOrganizationId;
    }

    public void setOrginAppId(Long orginAppId) {
        this.orginAppId = orginAppId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
