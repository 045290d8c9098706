/*
 * Request body for marking whether the voucher form given by formId is the default for a Byte
 * business type, within an owner and namespace. The three Byte fields are wrappers and may be
 * null, and no field declares a constraint. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateFinanceVoucherFormDefaultCommand {

    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
    public Byte businessType;
    public Byte isDefault;

    /**
     * Names the form to act on; this command declares no separate id field.
     */
    public Long formId;

    public Byte getBusinessType() {
        return businessType;
    }

    public Long getFormId() {
        return formId;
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

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
