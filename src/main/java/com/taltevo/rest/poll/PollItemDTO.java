/*
 * Describes one option of a poll: its item id, a subject, a cover url, a vote count and a voter
 * status. toString prints them as JSON through StringHelper.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * Data of a poll item.
 */
public class PollItemDTO {
    public Long itemId;
    public String subject;
    public String coverUrl;
    /**
     * A boxed Integer for each option, so null stays distinct from zero votes.
     */
    public Integer voteCount;
    /**
     * A Byte code kept for each option, alongside the field of the same name on PollDTO.
     */
    public Byte pollVoterStatus;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public void setPollVoterStatus(Byte pollVoterStatus) {
        this.pollVoterStatus = pollVoterStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
