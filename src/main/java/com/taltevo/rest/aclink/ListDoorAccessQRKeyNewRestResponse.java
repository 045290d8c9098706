/*
 * Wraps a ListDoorAccessQRKeyNewResponse in the shared RestResponseBase envelope, exposing it
 * through one response field.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessQRKeyNewRestResponse extends RestResponseBase {
    public ListDoorAccessQRKeyNewResponse response;

    public ListDoorAccessQRKeyNewResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyNewResponse response) {
        this.response = response;
    }

}
