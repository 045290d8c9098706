/*
 * Carries a ListPunchExceptionRequestMembersResponse, with its statistic items, member page and
 * next offset, as the payload of a RestResponseBase envelope.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchExceptionRequestMembersResponse.
 */
public class PunchListMembersOfAPunchExceptionRequestRestResponse extends RestResponseBase {
    public ListPunchExceptionRequestMembersResponse response;

    public ListPunchExceptionRequestMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchExceptionRequestMembersResponse response) {
        this.response = response;
    }
}
