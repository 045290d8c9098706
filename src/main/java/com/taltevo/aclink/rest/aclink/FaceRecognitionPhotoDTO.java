/*
 * Describes one face photo by its id, image URL and creation time, plus two Byte states, status
 * and syncStatus.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FaceRecognitionPhotoDTO {

    public Timestamp createTime;
    public Long id;
    public String imgUrl;
    /**
     * Both state fields are Byte and stay null until assigned, so they need a null check before
     * unboxing.
     */
    public Byte status;
    public Byte syncStatus;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
