/*
 * Envelope pairing RestResponseBase with a FindOrgPersonalCommandResponse payload from the
 * organization package; the response field is public and stays null until assigned.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.FindOrgPersonalCommandResponse;

public class FindOrgPersonalRestResponse extends RestResponseBase {
    public FindOrgPersonalCommandResponse response;

    public FindOrgPersonalCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindOrgPersonalCommandResponse response) {
        this.response = response;
    }
}
