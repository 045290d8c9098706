/*
 * Gathers the settings for listing posts by category: a forum id, entity tag, display name,
 * content and action categories, organization, community and embedded app ids, and a list of
 * category ids to exclude. Every field is public, mirrored by a getter and setter, unchecked and
 * null until set.
 */
package com.taltevo.rest.common;

import java.util.List;

/**
 * Post by category action data.
 */
public class PostByCategoryActionData {
    public Long forumId;
    public String entityTag;
    public String displayName;
    /**
     * A string here, while PostNewActionData keeps contentCategory as a Long, so copying between
     * the two needs a conversion.
     */
    public String contentCategory;
    public String actionCategory;
    public Long organizationId;
    public Long communityId;
    /**
     * Named embeddedAppId here but embedAppId in PostNewActionData, so code that maps one to the
     * other must use both names.
     */
    public Long embeddedAppId;
    /**
     * The setter keeps the given list reference rather than a copy, and it accepts both null and
     * an empty list.
     */
    public List<Long> excludeCategories;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public List<Long> getExcludeCategories() {
        return excludeCategories;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }
}
