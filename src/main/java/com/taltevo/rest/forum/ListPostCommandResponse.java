package com.taltevo.rest.forum;

import java.util.List;

/**
 * Result of the list post command request.
 */
public class ListPostCommandResponse {
    public List<PostDTO> posts;
    public Long nextPageAnchor;
    public Long totalCount;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public void setPosts(List<PostDTO> posts) {
        this.posts = posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
