/*
 * Places a ListLocalCamerasResponse, imported from the com.taltevo.aclink.rest.aclink package,
 * inside the RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;

public class ListLocalCamerasRestResponse extends RestResponseBase {

    public ListLocalCamerasResponse response;

    public ListLocalCamerasResponse getResponse() {
        return response;
    }

    public void setResponse(ListLocalCamerasResponse response) {
        this.response = response;
    }

}
