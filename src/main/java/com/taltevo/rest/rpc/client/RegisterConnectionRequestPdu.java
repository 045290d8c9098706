package com.taltevo.rest.rpc.client;

import com.taltevo.util.StringHelper;

/**
 * Registers the connection of the signed-in user, named by the user's token.
 */
public class RegisterConnectionRequestPdu {
    public String token;

    public RegisterConnectionRequestPdu() {
    }

    public RegisterConnectionRequestPdu(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The JSON form includes the token in plain text, so logging this object exposes it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
