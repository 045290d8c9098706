/*
 * Wraps a UserAuthConfigurationsResponse in a RestResponseBase subclass. The payload sits in the
 * public response field and stays null until setResponse is called, because the no-argument
 * constructor sets nothing.
 */
package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.userauth.UserAuthConfigurationsResponse;

public class GetUserAuthConfigurationsRestResponse extends RestResponseBase {

    public UserAuthConfigurationsResponse response;

    public GetUserAuthConfigurationsRestResponse() {
    }

    public UserAuthConfigurationsResponse getResponse() {
        return response;
    }

    public void setResponse(UserAuthConfigurationsResponse response) {
        this.response = response;
    }
}
