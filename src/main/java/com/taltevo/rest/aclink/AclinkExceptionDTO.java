/*
 * Carries one exception event as public fields with matching accessors: the camera and door access
 * involved, an image URL, the owner's id, name and type byte, an exception type byte, and a
 * creation time beside a date string. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkExceptionDTO {
    /**
     * The field is spelled Id while its accessors are getId and setId, so reading the field by
     * name and reading the property give different spellings.
     */
    public Long Id;
    public String cameraName;
    public Long cameraId;
    public Long doorAccessId;
    public String doorAccessName;
    public String imgUrl;
    public String ownerName;
    public Long ownerId;
    public Byte ownerType;
    /**
     * A Byte, the same type that AclinkExceptionType.fromCode accepts; that method resolves 0 and
     * 1 and returns null for anything else.
     */
    public Byte exceptionType;
    public Timestamp createTime;
    /**
     * Kept as a separate string beside createTime, and nothing here derives one from the other, so
     * a caller must set both.
     */
    public String date;
    
    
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
    /**
     * The parameter id and the field Id differ only in case, so this plain assignment writes the
     * field without needing this.
     */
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
