/*
 * Filter set for querying log entries: owner id and type, door, auth type, event type, keyword, a
 * start and end time, and a page anchor. Every field is a boxed type or String, so any filter can
 * stay null when it is not set. Only setters are provided, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkQueryLogCommand {

    public Byte authType;
    public Long doorId;
    public Long endTime;
    public Long eventType;
    public String keyword;
    public Long ownerId;
    public Byte ownerType;
    public Long pageAnchor;
    public Long startTime;

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEventType(Long eventType) {
        this.eventType = eventType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
