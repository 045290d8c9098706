/*
 * Request body for editing a voucher form: its identifier, name, business type, linked voucher tag
 * id and default marker, scoped by owner and namespace and chosen by id. No field is constrained,
 * so any of them may arrive null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateFinanceVoucherFormCommand {
    public Long id;
    public Long ownerId;
    public String ownerType;

    public String identifier;

    /**
     * Typed as String here, while UpdateFinanceVoucherFormDefaultCommand declares businessType as
     * Byte, so values cannot be copied between the two without conversion.
     */
    public String businessType;
    public String name;
    public Long voucherTagId;
    /**
     * The getter and setter use this exact spelling, so renaming the field means renaming
     * getIsDefalut and setIsDefalut as well.
     */
    public Byte isDefalut;
    public Integer namespaceId;

    public String getBusinessType() {
        return businessType;
    }

    public Long getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Byte getIsDefalut() {
        return isDefalut;
    }

    public String getName() {
        return name;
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

    public Long getVoucherTagId() {
        return voucherTagId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsDefalut(Byte isDefalut) {
        this.isDefalut = isDefalut;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setVoucherTagId(Long voucherTagId) {
        this.voucherTagId = voucherTagId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
