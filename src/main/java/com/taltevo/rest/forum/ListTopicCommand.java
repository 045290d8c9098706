/*
 * Carries the anchor, forum id, community id and visibility scope byte of a topic listing, each
 * null until set and kept without checks.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the list topic request.
 */
public class ListTopicCommand {
    public Long pageAnchor;
    public Long forumId;
    public Long communityId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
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

    /**
     * Declared below the accessors of the other fields; with no initializer its position changes
     * nothing, and it starts null like the rest.
     */
    public Byte visibilityScope;

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }
}
