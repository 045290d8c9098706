/*
 * Request to change an organization's day hours and first half-day hours, scoped by organization
 * id, an Integer namespace id and an app id. It has only the default constructor, so every field
 * starts null until it is set.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class UpdateOrganizationSettingCommand {
    public Long organizationId;
    public Integer namespaceId;
    /**
     * Both hour values are Double, so fractional hours such as 7.5 fit, and either may still be
     * null if the caller never sets it.
     */
    public Double dayHours;
    public Double firstHalfDayHours;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Double getDayHours() {
        return dayHours;
    }

    public Double getFirstHalfDayHours() {
        return firstHalfDayHours;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setDayHours(Double dayHours) {
        this.dayHours = dayHours;
    }

    public void setFirstHalfDayHours(Double firstHalfDayHours) {
        this.firstHalfDayHours = firstHalfDayHours;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
