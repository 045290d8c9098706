/*
 * Holds one log entry: door name, organization name, user name, auth type, event type and log
 * time, exposed through getters. eventType is a Long code that AclinkLogEventType.fromCode can map
 * to a constant. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkLogDTO {

    public Byte authType;
    public String doorName;
    public Long eventType;
    public Long logTime;
    public String organizationName;
    public String userName;

    public Byte getAuthType() {
        return authType;
    }

    public String getDoorName() {
        return doorName;
    }

    public Long getEventType() {
        return eventType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
