/*
 * Identifies a comment to delete by its id together with an owner token, the same token field that
 * the add and list comment commands carry.
 */
package com.taltevo.rest.comment;

/**
 * Parameters of the delete common comment request.
 */
public class DeleteCommonCommentCommand {
    public Long id;
    public String ownerToken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }
}
