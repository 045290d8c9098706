/*
 * Wraps a SearchReadingLogsResponse in the shared RestResponseBase envelope through the public
 * response field.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class SearchReadingLogsRestResponse extends RestResponseBase  {

    public SearchReadingLogsResponse response;

    public SearchReadingLogsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchReadingLogsResponse response) {
        this.response = response;
    }
}
