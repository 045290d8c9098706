/*
 * Bundles one request's filter and paging parameters as public boxed fields with pass-through
 * accessors. Any field left unset is null, and nothing here validates it or gives it a default.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the query topic by category request.
 */
public class QueryTopicByCategoryCommand {
    /**
     * Integer with no bounds check, so a page size of zero, a negative number or null is stored as
     * given.
     */
    public Integer pageSize;
    /**
     * A String, not the PostEntityTag enum; PostEntityTag.fromCode turns "USER" into USER and
     * returns null for any other text, including null.
     */
    public String entityTag;
    public Long forumId;
    public Long communityId;
    public Long contentCategory;
    public Long actionCategory;
    public Long pageAnchor;
    /**
     * TopicPublishStatus.fromCode accepts this Byte and maps 1 to UNPUBLISHED and 2 to PUBLISHED;
     * it returns null for anything else or for null.
     */
    public Byte publishStatus;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }
}
