/*
 * Wraps a UserAuthDTO from this package as the payload of a RestResponseBase envelope.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 *     extends RestResponseBase
 *     response : {@link com.taltevo.rest.openapi.UserAuthDTO}<br>
 * </p>
 */
public class CheckUserAuthStatusRestResponse extends RestResponseBase {
    /**
     * Null until assigned; the getter returns it as stored.
     */
    public UserAuthDTO response;

    public UserAuthDTO getResponse() {
        return response;
    }

    public void setResponse(UserAuthDTO response) {
        this.response = response;
    }
}
