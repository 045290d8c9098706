/*
 * Carries a UserInfoDTO as the body of the common REST response envelope; the public field and
 * both accessors read and write the same value.
 */
package com.taltevo.authcenter.rest.authcenter.oauth2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserInfoDTO;

public class Oauth2apiTrdUserInfoRestResponse extends RestResponseBase {
    public UserInfoDTO response;

    public UserInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserInfoDTO response) {
        this.response = response;
    }
}
