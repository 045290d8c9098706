/*
 * Request parameters for listing catalog content: a catalog id, a content id and a keywords
 * string.
 */
package com.taltevo.rest.filemanagement;

/**
 * Parameters of the list file content request.
 */
public class ListFileContentCommand {
    /**
     * All three are boxed or references and may be null; this class does not say which
     * combinations are required.
     */
    public Long catalogId;
    public Long contentId;
    public String keywords;

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
