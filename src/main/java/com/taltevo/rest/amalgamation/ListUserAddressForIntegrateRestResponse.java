/*
 * REST envelope extending RestResponseBase whose payload is a ListAddressUsersResponse from the
 * user package; the empty constructor leaves it null.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListAddressUsersResponse;

public class ListUserAddressForIntegrateRestResponse extends RestResponseBase {

    public ListAddressUsersResponse response;

    public ListUserAddressForIntegrateRestResponse() {

    }

    public ListAddressUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressUsersResponse response) {
        this.response = response;
    }
}
