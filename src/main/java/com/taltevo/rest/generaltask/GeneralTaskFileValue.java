/*
 * Describes one file attached to a general task by name, size, uri and url, all public fields that
 * start null.
 */
package com.taltevo.rest.generaltask;

/**
 * General task file value.
 */
public class GeneralTaskFileValue {
    public String fileName;
    /**
     * fileSize is a boxed Long, so it holds sizes beyond the 2147483647 limit of an Integer and
     * reads null when unset; no unit is fixed here.
     */
    public Long fileSize;
    public String uri;
    public String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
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
}
