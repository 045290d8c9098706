/*
 * Request to change a reminder on an opportunity: id picks the reminder, opportunityId the
 * opportunity, and content, remindTime, noticeRange and noticeStatus carry the new values. Scope
 * comes from namespaceId, ownerId and ownerType, with organizationId as a separate field.
 * checkAuthFlag travels as a byte flag with the request. No field is validated in this class.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * @description: 更新商机提醒对象
 **/
public class UpdateOpportunityRemindCommand {

    /**
     * 商机提醒id
     */
    public Long id;

    /**
     * 所属域空间id
     */
    public Integer namespaceId;

    /**
     * 所属组织id
     */
    public Long ownerId;

    /**
     * 所属组织类型
     */
    public String ownerType;

    /**
     * 所属组织id
     */
    public Long organizationId;

    /**
     * 商机id
     */
    public Long opportunityId;

    /**
     * 提醒内容
     */
    public String content;

    /**
     * 提醒时间
     */
    public Long remindTime;

    /**
     * 提醒范围
     */
    public Byte noticeRange;

    /**
     * 验证权限
     */
    public Byte checkAuthFlag;

    /**
     * 提醒状态
     */
    public Byte noticeStatus;

    /**
     * checkAuthFlag, noticeRange and noticeStatus are nullable Byte codes, and this class defines
     * no meaning for their values. Comparisons must therefore guard against null before unboxing.
     */
    public Byte getCheckAuthFlag() {
        return checkAuthFlag;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getNoticeRange() {
        return noticeRange;
    }

    public Byte getNoticeStatus() {
        return noticeStatus;
    }

    public Long getOpportunityId() {
        return opportunityId;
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

    /**
     * remindTime is a Long rather than a date type, and this class fixes no unit for it. A null
     * value means the field was not given.
     */
    public Long getRemindTime() {
        return remindTime;
    }

    public void setCheckAuthFlag(Byte checkAuthFlag) {
        this.checkAuthFlag = checkAuthFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeRange(Byte noticeRange) {
        this.noticeRange = noticeRange;
    }

    public void setNoticeStatus(Byte noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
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

    /**
     * Setters store values unchecked, so a null id or opportunityId passes straight through to
     * whatever handles the update.
     */
    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
