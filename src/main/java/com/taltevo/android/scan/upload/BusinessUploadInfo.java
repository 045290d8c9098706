package com.taltevo.android.scan.upload;

import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

/**
 * What a business screen hands the upload screens (as JSON): the title, the files already there,
 * the kinds of files taken (UploadSupportType), how many and how large, and whether the files
 * may only be looked at and downloaded (readOnly 1).
 */
public class BusinessUploadInfo {
    private String title;
    /**
     * Null or empty when there are no files yet.
     */
    private List<UploadFileInfo> infos;
    /**
     * Boxed like the other limits, so null means the JSON left the field out. Codes are those of
     * UploadSupportType.
     */
    private Integer uploadType;
    private String fileExtension;
    private Integer limitCount;
    /**
     * The unit is not fixed here; both sides of the JSON must agree on it.
     */
    private Integer limitPerSize;
    /**
     * Only 1 means read-only; null or any other value allows changes.
     */
    private Byte readOnly;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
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

    public Byte getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }
}
