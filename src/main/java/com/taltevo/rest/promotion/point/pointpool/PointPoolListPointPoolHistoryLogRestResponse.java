/*
 * Response envelope that adds a ResPointPoolHistoryLogDTO payload to the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.rest.RestResponseBase;

public class PointPoolListPointPoolHistoryLogRestResponse extends RestResponseBase {

    private ResPointPoolHistoryLogDTO response;

    public ResPointPoolHistoryLogDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointPoolHistoryLogDTO response) {
        this.response = response;
    }
}
