/*
 * Holds the filter values of a keyword region search: scope and status codes, a namespace id and
 * the keyword text. All are boxed or reference types, so each can be left null. toString renders
 * them through StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Request of the list region by keyword call.
 */
public class ListRegionByKeywordCommand {
    /**
     * Scope is a Byte, the same type as the codes RegionScope holds.
     */
    public Byte scope;
    public Byte status;
    public Integer namespaceId;
    public String keyword;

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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
