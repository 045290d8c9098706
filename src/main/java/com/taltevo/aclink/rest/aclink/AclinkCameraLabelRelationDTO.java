/*
 * Plain data holder that links one camera to one label. It carries both the id and the name of
 * each, along with the camera type and a status. It also records namespace, owner, and who created
 * and last changed the link and when. All fields are public, nullable wrapper or reference types,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkCameraLabelRelationDTO {
		
	public Long id;
	public Integer namespaceId;
	public Long ownerId;
	public Byte ownerType;
	public Long cameraId;
	public String cameraName;
	/**
	 * The camera type is a Byte here, while AclinkCameraType identifies cameras by string codes,
	 * so the two are not interchangeable without a mapping.
	 */
	public Byte cameraType;
	public Long labelId;
	public String labelName;
	public Byte status;
	public Timestamp createTime;
	public Long creatorUid;
	/**
	 * This class names the modification time operatorTime, whereas the camera label DTO uses
	 * operateTime, so the accessor names differ between the two.
	 */
	public Timestamp operatorTime;
	public Long operatorUid;
	/**
	 * The accessors are a plain pass-through and do no validation, so consistency between ids and
	 * names is left to the caller.
	 */
	public Long getCameraId() {
		return cameraId;
	}
	public String getCameraName() {
		return cameraName;
	}
	public Byte getCameraType() {
		return cameraType;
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
	public Long getLabelId() {
		return labelId;
	}
	public String getLabelName() {
		return labelName;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Timestamp getOperatorTime() {
		return operatorTime;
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
	public void setCameraId(Long cameraId) {
		this.cameraId = cameraId;
	}
	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}
	public void setCameraType(Byte cameraType) {
		this.cameraType = cameraType;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLabelId(Long labelId) {
		this.labelId = labelId;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setOperatorTime(Timestamp operatorTime) {
		this.operatorTime = operatorTime;
	}
	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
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
	 * The JSON form reflects whatever StringHelper does with the public fields and getters.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
