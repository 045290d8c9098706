/*
 * Holds one image attached to a general task as three strings, a name, a uri and a url, each read
 * and written through plain getters and setters.
 */
package com.taltevo.rest.generaltask;

/**
 * General task image value.
 */
public class GeneralTaskImageValue {
    public String imageName;
    public String uri;
    public String url;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
