/*
 * Describes one entry in a catalog, either a folder or a file, with its name, icon, size, creation
 * time, storage reference, owning catalog, parent and type strings. Fields are public with plain
 * accessors and no checks.
 */
package com.taltevo.rest.filemanagement;

import java.sql.Timestamp;

/**
 * Data of a file content.
 */
public class FileContentDTO {
    public String iconUrl;
    public String name;
    public Timestamp createTime;
    /**
     * Integer, so a size above Integer.MAX_VALUE cannot be held; null means unknown.
     */
    public Integer size;
    public Long id;
    /**
     * contentUri and contentUrl are two separate strings set independently; neither is derived
     * from the other here.
     */
    public String contentUri;
    public String contentUrl;
    /**
     * catalogId and parentId both point outward and are not checked against each other.
     */
    public Long catalogId;
    public String contentSuffix;
    /**
     * When read with FileContentType.fromCode, only the exact lowercase strings folder and file
     * map to constants; anything else, including null, gives null.
     */
    public String contentType;
    public Long parentId;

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

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getContentSuffix() {
        return contentSuffix;
    }

    public void setContentSuffix(String contentSuffix) {
        this.contentSuffix = contentSuffix;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
