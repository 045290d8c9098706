/*
 * Reports through a public boolean set at construction whether an attachment upload succeeded.
 */
package com.taltevo.android.oa.approval.event;

/**
 * <p>附件上传成功</p>
 */
public class AttachmentUploadSuccessEvent {

    public boolean isSuccess = false;

    public AttachmentUploadSuccessEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

}
