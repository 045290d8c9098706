/*
 * Describes one image in a posted general form by file name, uri, url and upload time. Unlike the
 * file value item it has no size field. Fields are public and null until set.
 */
package com.taltevo.rest.generalformv2;

/**
 * Post general form image value item.
 */
public class PostGeneralFormImageValueItem {
    public String fileName;
    public String uri;
    public String url;
    /**
     * A boxed Long whose unit and epoch are not defined in this class.
     */
    public Long uploadTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
