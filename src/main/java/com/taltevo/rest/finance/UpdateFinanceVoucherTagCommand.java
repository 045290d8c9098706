/*
 * Request body for renaming a voucher tag or changing its default marker. The tag is chosen by a
 * required id and scoped by owner and namespace. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateFinanceVoucherTagCommand {

    /**
     * Enforced only when a Bean Validation validator checks the command; building it directly
     * leaves a null id unchecked.
     */
    @NotNull
    public Long id;

    public Long ownerId;

    public String ownerType;
    public Integer namespaceId;

    public String voucherTagName;

    /**
     * Byte wrapper, so it is null when the caller omits it.
     */
    public Byte isDefault;

    public Long getId() {
        return id;
    }

    public Byte getIsDefault() {
        return isDefault;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
