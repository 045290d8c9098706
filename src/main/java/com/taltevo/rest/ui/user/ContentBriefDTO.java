/*
 * Carries one brief content entry as a mutable bean: identifying ids and tokens, search type
 * labels, and display text. Each field is public with a plain getter and setter that read or write
 * it without checks or copies, and every field is an object type that may be null.
 */
package com.taltevo.rest.ui.user;

/**
 * Data of a content brief.
 */
public class ContentBriefDTO {
    public Long id;
    /**
     * Search type id and name are set separately; nothing keeps them consistent.
     */
    public Long searchTypeId;
    public String searchTypeName;
    /**
     * Free-form String, not an enum, so any value is accepted.
     */
    public String contentType;
    public String postUrl;
    public String subject;
    public String content;
    /**
     * Stored as a raw String; the class neither parses it nor checks that it is JSON.
     */
    public String footnoteJson;
    /**
     * String token alongside the Long forumId; both may be null and neither is required.
     */
    public String newsToken;
    public Long forumId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFootnoteJson() {
        return footnoteJson;
    }

    public void setFootnoteJson(String footnoteJson) {
        this.footnoteJson = footnoteJson;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }
}
