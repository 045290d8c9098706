/*
 * Extends RestResponseBase with a UserInfo response field, read and replaced through getResponse
 * and setResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is UserInfo.
 */
public class GetFamilyMemberInfoRestResponse extends RestResponseBase {
    public UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
