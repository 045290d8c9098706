/*
 * Carries a tag string and a forum entry id for a post list action. Each is stored as given and is
 * null until set.
 */
package com.taltevo.rest.common;

/**
 * Post list action data.
 */
public class PostListActionData {
    public String tag;
    public Long forumEntryId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }
}
