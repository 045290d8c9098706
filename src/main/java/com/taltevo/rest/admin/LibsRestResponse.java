/*
 * REST response wrapper whose payload is a raw Map, so the compiler checks neither its key nor its
 * value types.
 */
package com.taltevo.rest.admin;

import com.taltevo.rest.RestResponseBase;

import java.util.Map;

public class LibsRestResponse extends RestResponseBase {

    public Map response;

    public LibsRestResponse() {

    }

    public Map getResponse() {
        return response;
    }

    public void setResponse(Map response) {
        this.response = response;
    }
}
