/*
 * Extends RestResponseBase with a response field typed as ServiceModuleEntryDTO from the acl
 * package, held as a single object rather than a list.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleEntryDTO;

public class ListServiceModuleAppEntriesRestResponse extends RestResponseBase{
    public ServiceModuleEntryDTO response;

    public ServiceModuleEntryDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleEntryDTO response) {
        this.response = response;
    }
}
