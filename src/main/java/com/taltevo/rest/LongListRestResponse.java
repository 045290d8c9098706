/*
 * Reply envelope carrying a list of Long values alongside the shared error fields.
 */
package com.taltevo.rest;

import java.util.List;

public class LongListRestResponse extends RestResponseBase {
    public List<Long> response;

    public List<Long> getResponse() {
        return response;
    }

    public void setResponse(List<Long> response) {
        this.response = response;
    }
}
