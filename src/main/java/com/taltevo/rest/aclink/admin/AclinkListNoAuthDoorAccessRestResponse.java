/*
 * Wraps a ListNoAuthDoorAccessResponse in a RestResponseBase reply, and response stays null until
 * setResponse assigns it without any check.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListNoAuthDoorAccessResponse;

public class AclinkListNoAuthDoorAccessRestResponse extends RestResponseBase{

    public ListNoAuthDoorAccessResponse response;

    public ListNoAuthDoorAccessResponse getResponse() {
        return response;
    }

    public void setResponse(ListNoAuthDoorAccessResponse response) {
        this.response = response;
    }
}
