/*
 * Holds the data of a link: content type, title, content, abstract, cover URI and rich content.
 * All are strings that the setters store as given.
 */
package com.taltevo.rest.link;

/**
 * Data of a link.
 */
public class LinkDTO {
    public String contentType;
    public String title;
    /**
     * content and richContent are separate fields; nothing here keeps them in sync or prefers one
     * over the other.
     */
    public String content;
    public String contentAbstract;
    /**
     * Named coverUri here, while RichLinkDTO uses coverUrl, so mapping between the two classes
     * needs the names matched by hand.
     */
    public String coverUri;
    public String richContent;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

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

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getRichContent() {
        return richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }
}
