/*
 * Wraps an AuthPageDTO inside the standard RestResponseBase envelope, so the authorization page
 * URL travels with the inherited response fields; response is null until set.
 */
package com.taltevo.rest.app;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>跳转到应用授权界面的response DTO</p>
 * <ul>
 *     <li>response: 跳转到应用授权界面的DTO</li>
 * </ul>
 */
public class GetAuthPageRestResponse extends RestResponseBase {

    public AuthPageDTO response;

    public GetAuthPageRestResponse() {
    }

    public AuthPageDTO getResponse() {
        return response;
    }

    public void setResponse(AuthPageDTO response) {
        this.response = response;
    }
}
