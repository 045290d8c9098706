/*
 * Holds one page of task posts as PostDTO entries plus the next page anchor; the list is kept by
 * reference, so later changes made to it through another reference show through the getter.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Result of the list task posts request.
 */
public class ListTaskPostsResponse {
    public Long nextPageAnchor;
    public List<PostDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<PostDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<PostDTO> dtos) {
        this.dtos = dtos;
    }
}
