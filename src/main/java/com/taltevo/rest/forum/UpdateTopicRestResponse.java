/*
 * Wraps a PostDTO as the response payload of a RestResponseBase subclass; the payload is null
 * until set.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class UpdateTopicRestResponse extends RestResponseBase {
    public PostDTO response;

    public PostDTO getResponse() {
        return response;
    }

    public void setResponse(PostDTO response) {
        this.response = response;
    }

}
