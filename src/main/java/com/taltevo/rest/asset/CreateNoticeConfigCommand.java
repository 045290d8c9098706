/*
 * Carries the settings for creating a notice configuration: message text and type, target objects,
 * owner and scope identifiers, fee and manual-notice settings, a range and a template id, plus a
 * day type and day value that place the notice period. The constructor gives only the two day
 * fields defaults and leaves the rest null, and every field has a plain getter and setter with no
 * checks. It defines no toString.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class CreateNoticeConfigCommand {
    public String noticeAppMessage;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    public String noticeType;
    public Long organizationId;
    /**
     * noticeObjs and range are stored and returned by reference, so the caller and this command
     * share the same lists; either may be null or empty.
     */
    public List<NoticeObj> noticeObjs;

    public Long categoryId;

    /**
     * feeSetting and manualNoticeConfigFlag are Byte codes with no default, so each is null until
     * a caller sets it.
     */
    public Byte feeSetting;
    public Boolean allScope;
    public Long refId;

    public Long appId;
    public List<Long> range;

    /** 用于区分 根据“账单到期日”设置的“通知时间段”  or 根据“本月xx号”设置的“通知时间段” */
    public Byte dayType;
    /** 根据“账单到期日”或者“本月xx号”设置的“通知时间段” */
    public String dayRespectToDueDay;

    public Long msgNoticeTemplateId;

    public Byte manualNoticeConfigFlag;

    public CreateNoticeConfigCommand() {
        // Without these defaults both day fields would start as null; with them, a command whose
        // day fields are never set carries dayType 1.
        dayType = (byte) 1;
        // 0+"" is string concatenation, so the default day value is the string "0", not a number;
        // the field stays a String and is never parsed here.
        dayRespectToDueDay = 0+"";
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDayRespectToDueDay() {
        return dayRespectToDueDay;
    }

    public Byte getDayType() {
        return dayType;
    }

    public Byte getFeeSetting() {
        return feeSetting;
    }

    public Byte getManualNoticeConfigFlag() {
        return manualNoticeConfigFlag;
    }

    public Long getMsgNoticeTemplateId() {
        return msgNoticeTemplateId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNoticeAppMessage() {
        return noticeAppMessage;
    }

    public List<NoticeObj> getNoticeObjs() {
        return noticeObjs;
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

    public List<Long> getRange() {
        return range;
    }

    public Long getRefId() {
        return refId;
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

    public void setDayRespectToDueDay(String dayRespectToDueDay) {
        this.dayRespectToDueDay = dayRespectToDueDay;
    }

    public void setDayType(Byte dayType) {
        this.dayType = dayType;
    }

    public void setFeeSetting(Byte feeSetting) {
        this.feeSetting = feeSetting;
    }

    public void setManualNoticeConfigFlag(Byte manualNoticeConfigFlag) {
        this.manualNoticeConfigFlag = manualNoticeConfigFlag;
    }

    public void setMsgNoticeTemplateId(Long msgNoticeTemplateId) {
        this.msgNoticeTemplateId = msgNoticeTemplateId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeAppMessage(String noticeAppMessage) {
        this.noticeAppMessage = noticeAppMessage;
    }

    public void setNoticeObjs(List<NoticeObj> noticeObjs) {
        this.noticeObjs = noticeObjs;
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

    public void setRange(List<Long> range) {
        this.range = range;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
