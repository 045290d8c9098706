/*
 * Extends RestResponseBase with a single SceneContactV2DTO response field, the same payload type
 * that UserGetRelevantContactInfoRestResponse uses.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SceneContactV2DTO.
 */
public class UserGetContactInfoByUserIdRestResponse extends RestResponseBase {
    public SceneContactV2DTO response;

    public SceneContactV2DTO getResponse() {
        return response;
    }

    public void setResponse(SceneContactV2DTO response) {
        this.response = response;
    }
}
