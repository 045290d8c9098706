/*
 * Carries the ids and options for fetching a single topic: forum, topic and community ids plus two
 * free-form strings. Every field is a boxed value or a reference, starts null and is returned
 * exactly as set.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the get topic request.
 */
public class GetTopicCommand {
    public Long forumId;
    public Long topicId;
    public Long communityId;
    /**
     * option and entrancePrivilege are arbitrary strings; this class attaches no meaning to their
     * contents and does not check them.
     */
    public String option;
    public String entrancePrivilege;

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

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }
}
