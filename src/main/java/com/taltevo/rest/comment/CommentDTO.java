/*
 * Represents one comment as returned by the add and list calls. It carries the comment's id, text
 * content and content type, its attachments, the creator's user id and nickname, the user it
 * replies to, its parent comment id, and its creation time as a java.sql.Timestamp.
 */
package com.taltevo.rest.comment;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a comment.
 */
public class CommentDTO {
    public Long id;
    public List<AttachmentDTO> attachments;
    public String content;
    public String contentType;
    public Long creatorUid;
    public String creatorNickName;
    /**
     * User id of the user being replied to. It is kept apart from parentCommentId, which points at
     * a comment rather than a user.
     */
    public Long replyToUserId;
    public Long parentCommentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public Long getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(Long replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    /**
     * java.sql.Timestamp keeps nanosecond precision on top of the millisecond value of
     * java.util.Date. It is declared after the accessors of the other fields but is handled the
     * same way.
     */
    public Timestamp createTime;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
