/*
 * Holds one batch of MessageDTO items and a nextPageAnchor value;
 * FetchPastToRecentMessagesRestResponse carries this type as its payload.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * Result of the fetch message command request.
 */
public class FetchMessageCommandResponse {
    public List<MessageDTO> messages;
    /**
     * A boxed Long like the anchor field of FetchPastToRecentMessageCommand, so it may be null.
     */
    public Long nextPageAnchor;

    public List<MessageDTO> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageDTO> messages) {
        this.messages = messages;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
