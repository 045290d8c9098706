/*
 * Reply envelope with an untyped Object payload, beside the shared error fields.
 */
package com.taltevo.rest;

public class RestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
