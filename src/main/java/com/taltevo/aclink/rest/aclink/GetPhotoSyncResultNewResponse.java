/*
 * Result of a photo sync check: a byte sync result code, a list of FaceRecognitionPhotoDTO, upload
 * help text and an error message. The list is stored and returned as the same reference without a
 * copy, so edits made through getListPhoto change this object, and the list is null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetPhotoSyncResultNewResponse {
    public Byte systemSyncResult;
    public List<FaceRecognitionPhotoDTO> listPhoto;
    public String uploadIntro;
    public String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    public String getUploadIntro() {
        return uploadIntro;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }

    public void setSystemSyncResult(Byte systemSyncResult) {
        this.systemSyncResult = systemSyncResult;
    }

    public void setUploadIntro(String uploadIntro) {
        this.uploadIntro = uploadIntro;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
