/*
 * Request bean for setting the status of one or more fixed-asset items, picked by their ids within
 * an owner and an app. Along with the new status it carries occupancy details: the date, the
 * department and member detail ids, and the storage location. Every field is public and nullable,
 * with a plain getter and setter, and toString gives JSON through StringHelper.
 */
package com.taltevo.rest.fixedasset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FixedAssetMainTainStatusCommand {

    public String ownerType;

    public Long ownerId;

    public Long appId;

    // 物品信息
    @ItemType(Long.class)
    public List<Long> ids;

    /**
     * A Byte wrapper, so a missing status stays null instead of becoming 0.
     */
    public Byte status;

    /**
     * Held as a String, so this class checks no date format.
     */
    public String occupiedDate;// 领用时间

    public Long occupiedDepartmentId;// 领用部门

    public Long occupiedMemberDetailId; // 领用人

    public String location; // 存放位置


    public Long getAppId() {
        return appId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public String getLocation() {
        return location;
    }

    public String getOccupiedDate() {
        return occupiedDate;
    }

    public Long getOccupiedDepartmentId() {
        return occupiedDepartmentId;
    }

    public Long getOccupiedMemberDetailId() {
        return occupiedMemberDetailId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOccupiedDate(String occupiedDate) {
        this.occupiedDate = occupiedDate;
    }

    public void setOccupiedDepartmentId(Long occupiedDepartmentId) {
        this.occupiedDepartmentId = occupiedDepartmentId;
    }

    public void setOccupiedMemberDetailId(Long occupiedMemberDetailId) {
        this.occupiedMemberDetailId = occupiedMemberDetailId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
