package com.taltevo.rest.yellowPage;

public class GetExtraAllianceEventResponse {
    public ExtraAllianceEventDTO event;

    public ExtraAllianceEventDTO getEvent() {
        return event;
    }

    public void setEvent(ExtraAllianceEventDTO event) {
        this.event = event;
    }
}
