/*
 * Request body for creating a reminder on an opportunity. It is scoped by namespace, owner type
 * and id, and organization, and it carries the reminder's time, content, visibility range and
 * scheduling flag. It has no validation annotations, so any field may arrive null. toString
 * renders every field as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerType:所属VO类型</li>
 * <li>ownerId:所属VO ID</li>
 * <li>opportunityId:所属商机ID</li>
 * <li>scheduleFlag:是否定时通知</li>
 * <li>remindTime:提醒时间</li>
 * <li>content:提醒内容</li>
 * <li>noticeRange:可视范围</li>
 * </ul>
 *  
 */
public class CreateOpportunityRemindCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long opportunityId;
    /**
     * The scheduling flag is a boxed Byte, so besides its byte values it can also be null. Any
     * reader that unboxes it must handle the null case.
     */
    public Byte scheduleFlag;
    /**
     * The reminder time is a raw Long, not a timestamp type, unlike trackingDate in the
     * tracking-creation command.
     */
    public Long remindTime;
    public String content;
    /**
     * The visibility range is likewise a nullable Byte code. Its allowed values are not
     * constrained by this class.
     */
    public Byte noticeRange;
    /**
     * organizationId is an extra scope field that the list in the class comment above does not
     * describe.
     */
    public Long organizationId;
    
    public String getContent() {
		return content;
	}
    
    public Integer getNamespaceId() {
		return namespaceId;
	}
    
    public Byte getNoticeRange() {
		return noticeRange;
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
    
    public Long getRemindTime() {
		return remindTime;
	}
    
    public Byte getScheduleFlag() {
		return scheduleFlag;
	}
    
    public void setContent(String content) {
		this.content = content;
	}
    
    public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
    
    public void setNoticeRange(Byte noticeRange) {
		this.noticeRange = noticeRange;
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
    
    public void setRemindTime(Long remindTime) {
		this.remindTime = remindTime;
	}
    
    public void setScheduleFlag(Byte scheduleFlag) {
		this.scheduleFlag = scheduleFlag;
	}
    
    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the reminder content text appears in full in
        // the output.
        return StringHelper.toJsonString(this);
    }
}
