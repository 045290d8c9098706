/*
 * Reply envelope carrying a single String value alongside the shared error fields.
 */
package com.taltevo.rest;

public class StringRestResponse extends RestResponseBase {
    public String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
