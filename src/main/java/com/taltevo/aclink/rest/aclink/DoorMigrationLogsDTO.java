/*
 * Carries one entry linking a source door to a target door, with the creating user's id and name,
 * a hardware id and a creation timestamp. Fields are public and also exposed through getters and
 * setters, and nothing here checks or fills them. toString hands the whole object to
 * StringHelper.toJsonString, so its printed form follows that helper's rules.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class DoorMigrationLogsDTO {
	public Long id;
	public Long doorId;
	public String doorName;
	public Long targetDoorId;
	public String targetDoorName;
	public Long creatorUid;
	public String creatorName;
	public String hardwareId;
	/**
	 * java.sql.Timestamp extends java.util.Date with nanosecond precision; how it appears in the
	 * JSON string is decided by StringHelper.
	 */
	public Timestamp createTime;
	
	public Timestamp getCreateTime() {
		return createTime;
	}
	
	public String getCreatorName() {
		return creatorName;
	}
	
	public Long getCreatorUid() {
		return creatorUid;
	}
	
	public Long getDoorId() {
		return doorId;
	}
	
	public String getDoorName() {
		return doorName;
	}
	
	public String getHardwareId() {
		return hardwareId;
	}
	
	public Long getId() {
		return id;
	}
	
	public Long getTargetDoorId() {
		return targetDoorId;
	}
	
	public String getTargetDoorName() {
		return targetDoorName;
	}
	
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setTargetDoorId(Long targetDoorId) {
		this.targetDoorId = targetDoorId;
	}
	
	public void setTargetDoorName(String targetDoorName) {
		this.targetDoorName = targetDoorName;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
