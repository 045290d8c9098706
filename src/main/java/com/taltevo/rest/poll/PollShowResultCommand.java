/*
 * Names the poll whose results are asked for by its Long id, which is boxed and so stays null
 * until set.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * Request of the poll show result call.
 */
public class PollShowResultCommand {
    public Long pollId;

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
