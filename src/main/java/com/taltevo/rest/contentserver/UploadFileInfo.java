/*
 * Describes one uploaded file by its uri, url, file name and size; the public fields and accessors
 * store values as given.
 */
package com.taltevo.rest.contentserver;

/**
 * Upload file info.
 */
public class UploadFileInfo {
    public String uri;
    public String fileName;
    /**
     * Boxed Long, so an unknown size can be null; this class does not fix the unit.
     */
    public Long size;
    public String url;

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

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
