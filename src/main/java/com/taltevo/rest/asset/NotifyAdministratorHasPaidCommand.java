/*
 * Carries the inputs for a paid-notification request: a date string, a flag to copy a default
 * configuration, the category, namespace, organization and owner scope, a free-form param, a
 * target name and a single notice type. All fields are public, nullable and unvalidated, and
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class NotifyAdministratorHasPaidCommand {
    public String dateStr;

    /**
     * A boxed Byte, so it arrives as null when not sent or as whatever code the caller supplies;
     * nothing here restricts it to particular values.
     */
    public Byte copyDefaultConfigFlag;

    public Long categoryId;

    public String param;

    public Integer namespaceId;

    public Long organizationId;

    public String ownerType;

    public Long ownerId;

    public String targetName;

    /**
     * Holds one notice type as a string, unlike NotifyBillsManuallyCommand, which takes a list of
     * them.
     */
    public String noticeType;

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getCopyDefaultConfigFlag() {
        return copyDefaultConfigFlag;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNoticeType() {
        return noticeType;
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

    public String getParam() {
        return param;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCopyDefaultConfigFlag(Byte copyDefaultConfigFlag) {
        this.copyDefaultConfigFlag = copyDefaultConfigFlag;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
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

    public void setParam(String param) {
        this.param = param;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
