package com.taltevo.rest.yellowPage;

/**
 * Result of the get extra alliance event request.
 */
public class GetExtraAllianceEventResponse {
    /**
     * Null until set; the setter keeps the reference.
     */
    public ExtraAllianceEventDTO event;

    public ExtraAllianceEventDTO getEvent() {
        return event;
    }

    public void setEvent(ExtraAllianceEventDTO event) {
        this.event = event;
    }
}
