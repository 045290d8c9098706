/*
 * Describes one firmware collection. It has its own id, name, description, number, status, version
 * and creation time. On top of that it holds a bluetooth id and name with a nested blePackage, and
 * a wifi id and name with a nested wifiPackage, both of type AclinkFirmwarePackgeDTO. All fields
 * are public and mutable through plain getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkFirmwareCollectionDTO {
	public Long id;
	public String description;
	public String name;
	/**
	 * number is a boxed Integer, so it stays null until it is set.
	 */
	public Integer number;
	public Byte status;
	public Timestamp createTime;
	public String version;
	public Long bluetoothId;
	public String bluetoothName;
	public Long wifiId;
	public String wifiName;
	/**
	 * The setters store blePackage and wifiPackage by reference and set them independently of
	 * bluetoothId and wifiId, without checking that the ids agree with the packages.
	 */
	public AclinkFirmwarePackgeDTO blePackage;
	public AclinkFirmwarePackgeDTO wifiPackage;
	
	
    public AclinkFirmwarePackgeDTO getBlePackage() {
		return blePackage;
	}
	public Long getBluetoothId() {
		return bluetoothId;
	}
	public String getBluetoothName() {
		return bluetoothName;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Integer getNumber() {
		return number;
	}
	public Byte getStatus() {
		return status;
	}
	public String getVersion() {
		return version;
	}
	public Long getWifiId() {
		return wifiId;
	}
	public String getWifiName() {
		return wifiName;
	}
	public AclinkFirmwarePackgeDTO getWifiPackage() {
		return wifiPackage;
	}
	public void setBlePackage(AclinkFirmwarePackgeDTO blePackage) {
		this.blePackage = blePackage;
	}
	public void setBluetoothId(Long bluetoothId) {
		this.bluetoothId = bluetoothId;
	}
	public void setBluetoothName(String bluetoothName) {
		this.bluetoothName = bluetoothName;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(Integer number) {
		this.number = number;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setWifiId(Long wifiId) {
		this.wifiId = wifiId;
	}
	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}
	public void setWifiPackage(AclinkFirmwarePackgeDTO wifiPackage) {
		this.wifiPackage = wifiPackage;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
