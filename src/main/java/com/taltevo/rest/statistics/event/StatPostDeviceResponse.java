/*
 * Returns an upload strategy as a single string and a session id, both nullable; this class
 * neither parses nor checks any structure inside uploadStrategy.
 */
package com.taltevo.rest.statistics.event;

/**
 * Result of the stat post device request.
 */
public class StatPostDeviceResponse {
    public String uploadStrategy;
    public String sessionId;

    public String getUploadStrategy() {
        return uploadStrategy;
    }

    public void setUploadStrategy(String uploadStrategy) {
        this.uploadStrategy = uploadStrategy;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
