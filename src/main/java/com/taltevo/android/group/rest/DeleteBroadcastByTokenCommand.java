package com.taltevo.android.group.rest;

/**
 * Parameters of the delete broadcast by token request.
 */
public class DeleteBroadcastByTokenCommand {
    public String broadcastToken;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }
}
