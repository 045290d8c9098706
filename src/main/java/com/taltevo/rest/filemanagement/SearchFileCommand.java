/*
 * Request parameters for a keyword search, scoped by an owner type and id and optionally by a list
 * of catalog ids.
 */
package com.taltevo.rest.filemanagement;

import java.util.List;

/**
 * Parameters of the search file request.
 */
public class SearchFileCommand {
    public String keywords;
    /**
     * The setter keeps the caller's list; both null and an empty list are possible and nothing
     * here tells them apart, and duplicate ids are not removed.
     */
    public List<Long> catalogIds;
    public String ownerType;
    public Long ownerId;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public List<Long> getCatalogIds() {
        return catalogIds;
    }

    public void setCatalogIds(List<Long> catalogIds) {
        this.catalogIds = catalogIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
