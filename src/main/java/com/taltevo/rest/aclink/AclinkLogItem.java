/*
 * One door access log entry: ids of the auth, door, key and user, an event type code, a log time,
 * a namespace id and a remark. Fields are public with plain accessors, and toString returns the
 * JSON form built by StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkLogItem {

    public Long authId;
    public Long doorId;
    /**
     * A plain Long code; no enum here limits which values it can take.
     */
    public Long eventType;
    public Long keyId;
    public Long logTime;
    /**
     * The namespace id is an Integer, while every other id in this entry is a Long.
     */
    public Integer namespaceId;
    public String remark;
    public Long userId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getEventType() {
        return eventType;
    }

    public void setEventType(Long eventType) {
        this.eventType = eventType;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * The printed form follows the public fields, so adding a field changes what toString shows.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
