/*
 * Holds a topic search: the query text, a page anchor, a search flag and the scene token, each
 * nullable with plain accessors.
 */
package com.taltevo.rest.ui.forum;

/**
 * Parameters of the search topic by scene request.
 */
public class SearchTopicBySceneCommand {
    /**
     * queryString is stored as given; empty or null text is not rejected here.
     */
    public String queryString;
    public Long pageAnchor;
    /**
     * searchFlag is an Integer, not an enum, so any int is accepted, and null means it was never
     * set.
     */
    public Integer searchFlag;
    public String sceneToken;

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(Integer searchFlag) {
        this.searchFlag = searchFlag;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
