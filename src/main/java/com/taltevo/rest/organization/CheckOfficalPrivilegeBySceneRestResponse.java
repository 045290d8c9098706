package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check offical privilege by scene request.
 */
public class CheckOfficalPrivilegeBySceneRestResponse extends RestResponseBase {
    /**
     * The payload holds the officialFlag result. It is null until set, so readers check it before
     * use.
     */
    public CheckOfficalPrivilegeResponse response;

    public CheckOfficalPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckOfficalPrivilegeResponse response) {
        this.response = response;
    }
}
