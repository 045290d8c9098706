/*
 * Carries the parameters of a bill-group lookup as a mutable bean: public fields with matching
 * getters and setters, and a toString that renders the object through StringHelper.toJsonString.
 * Every field is a wrapper type or String, so any of them can be null. Only the three fields
 * marked @NotNull are rejected when null, and only when a javax.validation validator is run on the
 * object.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetBillGroupCommand {
    public Long appId;

    public Long billGroupId;

    public Long categoryId;

    /**
     * namespaceId, ownerId and ownerType are the required fields. Direct field writes and the
     * setters still accept null, because the checks fire only during bean validation.
     */
    @NotNull
    public Integer namespaceId;

    public Long organizationId;

    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    public Long getAppId() {
        return appId;
    }

    public Long getBillGroupId() {
        return billGroupId;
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

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
