/*
 * Names the forum and topic of a post detail action by boxed id. Both may be null, and each field
 * shares its value with its accessors.
 */
package com.taltevo.rest.common;

/**
 * Post detail action data.
 */
public class PostDetailActionData {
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
