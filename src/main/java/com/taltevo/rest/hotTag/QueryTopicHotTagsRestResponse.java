/*
 * Extends RestResponseBase with a SearchTagResponse payload for topic hot tag queries, null until
 * setResponse assigns it.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

public class QueryTopicHotTagsRestResponse extends RestResponseBase {
    
    public SearchTagResponse response;

    public SearchTagResponse getResponse() {
        return response;
    }

    public void setResponse(SearchTagResponse response) {
        this.response = response;
    }
}
