/*
 * Returns an organization's name together with a byte status for the work platform. Both fields
 * are nullable, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

public class GetOrganizationInfoForPlatformResponse {
    public String organizationName;
    /**
     * Boxed Byte, so a missing status reads as null rather than 0.
     */
    public Byte workPlatformStatus;

    public GetOrganizationInfoForPlatformResponse() {
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Byte getWorkPlatformStatus() {
        return workPlatformStatus;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setWorkPlatformStatus(Byte workPlatformStatus) {
        this.workPlatformStatus = workPlatformStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
