/*
 * Identifies the topic to delete by forum id and topic id; both are boxed Longs, so an omitted id
 * reads back as null rather than zero.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the delete topic request.
 */
public class DeleteTopicCommand {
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
