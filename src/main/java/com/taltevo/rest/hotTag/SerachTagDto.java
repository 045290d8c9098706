/*
 * Pairs a SearchTagResponse with a list of TagDTO entries.
 */
package com.taltevo.rest.hotTag;

import java.util.ArrayList;
import java.util.List;

public class SerachTagDto {
    public SearchTagResponse response;

    /**
     * Starts as an empty ArrayList, so getTags returns a non-null list unless setTags is given
     * null.
     */
    public List<TagDTO> tags = new ArrayList<TagDTO>();

    public SearchTagResponse getResponse() {
        return response;
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public void setResponse(SearchTagResponse response) {
        this.response = response;
    }

    public void setTags(List<TagDTO> tags) {
        this.tags = tags;
    }

}
