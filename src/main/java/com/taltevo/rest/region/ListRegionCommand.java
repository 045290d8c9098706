/*
 * Holds the filters of the list region request: keyword, scope and status codes, and a parent id.
 * Each is a boxed type left null until set. toString renders the command via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Request of the list region call.
 */
public class ListRegionCommand {
    public String keyword;
    public Byte scope;
    public Byte status;
    /**
     * The parent id is a Long, the same type as RegionDTO.id.
     */
    public Long parentId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
