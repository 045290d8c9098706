/*
 * Request bean for creating or updating a voucher form. It holds a name, a business type code, an
 * isDefault flag, a voucherTagId and a list of FinanceVoucherFormDetailDTO rows, plus an id,
 * scoped by namespace and owner. Each public field has matching getters and setters, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateFinanceVoucherFormCommand {

    public Byte businessType;
    /**
     * The setter stores the list as given, so the caller and this command share one list object.
     * Null, empty and duplicate rows all pass through without checks.
     */
    public List<FinanceVoucherFormDetailDTO> formDetailDTOList;
    public Long id;
    public Byte isDefault;
    public String name;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * voucherTagId is a plain Long, and nothing here confirms that it refers to an existing tag.
     */
    public Long voucherTagId;

    public Byte getBusinessType() {
        return businessType;
    }

    public List<FinanceVoucherFormDetailDTO> getFormDetailDTOList() {
        return formDetailDTOList;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsDefault() {
        return isDefault;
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

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setFormDetailDTOList(List<FinanceVoucherFormDetailDTO> formDetailDTOList) {
        this.formDetailDTOList = formDetailDTOList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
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
