/*
 * Wraps a ListPunchEquipmentsResponse in the response field of a RestResponseBase subclass; the
 * field is null until it is assigned.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class ListPunchEquipmentsRestResponse extends RestResponseBase {
    public ListPunchEquipmentsResponse response;

    public ListPunchEquipmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchEquipmentsResponse response) {
        this.response = response;
    }
}
