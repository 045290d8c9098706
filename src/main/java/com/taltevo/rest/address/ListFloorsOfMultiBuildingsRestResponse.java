/*
 * Puts a ListFloorsOfMultiBuildingsResponse payload on RestResponseBase; response stays null until
 * setResponse is called.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListFloorsOfMultiBuildingsRestResponse extends RestResponseBase {

    public ListFloorsOfMultiBuildingsResponse response;

    public ListFloorsOfMultiBuildingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFloorsOfMultiBuildingsResponse response) {
        this.response = response;
    }
}
