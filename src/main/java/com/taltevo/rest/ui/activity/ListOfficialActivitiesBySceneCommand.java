/*
 * Holds the filters of an official-activities query: page anchor, tag, scope, category id and a
 * scene token, each with plain accessors.
 */
package com.taltevo.rest.ui.activity;

/**
 * Parameters of the list official activities by scene request.
 */
public class ListOfficialActivitiesBySceneCommand {
    public Long pageAnchor;
    public String tag;
    /**
     * scope is a raw Byte; nothing here restricts it to known values.
     */
    public Byte scope;
    public Long categoryId;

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

    /**
     * Declared after the other accessors, but it behaves like the other fields and defaults to
     * null.
     */
    public String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
