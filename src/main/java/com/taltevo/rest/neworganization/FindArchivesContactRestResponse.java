/*
 * Envelope pairing RestResponseBase with a single ArchivesContactDTO payload in the response
 * field, which stays null until set.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;

public class FindArchivesContactRestResponse extends RestResponseBase {
    public ArchivesContactDTO response;

    public ArchivesContactDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesContactDTO response) {
        this.response = response;
    }
}
