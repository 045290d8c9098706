/*
 * Puts a ListPunchExceptionRequestItemDetailResponse into the RestResponseBase envelope; the
 * payload is reached through the public response field or its accessors.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchExceptionRequestItemDetailResponse.
 */
public class PunchListItemDetailsOfAPunchExceptionRequestRestResponse extends RestResponseBase {
    public ListPunchExceptionRequestItemDetailResponse response;

    public ListPunchExceptionRequestItemDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchExceptionRequestItemDetailResponse response) {
        this.response = response;
    }
}
