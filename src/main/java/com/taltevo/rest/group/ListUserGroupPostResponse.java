/*
 * Returns one page of posts and the anchor for the following page.
 */
package com.taltevo.rest.group;

import java.util.List;

/**
 * Reply of the list user group post request.
 */
public class ListUserGroupPostResponse {
    /**
     * A raw List, so the element type is not fixed here and readers cast each element themselves.
     */
    public List posts;
    public Long nextPageAnchor;

    public List getPosts() {
        return posts;
    }

    public void setPosts(List posts) {
        this.posts = posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
