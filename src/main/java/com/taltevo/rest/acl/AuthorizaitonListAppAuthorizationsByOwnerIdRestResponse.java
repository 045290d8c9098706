/*
 * Wraps a ListAppAuthorizationsByOwnerIdResponse as the payload of a RestResponseBase reply,
 * filled by setResponse and read back by getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response:应用的列表</li>
 * </ul>
 */
public class AuthorizaitonListAppAuthorizationsByOwnerIdRestResponse extends RestResponseBase {

    /**
     * Null until set, and the same object is returned as was stored.
     */
    private ListAppAuthorizationsByOwnerIdResponse response;

    public ListAppAuthorizationsByOwnerIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListAppAuthorizationsByOwnerIdResponse response) {
        this.response = response;
    }
}
