/*
 * Pairs RestResponseBase with a ListDoorAccessQRKeyResponse, and is the class that
 * ListDoorAccessQRKeyRequest names as its reply type.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessQRKeyRestResponse extends RestResponseBase {

    public ListDoorAccessQRKeyResponse response;

    public ListDoorAccessQRKeyResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyResponse response) {
        this.response = response;
    }
}
