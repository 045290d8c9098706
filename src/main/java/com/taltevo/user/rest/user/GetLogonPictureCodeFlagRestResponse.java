/*
 * Response envelope extending RestResponseBase whose response field holds a
 * GetLogonPictureCodeFlagResponse payload; the field is public and also reachable through the
 * accessors below.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.GetLogonPictureCodeFlagResponse;

public class GetLogonPictureCodeFlagRestResponse extends RestResponseBase {
    public GetLogonPictureCodeFlagResponse response;

    public GetLogonPictureCodeFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetLogonPictureCodeFlagResponse response) {
        this.response = response;
    }
}
