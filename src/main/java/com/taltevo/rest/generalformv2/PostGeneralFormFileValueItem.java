/*
 * Describes one uploaded file in a posted general form by url, uri, file name, size and upload
 * time. All fields are public boxed types that start as null, with accessors that only read and
 * write.
 */
package com.taltevo.rest.generalformv2;

/**
 * Post general form file value item.
 */
public class PostGeneralFormFileValueItem {
    public String url;
    public String uri;
    public String fileName;
    /**
     * fileSize is an Integer, so it tops out at 2147483647 and reads null when not set; this class
     * fixes no unit.
     */
    public Integer fileSize;
    /**
     * uploadTime is a boxed Long with no unit or epoch fixed by this class.
     */
    public Long uploadTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
