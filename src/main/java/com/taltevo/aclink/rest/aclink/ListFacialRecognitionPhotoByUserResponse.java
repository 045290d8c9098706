/*
 * Response payload with a list of FaceRecognitionPhotoDTO entries, an uploadIntro text and a
 * systemSyncResult byte, all read through getters. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {

    public List<FaceRecognitionPhotoDTO> listPhoto;
    public String uploadIntro;
    /**
     * Boxed, so it stays null when the payload leaves it out.
     */
    public Byte systemSyncResult;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public String getUploadIntro() {
        return uploadIntro;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
