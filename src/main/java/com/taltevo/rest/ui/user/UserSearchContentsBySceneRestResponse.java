/*
 * Extends RestResponseBase with a SearchContentsBySceneReponse response field, so the search
 * results travel inside the shared envelope.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SearchContentsBySceneReponse.
 */
public class UserSearchContentsBySceneRestResponse extends RestResponseBase {
    public SearchContentsBySceneReponse response;

    public SearchContentsBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(SearchContentsBySceneReponse response) {
        this.response = response;
    }
}
