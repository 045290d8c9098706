/*
 * Carries one exception record as a mutable bean. It holds the ids and names of the owner, door
 * access and camera, an exception type byte, an image URL, a creation Timestamp and a separate
 * date String. Each field is public with a plain getter and setter, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkExceptionDTO {
	/**
	 * The field is spelled Id with a capital letter while its accessors are getId and setId, so
	 * code that reads the field directly must use Id.
	 */
	public Long Id;
	public String cameraName;
	public Long cameraId;
	public Timestamp createTime;
	/**
	 * date is a String set independently of createTime, and neither setter derives one value from
	 * the other.
	 */
	public String date;
	public Long doorAccessId;
	public String doorAccessName;
	public Byte exceptionType;
	public String imgUrl;
	public Long ownerId;
	public String ownerName;
    public Byte ownerType;

	public Long getCameraId() {
		return cameraId;
	}

	public String getCameraName() {
		return cameraName;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getDate() {
		return date;
	}


	public Long getDoorAccessId() {
		return doorAccessId;
	}

	public String getDoorAccessName() {
		return doorAccessName;
	}

	public Byte getExceptionType() {
		return exceptionType;
	}

	public Long getId() {
		return Id;
	}

	public String getImgUrl() {
		return imgUrl;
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

	public void setCameraId(Long cameraId) {
		this.cameraId = cameraId;
	}

	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDoorAccessId(Long doorAccessId) {
		this.doorAccessId = doorAccessId;
	}

	public void setDoorAccessName(String doorAccessName) {
		this.doorAccessName = doorAccessName;
	}

	public void setExceptionType(Byte exceptionType) {
		this.exceptionType = exceptionType;
	}

	public void setId(Long id) {
		Id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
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

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
