/*
 * Carries scope values, an energy charging item id and a privilege check flag. All fields are
 * public and boxed, and only privilegeCheckFlag has a default value. toString hands the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public class GetEnergyChargingItemByIdCommand {

    public Long    categoryId;
    public Integer namespaceId;
    public String  ownerType;
    public Long    ownerId;
    public Long    energyChargingItemId;
    public Long    orgId;
    /**
     * Starts as true, so a command built without touching this field reads true. Passing null to
     * the setter leaves a third state that readers of getPrivilegeCheckFlag must handle.
     */
    public Boolean privilegeCheckFlag = true;
    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * Unlike the delete command, this class offers only the camel-case accessor pair for the item
     * id.
     */
    public Long getEnergyChargingItemId() {
        return energyChargingItemId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Boolean getPrivilegeCheckFlag() {
        return privilegeCheckFlag;
    }
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setEnergyChargingItemId(Long energyChargingItemId) {
        this.energyChargingItemId = energyChargingItemId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPrivilegeCheckFlag(Boolean privilegeCheckFlag) {
        this.privilegeCheckFlag = privilegeCheckFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
