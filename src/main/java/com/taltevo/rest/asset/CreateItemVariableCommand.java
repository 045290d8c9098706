/*
 * Carries the input for creating a variable on a charging item: the item it belongs to, a variable
 * type, a reference id, a display name, and owner and scope identifiers with the allScope and
 * appId settings. Fields are public and each has a plain getter and setter; there is no
 * constructor, default or validation annotation, so every field starts as null and any may stay
 * null. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CreateItemVariableCommand {
    public Long chargingItemId;
    /**
     * variableType is kept as a Byte code exactly as supplied; nothing here limits it to known
     * values.
     */
    public Byte variableType;
    public Long refId;
    public String variableDisplayName;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    public Long organizationId;
    public Long categoryId;

    /**
     * allScope is a Boolean object, so an unset value is null rather than false.
     */
    public Boolean allScope;
    public Long appId;

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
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

    public Long getRefId() {
        return refId;
    }

    public String getVariableDisplayName() {
        return variableDisplayName;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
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

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public void setVariableDisplayName(String variableDisplayName) {
        this.variableDisplayName = variableDisplayName;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
