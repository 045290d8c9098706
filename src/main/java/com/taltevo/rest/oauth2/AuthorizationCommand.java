/*
 * Holds the parameters of an OAuth 2.0 authorization request: scope, state, client id, redirect
 * URI and response type.
 */
package com.taltevo.rest.oauth2;

/**
 * Parameters of the authorization request.
 */
public class AuthorizationCommand {
    public String scope;
    public String state;
    /**
     * These three fields keep the snake_case spelling of the OAuth 2.0 query parameters, and their
     * setters reuse that spelling after the set prefix, for example setclient_id. They are read
     * through the public fields directly.
     */
    public String client_id;
    public String redirect_uri;
    public String response_type;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setclient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setredirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public void setresponse_type(String response_type) {
        this.response_type = response_type;
    }
}
