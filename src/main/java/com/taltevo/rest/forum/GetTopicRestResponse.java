package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get topic request.
 */
public class GetTopicRestResponse extends RestResponseBase {
    /**
     * The payload is the PostDTO itself, with no wrapping result object.
     */
    public PostDTO response;

    public PostDTO getResponse() {
        return response;
    }

    public void setResponse(PostDTO response) {
        this.response = response;
    }
}
