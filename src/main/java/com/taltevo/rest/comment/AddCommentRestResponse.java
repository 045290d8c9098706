/*
 * Extends RestResponseBase with one CommentDTO in its response field, which is the comment the
 * add-comment call returns.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the add comment request.
 */
public class AddCommentRestResponse extends RestResponseBase {
    public CommentDTO response;

    public CommentDTO getResponse() {
        return response;
    }

    public void setResponse(CommentDTO response) {
        this.response = response;
    }
}
