/*
 * Holds a rich link as four strings: title, content, cover URL and action URL. Unlike LinkDTO, it
 * has no content type, abstract or rich content field.
 */
package com.taltevo.rest.link;

/**
 * Data of a rich link.
 */
public class RichLinkDTO {
    public String title;
    public String content;
    public String coverUrl;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    public String actionUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
