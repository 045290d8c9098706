/*
 * Extends RestResponseBase with one PostDTO payload, a single post rather than the list carried by
 * the task-post envelopes.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;

/**
 * REST envelope whose payload is PostDTO.
 */
public class OrgProcessingTaskRestResponse extends RestResponseBase {
    public PostDTO response;

    public PostDTO getResponse() {
        return response;
    }

    public void setResponse(PostDTO response) {
        this.response = response;
    }
}
