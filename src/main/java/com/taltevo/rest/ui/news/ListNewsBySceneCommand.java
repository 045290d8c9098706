/*
 * Gathers the paging and filter inputs of a news listing request in public mutable fields with
 * plain accessors; nothing here supplies defaults or checks ranges.
 */
package com.taltevo.rest.ui.news;

/**
 * Parameters of the list news by scene request.
 */
public class ListNewsBySceneCommand {
    public String sceneToken;
    /**
     * Long anchor rather than a numeric offset; ListNewsBySceneResponse returns a nextPageAnchor
     * of the same type.
     */
    public Long pageAnchor;
    /**
     * Integer, so null, zero or negative sizes are all accepted as given.
     */
    public Integer pageSize;
    public Long categoryId;
    public Long groupId;
    public String widget;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
