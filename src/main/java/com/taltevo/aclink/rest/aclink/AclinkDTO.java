/*
 * Plain data holder for a device tied to a door. It carries firmware version, device name,
 * creation time, driver, manufacturer and status in public nullable fields with matching
 * accessors. toString renders it as JSON through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkDTO {
	public Long id;
	/**
	 * The link to the door is stored only as its id, with no reference to a door object.
	 */
	public Long doorId;
	public String firwareVer;
	public String deviceName;
	public Timestamp createTime;
	/**
	 * driver and status are bare Byte values with no enum attached in this class, so their meaning
	 * comes from whoever sets them.
	 */
	public Byte driver;
	public String manufacturer;
	public Byte status;
	
	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public Long getDoorId() {
		return doorId;
	}

	public Byte getDriver() {
		return driver;
	}

	public String getFirwareVer() {
		return firwareVer;
	}

	public Long getId() {
		return id;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public Byte getStatus() {
		return status;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setDriver(Byte driver) {
		this.driver = driver;
	}

	public void setFirwareVer(String firwareVer) {
		this.firwareVer = firwareVer;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	/**
	 * The output depends on StringHelper's handling of the public fields and accessors.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
