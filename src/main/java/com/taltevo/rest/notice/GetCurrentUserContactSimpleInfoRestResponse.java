package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get current user contact simple info request.
 */
public class GetCurrentUserContactSimpleInfoRestResponse extends RestResponseBase {
    /**
     * The reply payload as a UserContactSimpleInfoDTO; it stays null until setResponse is called.
     */
    public UserContactSimpleInfoDTO response;

    public UserContactSimpleInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserContactSimpleInfoDTO response) {
        this.response = response;
    }
}
