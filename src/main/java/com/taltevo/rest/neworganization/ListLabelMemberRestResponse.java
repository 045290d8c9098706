/*
 * Envelope wrapping a NewListArchivesContactsResponse page; the job position and job level member
 * envelopes wrap the same payload type.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListLabelMemberRestResponse extends RestResponseBase {
    public NewListArchivesContactsResponse response;

    public NewListArchivesContactsResponse getResponse() {
        return response;
    }

    public void setResponse(NewListArchivesContactsResponse response) {
        this.response = response;
    }
}
