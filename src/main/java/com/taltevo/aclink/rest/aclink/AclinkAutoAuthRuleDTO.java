/*
 * Plain data holder for an automatic authorization rule, with public fields and matching
 * accessors. It carries the owner (name, id, type), a phone, display strings for the users and
 * doors involved, and who created and last changed the rule and when. Every field is a wrapper or
 * reference type, so any of them may be null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkAutoAuthRuleDTO {

	/**
	 * The fields are public, so code can read or write them directly without going through the
	 * accessors below.
	 */
	public Long id;
	public Integer namespaceId;
	public String ownerName;
	public Long ownerId;
	public Byte ownerType;
	public String phone;
	public String displayUsersName;
	public String displayDoorsName;
	public Long creatorUid;
	/**
	 * createTime and operateTime use java.sql.Timestamp, which keeps fractional seconds down to
	 * nanoseconds.
	 */
	public Timestamp createTime;
	public Long operatorUid;
	public Timestamp operateTime;
	public String creatorName;
	
	
	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getCreatorName() {
		return creatorName;
	}
	public Long getCreatorUid() {
		return creatorUid;
	}
	public String getDisplayDoorsName() {
		return displayDoorsName;
	}
	public String getDisplayUsersName() {
		return displayUsersName;
	}
	public Long getId() {
		return id;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Timestamp getOperateTime() {
		return operateTime;
	}
	public Long getOperatorUid() {
		return operatorUid;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public String getPhone() {
		return phone;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	/**
	 * The parameter is named creatorId, but the value is stored in creatorUid and read back
	 * through getCreatorUid.
	 */
	public void setCreatorUid(Long creatorId) {
		this.creatorUid = creatorId;
	}
	public void setDisplayDoorsName(String displayDoorsName) {
		this.displayDoorsName = displayDoorsName;
	}
	public void setDisplayUsersName(String displayUsersName) {
		this.displayUsersName = displayUsersName;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}
	/**
	 * The parameter operateId is stored in operatorUid.
	 */
	public void setOperatorUid(Long operateId) {
		this.operatorUid = operateId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * The JSON text comes entirely from StringHelper, so changing or adding fields affects this
	 * output.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
