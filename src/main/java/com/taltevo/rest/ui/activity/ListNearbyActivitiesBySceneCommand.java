/*
 * Holds the filters of a nearby-activities query tied to a scene token: a page anchor, tag, scope,
 * category id and content category id, all nullable.
 */
package com.taltevo.rest.ui.activity;

/**
 * Parameters of the list nearby activities by scene request.
 */
public class ListNearbyActivitiesBySceneCommand {
    public String sceneToken;
    /**
     * pageAnchor is a nullable Long; this class sets no starting value.
     */
    public Long pageAnchor;
    public String tag;
    /**
     * scope is a raw Byte with no enum tie here, so any value is accepted.
     */
    public Byte scope;
    /**
     * categoryId is a Long while contentCategoryId is an Integer; they are separate inputs of
     * different widths.
     */
    public Long categoryId;
    public Integer contentCategoryId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getContentCategoryId() {
        return contentCategoryId;
    }

    public void setContentCategoryId(Integer contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
