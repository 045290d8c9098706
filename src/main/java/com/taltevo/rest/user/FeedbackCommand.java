/*
 * Carries a feedback submission: its kind; the target it concerns, given as an id, a byte type and
 * a free-form parameter; a contact string; a content category; a subject; and the body text.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the feedback request.
 */
public class FeedbackCommand {
    /**
     * A byte code whose allowed values this class does not define.
     */
    public Byte feedbackType;
    public Long targetId;
    /**
     * A Byte here, whereas GetMessageSessionInfoCommand and the favorite commands use a String
     * target type.
     */
    public Byte targetType;
    public String targetParam;
    /**
     * A single free-text string, unlike Contact, which splits name and phone.
     */
    public String contact;
    /**
     * Held as a Long number rather than as a code string.
     */
    public Long contentCategory;
    public String subject;
    public String content;

    public Byte getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Byte feedbackType) {
        this.feedbackType = feedbackType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public String getTargetParam() {
        return targetParam;
    }

    public void setTargetParam(String targetParam) {
        this.targetParam = targetParam;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
