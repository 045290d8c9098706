/*
 * Pairs a display name with a content type string for one map search option; the string is stored
 * as given and is not checked against any enum.
 */
package com.taltevo.rest.community_map;

/**
 * Data of a community map search type.
 */
public class CommunityMapSearchTypeDTO {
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
