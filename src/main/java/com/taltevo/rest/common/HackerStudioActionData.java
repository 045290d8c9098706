/*
 * Holds a byte type plus forum, category and parent ids and a tag string for a hacker studio
 * action. Nothing links the ids or checks them, and every field may be null.
 */
package com.taltevo.rest.common;

/**
 * Hacker studio action data.
 */
public class HackerStudioActionData {
    /**
     * Accepted as any byte; no code here restricts it to known values.
     */
    public Byte type;
    public Long forumId;
    public Long categoryId;
    public String tag;
    public Long parentId;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
