/*
 * Wraps a comment DTO with two pieces of client-side state: an integer view type and a send
 * status. Both are plain mutable fields with no checks, so callers set and read them freely.
 */
package com.taltevo.android.comment.entity;

import com.taltevo.rest.comment.CommentDTO;

public class CommentDTOWrapper {

    public enum SendStatus {
        IDLE, PROCESSING, FAIL
    }
    
	private CommentDTO commentDTO;
	private int commentViewType;
	/**
	 * Every new wrapper starts IDLE; only callers move it to PROCESSING or FAIL, through the
	 * setter.
	 */
	private SendStatus sendStatus = SendStatus.IDLE;
	
	public CommentDTOWrapper(CommentDTO commentDTO) {
		this.commentDTO = commentDTO;
	}
	
	public CommentDTO getCommentDTO() {
		return commentDTO;
	}
	public void setCommentDTO(CommentDTO commentDTO) {
		this.commentDTO = commentDTO;
	}
	public int getCommentViewType() {
		return commentViewType;
	}
	public void setCommentViewType(int commentViewType) {
		this.commentViewType = commentViewType;
	}
	
	public SendStatus getSendStatus() {
        return sendStatus;
    }
	public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }
}
