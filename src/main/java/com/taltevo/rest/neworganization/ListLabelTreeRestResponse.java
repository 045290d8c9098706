/*
 * Envelope pairing RestResponseBase with a ListLabelTreeResponse; ListLabelGroupsRestResponse
 * carries the same payload type.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListLabelTreeRestResponse extends RestResponseBase {
    public ListLabelTreeResponse response;

    public ListLabelTreeResponse getResponse() {
        return response;
    }

    public void setResponse(ListLabelTreeResponse response) {
        this.response = response;
    }
}
