package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get extra alliance event request.
 */
public class GetExtraAllianceEventCommand {
    /**
     * Null when omitted; nothing here checks it.
     */
    public Long eventId;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }
}
