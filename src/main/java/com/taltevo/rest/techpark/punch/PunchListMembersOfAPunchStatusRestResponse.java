/*
 * Wraps a ListPunchStatusMembersResponse, which holds status items, a current item, members and a
 * next offset, in the RestResponseBase envelope.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchStatusMembersResponse.
 */
public class PunchListMembersOfAPunchStatusRestResponse extends RestResponseBase {
    public ListPunchStatusMembersResponse response;

    public ListPunchStatusMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchStatusMembersResponse response) {
        this.response = response;
    }
}
