/*
 * Same shape as ListDoorAccessQRKeyRestResponse: RestResponseBase plus a
 * ListDoorAccessQRKeyResponse, so both share one payload class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessWebQRKeyRestResponse extends RestResponseBase {

    public ListDoorAccessQRKeyResponse response;

    public ListDoorAccessQRKeyResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyResponse response) {
        this.response = response;
    }
}
