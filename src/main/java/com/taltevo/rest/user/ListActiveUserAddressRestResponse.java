/*
 * Envelope reusing ListUserAddressResponse as its payload; nothing in this type limits the list to
 * active addresses.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListActiveUserAddressRestResponse extends RestResponseBase {
    public ListUserAddressResponse response;

    public ListUserAddressResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAddressResponse response) {
        this.response = response;
    }
}
