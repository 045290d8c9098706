/*
 * Identifies the forum, topic, activity and category of a check-in activity action as four boxed
 * ids, plus a byte sign-up flag. The fields are public and mirrored by accessors, and all start as
 * null.
 */
package com.taltevo.rest.common;

/**
 * Check in activity action data.
 */
public class CheckInActivityActionData {
    public Long forumId;
    public Long topicId;
    public Long activityId;
    public Long categoryId;
    /**
     * Kept as a raw byte rather than a boolean, so an unset value is null and distinct from any
     * code.
     */
    public Byte wechatSignup;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }
}
