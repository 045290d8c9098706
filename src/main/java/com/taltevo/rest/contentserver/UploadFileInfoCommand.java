/*
 * Collects the parameters of an upload request: an upload id, a content server name, a file
 * extension, a list of file infos, a count limit and a per-size limit, a read-only byte, a title
 * and a user token. Each field sits beside its own getter and setter, and none of them checks or
 * converts its value.
 */
package com.taltevo.rest.contentserver;

import java.util.List;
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

    public String contentServer;

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public String fileExtension;

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * Holds UploadFileInfo entries by reference; the setter keeps the caller's list itself, not a
     * copy.
     */
    public List<UploadFileInfo> infos;

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    /**
     * Both limits are boxed Integers, so either may be null, and nothing here enforces a range.
     */
    public Integer limitCount;

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer limitPerSize;

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    /**
     * Boxed Byte flag; this class defines no constants for its values.
     */
    public Byte readOnly;

    public Byte getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
