/*
 * Carries one operation record of a general task: who acted (avatar and user name), when, an
 * operation type string, free text, and lists of image and file attachments. All fields are public
 * and also exposed through getters and setters, so callers may use either form, and no method here
 * checks or copies anything.
 */
package com.taltevo.rest.generaltask;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a general task operation record.
 */
public class GeneralTaskOperationRecordDTO {
    public String avatar;
    public String userName;
    /**
     * java.sql.Timestamp extends java.util.Date, but its equals only matches other Timestamps, so
     * compare through getTime() when mixing the two.
     */
    public Timestamp createTime;
    public String operationType;
    public String content;
    /**
     * The setter stores the given list reference itself, so later changes to that list also show
     * here.
     */
    public List<GeneralTaskImageValue> images;
    public List<GeneralTaskFileValue> files;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }
}
