/*
 * Wraps a ListAppAuthorizationsByOrganizatioinIdResponse as the payload of a RestResponseBase
 * reply, set and read through a plain setter and getter pair.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response:应用的列表</li>
 * </ul>
 */
public class AuthorizaitonListAppAuthorizationsByOrganizatioinIdRestResponse extends RestResponseBase {

    /**
     * Null until setResponse runs, and no check is made on what gets stored.
     */
    private ListAppAuthorizationsByOrganizatioinIdResponse response;

    public ListAppAuthorizationsByOrganizatioinIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListAppAuthorizationsByOrganizatioinIdResponse response) {
        this.response = response;
    }
}
