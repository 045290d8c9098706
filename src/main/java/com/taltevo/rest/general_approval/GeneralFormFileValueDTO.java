/*
 * Describes one file with a name, an Integer size and two address strings, each stored in a public
 * field with direct accessors.
 */
package com.taltevo.rest.general_approval;

/**
 * Data of a general form file value.
 */
public class GeneralFormFileValueDTO {
    public String fileName;
    /**
     * An Integer holds at most 2147483647, so a larger size cannot be stored; null means no size
     * was set.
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
