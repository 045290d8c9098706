/*
 * Wraps a UserInfo payload in the common REST response envelope, exposed as a public field plus a
 * matching getter and setter.
 */
package com.taltevo.authcenter.rest.authcenter.oauth2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class Oauth2apiGetUserInfoRestResponse extends RestResponseBase {
    public UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
