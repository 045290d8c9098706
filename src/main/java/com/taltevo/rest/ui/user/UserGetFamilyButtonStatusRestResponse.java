/*
 * Subclass of RestResponseBase whose only added state is a GetFamilyButtonStatusResponse response
 * field, exposed through a getter and a setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetFamilyButtonStatusResponse.
 */
public class UserGetFamilyButtonStatusRestResponse extends RestResponseBase {
    public GetFamilyButtonStatusResponse response;

    public GetFamilyButtonStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetFamilyButtonStatusResponse response) {
        this.response = response;
    }
}
