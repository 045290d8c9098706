package com.taltevo.rest.pusher;

import com.taltevo.rest.messaging.DeviceMessage;

import java.util.List;

/**
 * One page of the recent push messages; a non-null anchor means that more pages follow from it.
 */
public class RecentMessagesResponse {
    /**
     * The list is kept and returned by reference; it may be null when unset.
     */
    public List<DeviceMessage> messages;
    public Long anchor;

    public List<DeviceMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<DeviceMessage> messages) {
        this.messages = messages;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }
}
