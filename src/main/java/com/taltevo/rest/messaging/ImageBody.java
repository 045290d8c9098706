/*
 * Holds an image's thumbnail and full-size locations as two public strings with plain accessors,
 * neither checked nor required.
 */
package com.taltevo.rest.messaging;

/**
 * Image body.
 */
public class ImageBody {
    public String thumbnail;
    public String url;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
