/*
 * Pairs a list of TagDTO results with a Long next page anchor. Both are stored by reference
 * through plain setters, with no copying or checks.
 */
package com.taltevo.rest.hotTag;

import java.util.List;

/**
 * Reply of the search tag request.
 */
public class SearchTagResponse {
    public Long nextPageAnchor;
    public List<TagDTO> tags;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public void setTags(List<TagDTO> tags) {
        this.tags = tags;
    }
}
