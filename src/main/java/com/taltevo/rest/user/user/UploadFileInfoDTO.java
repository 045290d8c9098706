/*
 * Describes an upload session: who uploads, limits on file count and per-file size, display
 * options, and the list of uploaded file entries. Every field is a public boxed or reference type,
 * so any value not supplied stays null rather than taking a primitive default. Getters and setters
 * only read and write the fields, adding no checks or defaults.
 */
package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UploadFileInfoDTO {

    public String uploadId;

    public Long userId;

    public String userToken; // 这个token是指APP端用户登陆过后保存的token

    public String fileExtension; // 文件后缀名， 没有时可以用此字段来传入

    public Integer limitCount; // 上传文件的数量限制

    public Integer limitPerSize; // 单文件最大文件尺寸

    public String title;

    /**
     * Boxed Byte flag, so three states are possible: null, or whatever byte values the caller
     * uses.
     */
    public Byte readOnly;

    public String contentServer;

    /**
     * ItemType names UploadFileInfo, matching the declared element type; Java erases the generic
     * argument at runtime, so reflection on the list value alone cannot recover it.
     */
    @ItemType(UploadFileInfo.class)
    public List<UploadFileInfo> infos;

    /**
     * Stored as a Long with no conversion here; callers decide its meaning.
     */
    public Long complete;


    public Long getComplete() {
        return complete;
    }

    public void setComplete(Long complete) {
        this.complete = complete;
    }

    public Byte getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public String getUserToken() {
        return userToken;
    }



    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        // Stores the caller's list reference directly, so later changes to that list show through
        // this object.
        this.infos = infos;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Renders the whole DTO, including the infos list, through StringHelper's JSON conversion.
        return StringHelper.toJsonString(this);
    }
}
