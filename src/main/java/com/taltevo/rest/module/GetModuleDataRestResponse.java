/*
 * Extends RestResponseBase with a response field that holds a ModuleDataResponse and is read and
 * written through plain accessors.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class GetModuleDataRestResponse extends RestResponseBase {
    public ModuleDataResponse response;

    public ModuleDataResponse getResponse() {
        return response;
    }

    public void setResponse(ModuleDataResponse response) {
        this.response = response;
    }
}
