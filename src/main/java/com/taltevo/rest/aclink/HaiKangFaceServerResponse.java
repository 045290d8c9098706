/*
 * Links a door id to a photo group, given by its index code and name, and can pass through Java
 * serialization.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class HaiKangFaceServerResponse implements Serializable{

    /**
     * Java serialization compares this value on read, so data written under a different
     * serialVersionUID fails to deserialize; keep it fixed while the fields stay compatible.
     */
    public static final long serialVersionUID = -6110777767450199813L;

    public Long              doorId;
    public String            photoGroupIndexCode;
    public String            photoGroupName;

    public Long getDoorId() {
        return doorId;
    }

    public String getPhotoGroupIndexCode() {
        return photoGroupIndexCode;
    }

    public String getPhotoGroupName() {
        return photoGroupName;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setPhotoGroupIndexCode(String photoGroupIndexCode) {
        this.photoGroupIndexCode = photoGroupIndexCode;
    }

    public void setPhotoGroupName(String photoGroupName) {
        this.photoGroupName = photoGroupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
