/*
 * Wraps a ListAddressUsersResponse in the RestResponseBase envelope, exposed through the public
 * response field.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListAddressUsersResponse.
 */
public class ListUserAddressRestResponse extends RestResponseBase {
    public ListAddressUsersResponse response;

    public ListAddressUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressUsersResponse response) {
        this.response = response;
    }
}
