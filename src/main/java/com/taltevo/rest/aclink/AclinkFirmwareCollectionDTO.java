/*
 * Describes a firmware collection that bundles a Bluetooth part and a Wi-Fi part, each given as an
 * id, a name and an AclinkFirmwarePackgeDTO. It also has its own id, name, description, status,
 * version, number and creation time. Fields are public and also exposed through getters and
 * setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import com.taltevo.aclink.rest.aclink.AclinkFirmwarePackgeDTO;

public class AclinkFirmwareCollectionDTO {
    public Long id;
    public String name;
    public String description;
    /**
     * bluetoothId and bluetoothName sit beside blePackage, and wifiId and wifiName sit beside
     * wifiPackage. The setters write each field on its own, so nothing keeps an id in step with
     * its package object.
     */
    public Long bluetoothId;
    public String bluetoothName;
    public Byte status;
    public String version;
    public Integer number;
    public AclinkFirmwarePackgeDTO blePackage;
    public Long wifiId;
    public String wifiName;
    public AclinkFirmwarePackgeDTO wifiPackage;
    public Timestamp createTime;
    
    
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
    /**
     * Stores the given object reference without copying it, so later changes to that package
     * object show through this DTO.
     */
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
