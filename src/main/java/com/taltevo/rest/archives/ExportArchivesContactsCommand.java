/*
 * Parameters for exporting archive contacts: a namespace, filters on scope type and target type,
 * organization ids, a keyword and paging values. All of them are public nullable fields with
 * accessors, and toString renders the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ExportArchivesContactsCommand {

    public Integer namespaceId;
    @ItemType(value = String.class)
    public List<String> filterScopeTypes;
    @ItemType(value = String.class)
    public List<String> targetTypes;
    /**
     * Several organizations can be given at once; an empty list and null are distinct values to
     * whatever consumes the command.
     */
    public List<Long> organizationIds;
    public String keywords;
    /**
     * pageOffset and pageSize are boxed Integers, so either may arrive as null when a request
     * omits it.
     */
    public Integer pageOffset;
    public Integer pageSize;

    public List<String> getFilterScopeTypes() {
        return filterScopeTypes;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getOrganizationIds() {
        return organizationIds;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<String> getTargetTypes() {
        return targetTypes;
    }

    public void setFilterScopeTypes(List<String> filterScopeTypes) {
        this.filterScopeTypes = filterScopeTypes;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationIds(List<Long> organizationIds) {
        this.organizationIds = organizationIds;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTargetTypes(List<String> targetTypes) {
        this.targetTypes = targetTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
