/*
 * Describes a forwarded topic by its forum and topic ids, a content URL and a subject line; all
 * four fields are plain public values with matching accessors, starting null and stored without
 * validation.
 */
package com.taltevo.rest.forum;

/**
 * Data of a forward topic.
 */
public class ForwardTopicDTO {
    public Long forumId;
    public Long topicId;
    public String contentUrl;
    public String subject;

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

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
