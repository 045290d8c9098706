/*
 * Extends RestResponseBase with a SearchTagResponse payload, the same payload type as
 * QueryTopicHotTagsRestResponse, null until set.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

public class SearchActivityTagRestResponse extends RestResponseBase {
    
    public SearchTagResponse response;

    public SearchTagResponse getResponse() {
        return response;
    }

    public void setResponse(SearchTagResponse response) {
        this.response = response;
    }
}
