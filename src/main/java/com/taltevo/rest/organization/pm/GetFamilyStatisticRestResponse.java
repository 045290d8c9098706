/*
 * Wraps a GetFamilyStatisticCommandResponse as the response payload on top of what
 * RestResponseBase supplies; the field is public and starts null.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get family statistic request.
 */
public class GetFamilyStatisticRestResponse extends RestResponseBase {
    public GetFamilyStatisticCommandResponse response;

    public GetFamilyStatisticCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetFamilyStatisticCommandResponse response) {
        this.response = response;
    }
}
