/*
 * Returns two strings, a token and a content server, each a public field with a plain getter and
 * setter. Nothing is checked on assignment, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationLogonResponse {
    public String thirdPartToken;
    public String contentServer;

    public AmalgamationLogonResponse() {

    }

    public String getContentServer() {
        return contentServer;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
