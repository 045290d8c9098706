/*
 * Wraps a GetAdministratorInfosByUserIdResponse as the payload of a RestResponseBase reply, filled
 * through setResponse and read back through getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 *  <ul>
 *  <li>response: GetAdministratorInfosByUserIdResponse </li>
 *  </ul>
 */
public class GetAdministratorInfosByUserIdRestResponse extends RestResponseBase {

    /**
     * Null until set, and the getter returns the stored reference itself.
     */
    private GetAdministratorInfosByUserIdResponse response;

    public GetAdministratorInfosByUserIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetAdministratorInfosByUserIdResponse response) {
        this.response = response;
    }
}
