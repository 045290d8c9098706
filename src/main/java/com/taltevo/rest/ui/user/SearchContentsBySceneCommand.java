/*
 * Carries the inputs of a scene-scoped content search: a scene token, a keyword, an optional
 * content type, and paging by an anchor plus a page size. The fields are public and also have
 * getters and setters, so both ways of access read and write the same values.
 */
package com.taltevo.rest.ui.user;

/**
 * Parameters of the search contents by scene request.
 */
public class SearchContentsBySceneCommand {
    public String sceneToken;
    public String keyword;
    public Integer pageSize;
    public String contentType;
    /**
     * Boxed Long, the same type as nextPageAnchor in SearchContentsBySceneReponse.
     */
    public Long pageAnchor;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
