package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get open card info request.
 */
public class GetOpenCardInfoRestResponse extends RestResponseBase {
    /**
     * Null until set. It is typed as OpenCardInfoDTO, unlike the Object payloads of related
     * replies.
     */
    public OpenCardInfoDTO response;

    public OpenCardInfoDTO getResponse() {
        return response;
    }

    public void setResponse(OpenCardInfoDTO response) {
        this.response = response;
    }
}
