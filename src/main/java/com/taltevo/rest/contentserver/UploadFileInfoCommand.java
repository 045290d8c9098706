package com.taltevo.rest.contentserver;

/**
 * Parameters of the upload file info request.
 */
public class UploadFileInfoCommand {
    public String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
