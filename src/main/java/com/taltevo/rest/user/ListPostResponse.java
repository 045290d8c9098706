/*
 * Carries one page of PostDTO results together with an anchor value returned alongside them, both
 * stored as given.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Result of the list post request.
 */
public class ListPostResponse {
    public List<PostDTO> postDtos;
    /**
     * Boxed Long, so it may be null; nothing in this class gives null or any other value a special
     * meaning.
     */
    public Long nextPageAnchor;

    public List<PostDTO> getPostDtos() {
        return postDtos;
    }

    public void setPostDtos(List<PostDTO> postDtos) {
        this.postDtos = postDtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
