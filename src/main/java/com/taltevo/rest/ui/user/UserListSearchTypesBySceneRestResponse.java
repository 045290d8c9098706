/*
 * Adds to RestResponseBase a single ListSearchTypesBySceneReponse response field, readable
 * directly or through getResponse and set through setResponse.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListSearchTypesBySceneReponse.
 */
public class UserListSearchTypesBySceneRestResponse extends RestResponseBase {
    public ListSearchTypesBySceneReponse response;

    public ListSearchTypesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListSearchTypesBySceneReponse response) {
        this.response = response;
    }
}
