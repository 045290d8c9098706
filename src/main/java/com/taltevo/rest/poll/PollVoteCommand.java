/*
 * Carries a vote: the Long id of the poll and the Long ids of the chosen items. The setter stores
 * the list as passed, so an empty or null list reaches readers unchanged.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the poll vote call.
 */
public class PollVoteCommand {
    public Long pollId;
    public List<Long> itemIds;

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
