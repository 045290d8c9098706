/*
 * Carries the parameters of a request for charging-item periods, as public fields with getters and
 * setters and a toString that delegates to StringHelper.toJsonString. categoryId, ownerId and
 * ownerType are marked @NotNull, which takes effect only when a javax.validation validator checks
 * the object. namespaceId is optional here, unlike in GetBillGroupCommand.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetChargingItemPeriodsCommand {

    /**
     * As a Boolean wrapper this field has three states: true, false and null. A test that unboxes
     * it, such as if (cmd.allScope), throws NullPointerException when it is null.
     */
    public Boolean allScope;

    public Long appId;

    @NotNull
    public Long categoryId;

    public Integer namespaceId;

    public Long organizationId;

    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    public Long periodId;

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
