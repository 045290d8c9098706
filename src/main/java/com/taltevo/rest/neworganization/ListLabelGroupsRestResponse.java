/*
 * Envelope pairing RestResponseBase with a ListLabelTreeResponse, the same payload type that
 * ListLabelTreeRestResponse wraps.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListLabelGroupsRestResponse extends RestResponseBase {

    public ListLabelTreeResponse response;

    public ListLabelTreeResponse getResponse() {
        return response;
    }

    public void setResponse(ListLabelTreeResponse response) {
        this.response = response;
    }
}
