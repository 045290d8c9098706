/*
 * Names the topic to like by forum id and topic id, the same two boxed Long fields that
 * CancelLikeTopicCommand carries.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the like topic request.
 */
public class LikeTopicCommand {
    public Long forumId;
    public Long topicId;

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
}
