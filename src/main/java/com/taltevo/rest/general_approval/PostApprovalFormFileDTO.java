/*
 * Pairs a file's uri with its file name for a posted approval form; both are public strings, null
 * until set, with pass-through accessors.
 */
package com.taltevo.rest.general_approval;

/**
 * Data of a post approval form file.
 */
public class PostApprovalFormFileDTO {
    public String uri;
    public String fileName;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
