package com.taltevo.rest.yellowPage;

public class GetExtraAllianceEventCommand {
    public Long eventId;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }
}
