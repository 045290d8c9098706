/*
 * Describes one reminder on a sale opportunity: its own id, the opportunity it belongs to,
 * namespace and owner scope, a tracker name and user id, when it fires, its text, and its notice
 * range and status. ListOpportunityRemindResponse returns lists of it, and
 * GetSaleOpportunityValueByIdResponse holds one as the nearest remind. toString renders it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class OpportunityRemindDTO {

    /**
     * 商机提醒id
     */
    public Long id;

    /**
     * 需要关联的业务id
     */
    public Long opportunityId;

    /**
     * 域空间
     */
    public Integer namespaceId;

    /**
     * owner类型
     */
    public String ownerType;


    /**
     * owner id
     */
    public Long ownerId;


    /**
     * Tracker display name kept beside trackerUid. The two are set independently, so nothing here
     * keeps the name in step with the id.
     */
    public String trackerName;

    public Long trackerUid;

    /**
     * 提醒时间
     */
    public Timestamp remindTime;
    
    /**
     * Reminder text as a String, with no length or null check in this class.
     */
    public String content;

    /**
     * 提醒范围
     */
    public Byte noticeRange;

    /**
     * 通知状态
     */
    public Byte noticeStatus;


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

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Returns the stored java.sql.Timestamp itself. That object is mutable, so a caller changing
     * it also changes this DTO.
     */
    public Timestamp getRemindTime() {
        return remindTime;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public Long getTrackerUid() {
        return trackerUid;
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

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRemindTime(Timestamp remindTime) {
        this.remindTime = remindTime;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setTrackerUid(Long trackerUid) {
        this.trackerUid = trackerUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
