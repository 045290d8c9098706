/*
 * Adds an OrganizationMemberDTO payload, held in the response field, to the members of
 * RestResponseBase; the field is null until set.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationMemberDTO;

public class GetMemberInfoRestResponse extends RestResponseBase{
    public OrganizationMemberDTO response;

    public GetMemberInfoRestResponse() {
    }

    public OrganizationMemberDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationMemberDTO response) {
        this.response = response;
    }
}
