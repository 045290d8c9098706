/*
 * Holds the limits for a file field: a description, the maximum file count, a per-file size with
 * its unit text, and an extension string. Fields are public with getters and setters, and toString
 * emits JSON through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFileDTO {

    /*描述*/
    public String description;

    /*文件数量*/
    public Integer limitCount;

    /*单个文件大小*/
    public Integer limitPerSize;

    /*大小单位*/
    public String limitPerSizeType;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * The size is a bare number whose unit lives in limitPerSizeType, so the two are read
     * together; nothing here converts between units.
     */
    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public String getLimitPerSizeType() {
        return limitPerSizeType;
    }

    public void setLimitPerSizeType(String limitPerSizeType) {
        this.limitPerSizeType = limitPerSizeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String fileExtension;

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
