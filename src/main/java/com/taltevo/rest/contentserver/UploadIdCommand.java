package com.taltevo.rest.contentserver;

/**
 * Parameters of the upload id request.
 */
public class UploadIdCommand {

    /**
     * The upload id is the only input, a string with no format check here.
     */
    public String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
