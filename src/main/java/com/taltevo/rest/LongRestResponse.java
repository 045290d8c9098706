/*
 * Reply envelope carrying a single Long value alongside the shared error fields.
 */
package com.taltevo.rest;

public class LongRestResponse extends RestResponseBase {
    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
