/*
 * Holds the payload of the configWeigen reply and is wrapped by ConfigWeigenRestResponse. It
 * describes one door's setup: its owner, the door's id, number and name, device serial and
 * hardware ids, a receiver address, several QR strings, a start and end time, a screenshot
 * interval and two group lists. Every value is boxed or a reference, so an absent value reads as
 * null. toString emits JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ConfigWeigenDeviceResponse {
    public Long ownerId;
    public String ownerName;
    public Byte ownerType;
    /**
     * doorId is a Long and doorNo a Byte, the same types BaseWeigenCommand uses.
     */
    public Long doorId;
    public String alid;
    public Byte doorNo;
    public String name;
    public Integer sn;
    public String hardwareId;
    public String receiverIp;
    /**
     * The three QR payloads are opaque strings; this class neither parses nor validates them.
     */
    public String doorOpenQr;
    public String groupQr;
    public String keyQr;
    /**
     * startTime and endTime are independent Longs. Nothing here checks that the start comes before
     * the end or fixes their unit.
     */
    public Long startTime;
    public Long endTime;
    /**
     * screenShotSec is an unchecked Integer, so zero, negative or null values pass through
     * unchanged.
     */
    public Integer screenShotSec;
    @ItemType(DoorGroupQrDTO.class)
    public List<DoorGroupQrDTO> doorGroupQrList;
    @ItemType(WeigenGroupQrDTO.class)
    public List<WeigenGroupQrDTO> groups;

    public String getAlid() {
        return alid;
    }

    public List<DoorGroupQrDTO> getDoorGroupQrList() {
        return doorGroupQrList;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public String getDoorOpenQr() {
        return doorOpenQr;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getGroupQr() {
        return groupQr;
    }

    public List<WeigenGroupQrDTO> getGroups() {
        return groups;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getKeyQr() {
        return keyQr;
    }

    public String getName() {
        return name;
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

    public String getReceiverIp() {
        return receiverIp;
    }

    public Integer getScreenShotSec() {
        return screenShotSec;
    }

    public Integer getSn() {
        return sn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setAlid(String alid) {
        this.alid = alid;
    }

    /**
     * Stores the given list reference directly, so the caller's later changes remain visible.
     */
    public void setDoorGroupQrList(List<DoorGroupQrDTO> doorGroupQrList) {
        this.doorGroupQrList = doorGroupQrList;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public void setDoorOpenQr(String doorOpenQr) {
        this.doorOpenQr = doorOpenQr;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }

    /**
     * Like setDoorGroupQrList, this keeps the caller's list reference rather than copying it.
     */
    public void setGroups(List<WeigenGroupQrDTO> groups) {
        this.groups = groups;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setKeyQr(String keyQr) {
        this.keyQr = keyQr;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public void setScreenShotSec(Integer screenShotSec) {
        this.screenShotSec = screenShotSec;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
