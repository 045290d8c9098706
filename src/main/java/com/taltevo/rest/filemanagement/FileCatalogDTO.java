/*
 * Describes one file catalog: id, name, icon URL, creation time and a download permission code, as
 * a mutable bean with public fields.
 */
package com.taltevo.rest.filemanagement;

import java.sql.Timestamp;

/**
 * Data of a file catalog.
 */
public class FileCatalogDTO {
    public String iconUrl;
    public String name;
    public Long id;
    /**
     * The setter keeps the caller's mutable Timestamp object, so changes made to it afterwards are
     * visible here.
     */
    public Timestamp createTime;
    /**
     * A Byte code with no decoding in this package; null means unset.
     */
    public Byte downloadPermission;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getDownloadPermission() {
        return downloadPermission;
    }

    public void setDownloadPermission(Byte downloadPermission) {
        this.downloadPermission = downloadPermission;
    }
}
