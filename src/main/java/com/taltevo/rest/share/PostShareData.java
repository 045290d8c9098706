/*
 * Holds the id of a shared post, null until set.
 */
package com.taltevo.rest.share;

public class PostShareData {
    public Long postId;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}
