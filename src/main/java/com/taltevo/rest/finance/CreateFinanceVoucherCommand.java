/*
 * Request for creating a finance voucher: an app, namespace, organization and owner scope around
 * one nested FinanceVoucherDTO that holds the voucher itself. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateFinanceVoucherCommand {

    public Long appId;
    public Integer namespaceId;
    public Long organizationId;
    public Long ownerId;
    public String ownerType;

    /**
     * The setter stores the caller's DTO reference and the getter returns that same object, so a
     * change made through either is visible through the other.
     */
    public FinanceVoucherDTO voucher;

    public Long getAppId() {
        return appId;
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

    public FinanceVoucherDTO getVoucher() {
        return voucher;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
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

    public void setVoucher(FinanceVoucherDTO voucher) {
        this.voucher = voucher;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
