/*
 * Describes one file of a flow case: its name, its size, and two location strings, url and uri,
 * each stored and returned as given.
 */
package com.taltevo.rest.flow;

/**
 * Data of a flow case file.
 */
public class FlowCaseFileDTO {
    public String fileName;
    /**
     * Integer, so it may be null and cannot exceed 2147483647. This class does not fix a unit.
     */
    public Integer fileSize;
    public String url;
    public String uri;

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
}
