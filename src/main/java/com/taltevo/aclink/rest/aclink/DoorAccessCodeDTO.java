/*
 * Holds one door access code entry: the old and new code strings, creation and validity times as
 * millisecond Long values, byte type and status fields, and a driver string; toString emits JSON
 * through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessCodeDTO {
	public Long createTimeMs;
	public String oldCode;
	public String newCode;
	/**
	 * Nothing in this class checks that validFromMs comes before validEndMs; a window from 1000 to
	 * 61000 ms spans 60000 ms, one minute.
	 */
	public Long validFromMs;
	public Long validEndMs;
	public Byte doorType;
	/**
	 * status and codeStatus are separate Byte fields, each with its own getter and setter.
	 */
	public Byte status;
	public Byte codeStatus;
	public String driver;

	public Long getCreateTimeMs() {
		return createTimeMs;
	}

	public String getOldCode() {
		return oldCode;
	}

	public String getNewCode() {
		return newCode;
	}

	public Long getValidFromMs() {
		return validFromMs;
	}

	public Long getValidEndMs() {
		return validEndMs;
	}

	public Byte getDoorType() {
		return doorType;
	}

	public Byte getStatus() {
		return status;
	}

	public Byte getCodeStatus() {
		return codeStatus;
	}

	public String getDriver() {
		return driver;
	}

	public void setCreateTimeMs(Long createTimeMs) {
		this.createTimeMs = createTimeMs;
	}

	public void setOldCode(String oldCode) {
		this.oldCode = oldCode;
	}

	public void setNewCode(String newCode) {
		this.newCode = newCode;
	}

	public void setValidFromMs(Long validFromMs) {
		this.validFromMs = validFromMs;
	}

	public void setValidEndMs(Long validEndMs) {
		this.validEndMs = validEndMs;
	}

	public void setDoorType(Byte doorType) {
		this.doorType = doorType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setCodeStatus(Byte codeStatus) {
		this.codeStatus = codeStatus;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
