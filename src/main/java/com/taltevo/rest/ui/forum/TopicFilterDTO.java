/*
 * Carries one topic filter as a mutable bean of ten public fields, each paired with a getter and
 * setter that read or write that same field with no checks or copies. Every field is an object
 * type (Long, Byte or String), so any of them can be null when a sender leaves it out.
 */
package com.taltevo.rest.ui.forum;

/**
 * Data of a topic filter.
 */
public class TopicFilterDTO {
    public Long id;
    /**
     * Same Long type as id; nothing here checks that the two differ or that the value names
     * another filter.
     */
    public Long parentId;
    public String name;
    public String description;
    public String avatar;
    public String avatarUrl;
    public String actionUrl;
    /**
     * Byte flag that the class gives no meaning to, so null, 0 and any other byte are all stored
     * as given.
     */
    public Byte defaultFlag;
    public Byte leafFlag;
    public Long forumId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Byte defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }
}
