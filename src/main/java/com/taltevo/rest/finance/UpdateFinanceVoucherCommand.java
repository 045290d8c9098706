/*
 * Wraps a FinanceVoucherDTO for an update, together with the owner, organization, namespace and
 * app scope it belongs to. Unlike the other update commands, it declares no id field of its own;
 * the voucher data travels in the nested DTO. toString passes this object, nested voucher
 * included, to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateFinanceVoucherCommand {

    public Long ownerId;
    public String ownerType;

    public Integer namespaceId;

    public Long organizationId;

    public Long appId;

    /**
     * Null unless set; nothing in this class checks it before use.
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
