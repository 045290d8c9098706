/*
 * Data object for one blacklist entry. It gives the owner and the level each as an id plus a Byte
 * type, along with a name, namespace and status, and audit fields for the creator and the last
 * operator. Every field is public and mirrored by an unchecked getter and setter, and toString
 * renders the whole object as JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class BlackListObjectDTO {
	public Long id;
	public Long ownerId;
	public Byte ownerType;
	public Long levelId;
	public Byte levelType;
	public String name;
	public Integer namespaceId;
	public Byte status;
	public Long creatorId;
	public String creatorName;
	/**
	 * java.sql.Timestamp keeps date, time and nanoseconds, so these values keep sub-millisecond
	 * precision when they are set from database rows.
	 */
	public Timestamp createTime;
	/**
	 * The operator id and time are separate from the creator id and time, so a later change can be
	 * recorded without overwriting who created the entry.
	 */
	public Long operatorId;
	public Timestamp operatorTime;
	
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Long getCreatorId() {
		return creatorId;
	}
	public String getCreatorName() {
		return creatorName;
	}
	public Long getId() {
		return id;
	}
	public Long getLevelId() {
		return levelId;
	}
	public Byte getLevelType() {
		return levelType;
	}
	public String getName() {
		return name;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getOperatorId() {
		return operatorId;
	}
	public Timestamp getOperatorTime() {
		return operatorTime;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public Byte getStatus() {
		return status;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}
	public void setLevelType(Byte levelType) {
		this.levelType = levelType;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}
	public void setOperatorTime(Timestamp operatorTime) {
		this.operatorTime = operatorTime;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		// Serializes every public field through StringHelper, which gives readable log output for
		// the entry.
		return StringHelper.toJsonString(this);
	}
	
}
