/*
 * Pairs a PollDTO with its list of PollItemDTO entries for a show result call; both fields are
 * public references, stored as given and possibly null.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the poll show result call.
 */
public class PollShowResultResponse {
    public PollDTO poll;
    public List<PollItemDTO> items;

    public PollDTO getPoll() {
        return poll;
    }

    public void setPoll(PollDTO poll) {
        this.poll = poll;
    }

    public List<PollItemDTO> getItems() {
        return items;
    }

    public void setItems(List<PollItemDTO> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
