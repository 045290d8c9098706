/*
 * Carries the inputs of an UrgPayment request as a mutable bean: public fields, each with a plain
 * getter and setter, plus a toString that hands the whole object to StringHelper.toJsonString. No
 * member validates, defaults or derives anything, so every field stays null until set.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UrgPaymentCommand {
    /**
     * The fields are public, so callers can write them directly and skip the setters. Neither path
     * checks the value.
     */
    public String ownerType;
    public Long ownerId;

    public Long moduleId;
    public Long categoryId;

    public String targetName;

    /**
     * This field is boxed, so it may be null. Passing it to UrgTypeEnum.fromCode, which takes a
     * primitive byte, unboxes it and throws NullPointerException on null.
     */
    public Byte urgType;
    public String dateStr;
    public String notifyType;
    public List<AssetNotifyTargetDTO> notifyTargetDTOList;

    public Integer namespaceId;

    public Long organizationId;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<AssetNotifyTargetDTO> getNotifyTargetDTOList() {
        return notifyTargetDTOList;
    }

    public String getNotifyType() {
        return notifyType;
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

    public String getTargetName() {
        return targetName;
    }

    public Byte getUrgType() {
        return urgType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show
     * through getNotifyTargetDTOList.
     */
    public void setNotifyTargetDTOList(List<AssetNotifyTargetDTO> notifyTargetDTOList) {
        this.notifyTargetDTOList = notifyTargetDTOList;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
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

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setUrgType(Byte urgType) {
        this.urgType = urgType;
    }

    @Override
    public String toString() {
        // Hands all rendering to StringHelper.toJsonString. Nothing here lists fields, so adding a
        // field needs no change to this method.
        return StringHelper.toJsonString(this);
    }
}
