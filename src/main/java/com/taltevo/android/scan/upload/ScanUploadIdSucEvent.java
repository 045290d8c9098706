package com.taltevo.android.scan.upload;

/**
 * Posted when the upload code of the PC page has been scanned: the upload id that it carries.
 */
public class ScanUploadIdSucEvent {
    private final String uploadId;

    public ScanUploadIdSucEvent(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
