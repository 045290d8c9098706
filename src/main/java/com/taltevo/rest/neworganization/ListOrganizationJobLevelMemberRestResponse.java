/*
 * Envelope pairing RestResponseBase with a NewListArchivesContactsResponse page, the same payload
 * the label member and job position contact envelopes use.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationJobLevelMemberRestResponse extends RestResponseBase {
    public NewListArchivesContactsResponse response;

    public NewListArchivesContactsResponse getResponse() {
        return response;
    }

    public void setResponse(NewListArchivesContactsResponse response) {
        this.response = response;
    }
}
