/*
 * Pairs a content string with a URL as public, mutable, unchecked fields exposed through matching
 * getters and setters.
 */
package com.taltevo.rest.messaging;

/**
 * Message meta content.
 */
public class MessageMetaContent {
    public String content;
    public String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
