/*
 * Request bean for creating a voucher tag: a tag name, an isDefault flag and the namespace,
 * organization and owner that scope it, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateFinanceVoucherTagCommand {

    /**
     * isDefault is a boxed Byte, so it can be null or any byte value. Nothing here limits it to
     * two states or ensures that only one tag per owner is marked as default.
     */
    public Byte isDefault;
    public Integer namespaceId;
    public Long organizationId;
    public Long ownerId;
    public String ownerType;
    public String voucherTagName;

    public Byte getIsDefault() {
        return isDefault;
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

    public String getVoucherTagName() {
        return voucherTagName;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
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

    public void setVoucherTagName(String voucherTagName) {
        this.voucherTagName = voucherTagName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
