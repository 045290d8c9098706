/*
 * Extends RestResponseBase with one typed field that carries an EntryDataResponse as the payload.
 * It adds only that field and its accessors.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class GetEntryDataRestResponse extends RestResponseBase {
    public EntryDataResponse response;

    public EntryDataResponse getResponse() {
        return response;
    }

    public void setResponse(EntryDataResponse response) {
        this.response = response;
    }
}
