/*
 * Holds the settings for creating a post: the target forum, the creator, entity and target entity
 * tags, a visible region id and type, a content category, an embedded app id, a display name and
 * an action category. All ten fields are public and also exposed through getters and setters that
 * read and write the same storage. None is checked or defaulted, so each may be null.
 */
package com.taltevo.rest.common;

/**
 * Post new action data.
 */
public class PostNewActionData {
    public Long forumId;
    public String creatorEntityTag;
    public Long visibleRegionId;
    /**
     * A Long here, although PostByCategoryActionData stores contentCategory as a String, so
     * copying between them needs an explicit conversion.
     */
    public Long contentCategory;
    /**
     * Spelled embedAppId here, not embeddedAppId as in PostByCategoryActionData.
     */
    public Long embedAppId;
    public String displayName;
    public String actionCategory;
    public String entityTag;
    public String targetEntityTag;
    /**
     * The region type is set separately from visibleRegionId, so nothing ensures that a type
     * accompanies an id, and either may be null.
     */
    public Byte visibleRegionType;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getCreatorEntityTag() {
        return creatorEntityTag;
    }

    public void setCreatorEntityTag(String creatorEntityTag) {
        this.creatorEntityTag = creatorEntityTag;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getEmbedAppId() {
        return embedAppId;
    }

    public void setEmbedAppId(Long embedAppId) {
        this.embedAppId = embedAppId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public String getTargetEntityTag() {
        return targetEntityTag;
    }

    public void setTargetEntityTag(String targetEntityTag) {
        this.targetEntityTag = targetEntityTag;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }
}
