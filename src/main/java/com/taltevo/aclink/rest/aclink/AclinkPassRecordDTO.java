/*
 * Collects one pass record: the camera and door access point that saw it, the direction and
 * authentication kind as byte codes, when it was created, the recognition and user it belongs to,
 * and an image link. Every field is public and also has a getter and setter pair, so callers may
 * read or write it either way; toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class AclinkPassRecordDTO {
    //记录主键
    public Long Id;
    //摄像头id
    public Long cameraId;
    //摄像头名字
    public String cameraName;
    //门禁id
    public Long doorAcessId;
    //门禁名字
    public String doorAccessName;
    //进出状态
    public Byte enterStatus;
    //认证方式
    public Byte authType;
    //创建时间
    public Timestamp createTime;
    //识别id
    public Long recognitionId;
    //用户id
    public Long userId;
    //用户名
    public String userName;
    //用户手机号
    public String phone;
    //图片Url
    public String imgUrl;
    
    
    public Byte getAuthType() {
        return authType;
    }
    public Long getCameraId() {
        return cameraId;
    }
    public String getCameraName() {
        return cameraName;
    }
    /**
     * createTime is a java.sql.Timestamp, the JDBC type, which holds time down to nanoseconds.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }
    public String getDoorAccessName() {
        return doorAccessName;
    }
    /**
     * The accessor names follow the field's spelling doorAcessId, so bean tools see a property by
     * that name, unlike doorAccessName.
     */
    public Long getDoorAcessId() {
        return doorAcessId;
    }
    public Byte getEnterStatus() {
        return enterStatus;
    }
    /**
     * The field is the capitalized Id, but getId and setId make the bean property id.
     */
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
     * The lowercase parameter does not shadow the field Id, so the assignment needs no this
     * qualifier.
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
