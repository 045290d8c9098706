/*
 * Request parameters for the system info call, each held in a public field that its getter and
 * setter read and write directly, so both routes see the same value.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the system info request.
 */
public class SystemInfoCommand {
    public String deviceIdentifier;
    /**
     * This is a boxed Integer, so null means the caller never set it, where a primitive int would
     * quietly default to 0.
     */
    public Integer namespaceId;
    public String pusherIdentify;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }
}
