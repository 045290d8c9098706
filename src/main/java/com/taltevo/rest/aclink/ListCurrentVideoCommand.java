/*
 * Holds filter values for a current-video listing: owner, keyword, camera, status and label. Every
 * field is boxed, so null marks a filter that was left unset.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListCurrentVideoCommand {

    public Long ownerId;
    public Byte ownerType;
    public String keyWord;
    public Long cameraId;
    public Byte status;
    public Long labelId;

    public Long getCameraId() {
        return cameraId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * toString delegates to StringHelper.toJsonString, so the logged text follows that helper's
     * rules rather than a format kept here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
