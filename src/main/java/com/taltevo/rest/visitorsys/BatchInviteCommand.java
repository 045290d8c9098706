/*
 * Request body for inviting several visitors in one call. It names the scope by namespace, app,
 * owner and community, and lists the visitors. It also carries the door-access grant, the inviter
 * and office location, and the community and enterprise approval form values. Every field is
 * public and also has a getter and setter that store and return values unchanged, with no
 * validation or copying. Two fields start with defaults: source holds the code of
 * VisitorsysSourceType.INTERNAL and syncRemindFlag starts at 0, so a caller that never sets them
 * still sends those values.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class BatchInviteCommand {

	/**
	 * Scope identifiers; ownerType is a free-form String that this class never checks.
	 */
	public Integer namespaceId;

	public Long appId;

	public String ownerType;

	public Long ownerId;

	public Long communityId;

	/**
	 * ItemType records the element class of the list, since generic erasure leaves only List at
	 * runtime; keep it in step with the declared type if the element type changes.
	 */
	@ItemType(BatchVisitorBaseInfoDTO.class)
	public List<BatchVisitorBaseInfoDTO> visitors;

	public Byte visitorType;

	public String doorAccessName;

	public String doorGuardId;

	/**
	 * Boxed Integer, so null stands for a value left unset, distinct from 0; the same holds for
	 * the Byte flags and type codes below.
	 */
	public Integer doorAccessAuthCount;

	public Integer doorAccessAuthDuration;

	public Byte doorAccessAuthDurationType;

	public Byte doorAccessEnableAuthCount;

	public String enterpriseName;

	/**
	 * Approval form entries for the community side; annotated with the same element class as
	 * enterpriseFormValues, so both lists share one item shape.
	 */
	@ItemType(VisitorsysApprovalFormItem.class)
	public List<VisitorsysApprovalFormItem> communityFormValues;

	@ItemType(VisitorsysApprovalFormItem.class)
	public List<VisitorsysApprovalFormItem> enterpriseFormValues;

	public Long pmId;

	/**
	 * java.sql.Timestamp keeps nanosecond precision beyond the milliseconds of java.util.Date.
	 */
	public Timestamp plannedVisitTime;

	/**
	 * 邀请人id
	 */
	public Long inviterId;

	public String inviterName;

	public Long officeLocationId;

	public String officeLocationName;

	public Long enterpriseId;

	public Byte sendSmsFlag;

	public Byte bookingStatus;

	/**
	 * {@link VisitorsysSourceType}
	 */
	public Byte source = VisitorsysSourceType.INTERNAL.getCode();

	public Byte communityType;

    /**
     * Starts at 0 rather than null, so the value 0 is present unless a setter replaces it; passing
     * null to the setter clears it.
     */
    public Byte syncRemindFlag = (byte) 0;

	public Byte visitStatus;
	
	public Long getAppId() {
		return appId;
	}

	public Byte getBookingStatus() {
		return bookingStatus;
	}

	public List<VisitorsysApprovalFormItem> getCommunityFormValues() {
		return communityFormValues;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Byte getCommunityType() {
		return communityType;
	}

	public Integer getDoorAccessAuthCount() {
		return doorAccessAuthCount;
	}

	public Integer getDoorAccessAuthDuration() {
		return doorAccessAuthDuration;
	}

	public Byte getDoorAccessAuthDurationType() {
		return doorAccessAuthDurationType;
	}

	public Byte getDoorAccessEnableAuthCount() {
		return doorAccessEnableAuthCount;
	}

	public String getDoorAccessName() {
		return doorAccessName;
	}

	public String getDoorGuardId() {
		return doorGuardId;
	}

	public List<VisitorsysApprovalFormItem> getEnterpriseFormValues() {
		return enterpriseFormValues;
	}

	public Long getEnterpriseId() {
		return enterpriseId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public Long getInviterId() {
		return inviterId;
	}

	public String getInviterName() {
		return inviterName;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOfficeLocationId() {
		return officeLocationId;
	}

	public String getOfficeLocationName() {
		return officeLocationName;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Timestamp getPlannedVisitTime() {
		return plannedVisitTime;
	}

	public Long getPmId() {
		return pmId;
	}

	public Byte getSendSmsFlag() {
		return sendSmsFlag;
	}

	/**
	 * Returns the code of VisitorsysSourceType.INTERNAL unless setSource has replaced it.
	 */
	public Byte getSource() {
		return source;
	}

	public Byte getSyncRemindFlag() {
		return syncRemindFlag;
	}

	public Byte getVisitStatus() {
		return visitStatus;
	}

	public Byte getVisitorType() {
		return visitorType;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this command.
	 */
	public List<BatchVisitorBaseInfoDTO> getVisitors() {
		return visitors;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBookingStatus(Byte bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public void setCommunityFormValues(List<VisitorsysApprovalFormItem> communityFormValues) {
		this.communityFormValues = communityFormValues;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCommunityType(Byte communityType) {
		this.communityType = communityType;
	}

	public void setDoorAccessAuthCount(Integer doorAccessAuthCount) {
		this.doorAccessAuthCount = doorAccessAuthCount;
	}

	public void setDoorAccessAuthDuration(Integer doorAccessAuthDuration) {
		this.doorAccessAuthDuration = doorAccessAuthDuration;
	}

	public void setDoorAccessAuthDurationType(Byte doorAccessAuthDurationType) {
		this.doorAccessAuthDurationType = doorAccessAuthDurationType;
	}

	public void setDoorAccessEnableAuthCount(Byte doorAccessEnableAuthCount) {
		this.doorAccessEnableAuthCount = doorAccessEnableAuthCount;
	}

	public void setDoorAccessName(String doorAccessName) {
		this.doorAccessName = doorAccessName;
	}

	public void setDoorGuardId(String doorGuardId) {
		this.doorGuardId = doorGuardId;
	}

	public void setEnterpriseFormValues(List<VisitorsysApprovalFormItem> enterpriseFormValues) {
		this.enterpriseFormValues = enterpriseFormValues;
	}

	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setInviterId(Long inviterId) {
		this.inviterId = inviterId;
	}

	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOfficeLocationId(Long officeLocationId) {
		this.officeLocationId = officeLocationId;
	}

	public void setOfficeLocationName(String officeLocationName) {
		this.officeLocationName = officeLocationName;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPlannedVisitTime(Timestamp plannedVisitTime) {
		this.plannedVisitTime = plannedVisitTime;
	}

	public void setPmId(Long pmId) {
		this.pmId = pmId;
	}

	public void setSendSmsFlag(Byte sendSmsFlag) {
		this.sendSmsFlag = sendSmsFlag;
	}

	public void setSource(Byte source) {
		this.source = source;
	}

	public void setSyncRemindFlag(Byte syncRemindFlag) {
		this.syncRemindFlag = syncRemindFlag;
	}

	public void setVisitStatus(Byte visitStatus) {
		this.visitStatus = visitStatus;
	}

	public void setVisitorType(Byte visitorType) {
		this.visitorType = visitorType;
	}

	/**
	 * Stores the given list reference without copying; later changes to it by the caller are seen
	 * here.
	 */
	public void setVisitors(List<BatchVisitorBaseInfoDTO> visitors) {
		this.visitors = visitors;
	}

	@Override
    public String toString() {
        // Serializes the whole command, including the visitor list and form values, to JSON
        // through StringHelper.
        return StringHelper.toJsonString(this);
    }
	

}
