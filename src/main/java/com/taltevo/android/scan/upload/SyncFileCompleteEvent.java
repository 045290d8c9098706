package com.taltevo.android.scan.upload;

/**
 * Posted when the files of an upload id have been taken over from the PC page.
 */
public class SyncFileCompleteEvent {
    private final String uploadId;

    public SyncFileCompleteEvent(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
