/*
 * Reports the outcome of a photo sync: a Byte result code, an error message, the list of
 * face-recognition photos and an upload help text.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;

public class GetPhotoSyncResultNewResponse {
    public String errorMsg;
    public Byte systemSyncResult;
    
    public List<FaceRecognitionPhotoDTO> listPhoto;
    
    public String uploadIntro;
    
    
    public String getErrorMsg() {
        return errorMsg;
    }
    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        // Returns the stored list itself, not a copy, so a caller that adds or removes photos
        // alters this response; it is null unless setListPhoto was called.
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
