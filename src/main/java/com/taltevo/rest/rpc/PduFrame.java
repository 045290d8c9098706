/*
 * A sender sets the fields and calls setPayload, which turns a payload object into encodedPayload
 * text. A receiver calls fromJson, then getPayload with the expected class. Both payload methods
 * go through StringHelper and map null to null, so a frame with no payload keeps a null
 * encodedPayload through a round trip.
 */
package com.taltevo.rest.rpc;

import com.taltevo.util.StringHelper;

/**
 * One frame of the message connection: a name that tells the receiver how to read it, and the
 * payload carried as JSON text.
 */
public class PduFrame {
    public String version;
    public Long appId;
    public String name;
    public String encodedPayload;

    public static PduFrame fromJson(String json) {
        return StringHelper.fromJsonString(json, PduFrame.class);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncodedPayload() {
        return encodedPayload;
    }

    public void setEncodedPayload(String encodedPayload) {
        this.encodedPayload = encodedPayload;
    }

    /**
     * Writes the same field as setEncodedPayload, so whichever of the two setters runs last wins.
     */
    public void setPayload(Object payload) {
        this.encodedPayload = payload == null ? null : StringHelper.toJsonString(payload);
    }

    /**
     * The class passed in must match the type that was encoded; nothing here records or checks
     * that type.
     */
    public <T> T getPayload(Class<T> clazz) {
        return encodedPayload == null ? null : StringHelper.fromJsonString(encodedPayload, clazz);
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
