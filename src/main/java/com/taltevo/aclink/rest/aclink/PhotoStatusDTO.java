package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Status of a single photo: its image URL, a status byte and a photo type byte. Fields are
 * nullable and unchecked, and toString prints them as JSON.
 */
public class PhotoStatusDTO {
    public String imgUrl;
    public Byte status;
    public Byte photoType;
    public String getImgUrl() {
        return imgUrl;
    }
    public Byte getPhotoType() {
        return photoType;
    }
    public Byte getStatus() {
        return status;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setPhotoType(Byte photoType) {
        this.photoType = photoType;
    }
    public void setStatus(Byte status) {
        this.status = status;
    }
    @Override
    public String toString() {
        // JSON output lists imgUrl, status and photoType together, so one log line shows a photo's
        // full state.
        return StringHelper.toJsonString(this);
    }
    
    
}
