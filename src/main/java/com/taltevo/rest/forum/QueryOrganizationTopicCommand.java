/*
 * Holds one request's parameters as five public boxed Long fields, each with a plain getter and
 * setter. None of them is checked or defaulted, so any field left out stays null.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the query organization topic request.
 */
public class QueryOrganizationTopicCommand {
    /**
     * Null until set, and this class gives it no default, so a request sent without an anchor
     * carries null.
     */
    public Long pageAnchor;
    public Long organizationId;
    public Long contentCategory;
    public Long communityId;
    public Long forumId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }
}
