/*
 * Envelope returning the created moment as a MomentDTO, the same payload type that
 * GetMomentDetailRestResponse uses.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create moment request.
 */
public class CreateMomentRestResponse extends RestResponseBase {

    public MomentDTO response;

    public MomentDTO getResponse() {
        return response;
    }

    public void setResponse(MomentDTO response) {
        this.response = response;
    }
}
