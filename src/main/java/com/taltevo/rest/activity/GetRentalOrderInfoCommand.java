/*
 * Carries the parameters of a request for rental order information as five nullable public fields
 * with getters and setters. toString renders the whole object through StringHelper.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetRentalOrderInfoCommand {

    /**
     * None of these wrapper fields has a default, so any of them may be null when the command
     * arrives.
     */
    public Long communityId;
    public Long forumId;
    public String option;
    public Long topicId;
    public String entrancePrivilege;

    public Long getCommunityId() {
        return communityId;
    }

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public Long getForumId() {
        return forumId;
    }

    public String getOption() {
        return option;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    /**
     * Passes this whole instance to StringHelper.toJsonString, so the text depends on how that
     * helper serialises the fields, not on code here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
