/*
 * Request body for renaming or reclassifying a finance account item: its name, full name, mnemonic
 * code and type id, scoped by owner, organization and namespace. Only id carries a constraint, so
 * the other fields may be null. toString delegates to StringHelper.toJsonString, so the command
 * prints as that helper's JSON rendering.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateFinanceAccountItemCommand {
    @NotNull
    public Long id;
    public Long ownerId;
    public String ownerType;

    public Long organizationId;
    /**
     * itemName and itemFullName are stored separately; neither is derived from the other here.
     */
    public String itemName;
    public String itemFullName;
    public String mnemonicCode;
    public Long typeId;
    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public String getItemFullName() {
        return itemFullName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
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

    public Long getTypeId() {
        return typeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemFullName(String itemFullName) {
        this.itemFullName = itemFullName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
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

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
