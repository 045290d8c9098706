/*
 * Carries the inputs for sending bill notices by hand: a date string, the category, namespace,
 * organization and owner scope, a free-form param and target name, plus lists of custom bill
 * entries and notice types. It is a mutable bean whose list fields keep whatever reference the
 * setter receives, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class NotifyBillsManuallyCommand {
    public String dateStr;

    public Long categoryId;

    public String param;

    public Integer namespaceId;

    public Long organizationId;

    public String ownerType;

    public Long ownerId;

    public String targetName;

    /**
     * May be null or empty. This class never looks inside the entries, so duplicates or null
     * elements pass through as given.
     */
    public List<CustomNotifyBillDTO> customNotifyBillList;

    /**
     * These are plain strings rather than an enum, so any value, including duplicates or unknown
     * types, is accepted here and left to whoever consumes the command.
     */
    public List<String> noticeTypes;

    public Long getCategoryId() {
        return categoryId;
    }

    public List<CustomNotifyBillDTO> getCustomNotifyBillList() {
        return customNotifyBillList;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<String> getNoticeTypes() {
        return noticeTypes;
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

    public void setCustomNotifyBillList(List<CustomNotifyBillDTO> customNotifyBillList) {
        this.customNotifyBillList = customNotifyBillList;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeTypes(List<String> noticeTypes) {
        this.noticeTypes = noticeTypes;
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
