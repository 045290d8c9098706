/*
 * Carries a ListPunchMembersResponse, with its member page, total and next offset, as the payload
 * of a RestResponseBase envelope.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchMembersResponse.
 */
public class PunchListMembersOfDepartmentRestResponse extends RestResponseBase {
    public ListPunchMembersResponse response;

    public ListPunchMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMembersResponse response) {
        this.response = response;
    }
}
