package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check forum module app admin request.
 */
public class CheckForumModuleAppAdminRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it is null until set, so check it before reading the flag.
     */
    public CheckModuleAppAdminResponse response;

    public CheckModuleAppAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckModuleAppAdminResponse response) {
        this.response = response;
    }
}
