/*
 * Carries one pass record: a user's id, name and phone, the camera and door access, an enter
 * status, a recognition id, an auth type, an image URL and a time. Fields are public with matching
 * getters and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkPassRecordDTO {
    /**
     * Spelled Id while the accessors are getId and setId, so the field name and the property name
     * differ in case.
     */
    public Long Id;
    public String cameraName;
    public Long cameraId;
    public String userName;
    public String phone;
    public Long userId;
    /**
     * The field and its accessors getDoorAcessId and setDoorAcessId share this spelling, while the
     * name field uses doorAccessName, so callers must use each spelling as it stands.
     */
    public Long doorAcessId;
    public String doorAccessName;
    /**
     * Held as a raw Byte code, like authType; this class resolves neither of them to an enum.
     */
    public Byte enterStatus;
    public Long recognitionId;
    public String imgUrl;
    public Timestamp createTime;
    public Byte authType;
    
    
    
    public Byte getAuthType() {
        return authType;
    }
    public Long getCameraId() {
        return cameraId;
    }
    public String getCameraName() {
        return cameraName;
    }
    public Timestamp getCreateTime() {
        return createTime;
    }
    public String getDoorAccessName() {
        return doorAccessName;
    }
    public Long getDoorAcessId() {
        return doorAcessId;
    }
    public Byte getEnterStatus() {
        return enterStatus;
    }
    public Long getId() {
        return Id;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public String getPhone() {
        return phone;
    }
    public Long getRecognitionId() {
        return recognitionId;
    }
    public Long getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public void setAuthType(Byte authType) {
        this.authType = authType;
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
    public void setDoorAccessName(String doorAccessName) {
        this.doorAccessName = doorAccessName;
    }
    public void setDoorAcessId(Long doorAcessId) {
        this.doorAcessId = doorAcessId;
    }
    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }
    /**
     * The lowercase parameter id differs from the field Id only in case, so the plain assignment
     * writes the field.
     */
    public void setId(Long id) {
        Id = id;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setRecognitionId(Long recognitionId) {
        this.recognitionId = recognitionId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
