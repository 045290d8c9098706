/*
 * Envelope that pairs RestResponseBase with a ListDoorGroupResponse imported from the
 * com.taltevo.aclink.rest.aclink package rather than this one.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListDoorGroupResponse;

public class ListDoorGroupNewRestResponse extends RestResponseBase {
    public ListDoorGroupResponse response;

    public ListDoorGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorGroupResponse response) {
        this.response = response;
    }

}
