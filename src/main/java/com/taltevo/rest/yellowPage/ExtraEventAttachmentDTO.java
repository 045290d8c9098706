/*
 * Describes one event attachment by file name, type, a URI and a URL string held separately, and a
 * Long size. It is the element type of the uploads lists in both the event command and the event
 * DTO, so changing it affects both.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of an extra event attachment.
 */
public class ExtraEventAttachmentDTO {
    public String fileName;
    public String fileType;
    public String fileUri;
    public String fileUrl;
    public Long fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }
}
