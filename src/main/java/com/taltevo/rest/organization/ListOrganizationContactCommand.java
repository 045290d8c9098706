/*
 * Asks for an organization's contacts, filtered by a keyword string and limited by a page size.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the list organization contact request.
 */
public class ListOrganizationContactCommand {
    public Long organizationId;
    /**
     * Single nullable search string; this class neither trims nor splits it.
     */
    public String keywords;
    /**
     * Integer wrapper; this command has a size but no offset field.
     */
    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
