/*
 * Plain data holder for a camera label, with public nullable fields and simple accessors. It
 * records the label's namespace, owner id and type, status, a count of cameras, and who created
 * and last changed it and when. toString produces JSON through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkCameraLabelDTO {
	
	public Long id;
	public Integer namespaceId;
	public String name;
	public Long ownerId;
	public Byte ownerType;
	public Byte status;
	public Long creatorUid;
	public Timestamp createTime;
	public Long operatorUid;
	public Timestamp operateTime;
	/**
	 * A Long count that nothing in this class derives or checks, so it holds whatever the caller
	 * sets, including null.
	 */
	public Long cameraNum;
	public Long getCameraNum() {
		return cameraNum;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Long getCreatorUid() {
		return creatorUid;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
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
	public Byte getOwnerType() {
		return ownerType;
	}
	public Byte getStatus() {
		return status;
	}
	public void setCameraNum(Long cameraNum) {
		this.cameraNum = cameraNum;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	/**
	 * The parameter createUid is stored in creatorUid.
	 */
	public void setCreatorUid(Long createUid) {
		this.creatorUid = createUid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}
	/**
	 * The parameter operateUid is stored in operatorUid.
	 */
	public void setOperatorUid(Long operateUid) {
		this.operatorUid = operateUid;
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
	/**
	 * Every field is public, and each one passes through the shared JSON helper.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
