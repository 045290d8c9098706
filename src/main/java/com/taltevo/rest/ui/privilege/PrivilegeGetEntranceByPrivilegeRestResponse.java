/*
 * Extends RestResponseBase with one GetEntranceByPrivilegeResponse payload, whose
 * entrancePrivilege string EntrancePrivilege.fromCode can turn into a constant.
 */
package com.taltevo.rest.ui.privilege;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetEntranceByPrivilegeResponse.
 */
public class PrivilegeGetEntranceByPrivilegeRestResponse extends RestResponseBase {
    public GetEntranceByPrivilegeResponse response;

    public GetEntranceByPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(GetEntranceByPrivilegeResponse response) {
        this.response = response;
    }
}
