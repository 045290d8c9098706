package com.taltevo.rest.group;

/**
 * Parameters of the get broadcast by token request.
 */
public class GetBroadcastByTokenCommand {
    /**
     * Matches BroadcastDTO.broadcastToken in name and type.
     */
    public String broadcastToken;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }
}
