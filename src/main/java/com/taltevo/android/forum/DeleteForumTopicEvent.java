/*
 * Carries the ids of a deleted topic and its forum; both are set in the constructor and have no
 * setters, so they are only read afterwards.
 */
package com.taltevo.android.forum;

public class DeleteForumTopicEvent {
    private long topicId;
    private long forumId;

    public DeleteForumTopicEvent(long topicId, long forumId) {
        this.topicId = topicId;
        this.forumId = forumId;
    }

    public long getForumId() {
        return forumId;
    }

    public long getTopicId() {
        return topicId;
    }
}
