/*
 * One page of comment results: the CommentDTO list, an anchor for the next page and a comment
 * count.
 */
package com.taltevo.rest.comment;

import java.util.List;

/**
 * Result of the list comments request.
 */
public class ListCommentsResponse {
    public Long nextPageAnchor;
    public List<CommentDTO> commentDtos;
    /**
     * Integer count reported alongside the page. It is set separately from commentDtos, so it need
     * not equal the list size.
     */
    public Integer commentCount;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<CommentDTO> getCommentDtos() {
        return commentDtos;
    }

    public void setCommentDtos(List<CommentDTO> commentDtos) {
        this.commentDtos = commentDtos;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }
}
