/*
 * Serializable value object that links a door id to a photo group index code and a name; toString
 * passes the object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class HaiKangFaceServerResponse implements Serializable {

    /**
     * Fixed rather than computed, so serialized instances stay readable after compatible edits to
     * the class; changing the value makes existing serialized streams fail with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -6110777767450199813L;

    public Long doorId;

    public String photoGroupIndexCode;

    public String photoGroupName;

    public HaiKangFaceServerResponse() {

    }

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
