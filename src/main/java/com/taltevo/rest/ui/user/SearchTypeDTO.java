/*
 * Plain data holder that pairs a name with a content type string, each a public field with a
 * matching getter and setter.
 */
package com.taltevo.rest.ui.user;

/**
 * Data of a search type.
 */
public class SearchTypeDTO {
    public String name;
    public String contentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
