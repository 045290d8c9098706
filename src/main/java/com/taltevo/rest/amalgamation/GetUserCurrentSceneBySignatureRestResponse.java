/*
 * REST envelope extending RestResponseBase with an IntegrateUserCurrentSceneDTO payload; it relies
 * on the implicit no-argument constructor.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class GetUserCurrentSceneBySignatureRestResponse extends RestResponseBase {

    public IntegrateUserCurrentSceneDTO response;

    public IntegrateUserCurrentSceneDTO getResponse() {
        return response;
    }

    public void setResponse(IntegrateUserCurrentSceneDTO response) {
        this.response = response;
    }
}
