/*
 * Wraps a single GetPopupAdvertisementResponse as the payload of a RestResponseBase reply. The
 * setter stores the reference it is given and accepts null.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.rest.RestResponseBase;

public class InnoGetPopupAdvertisementRestResponse extends RestResponseBase {
    public GetPopupAdvertisementResponse response;

    public GetPopupAdvertisementResponse getResponse() {
        return response;
    }

    public void setResponse(GetPopupAdvertisementResponse response) {
        this.response = response;
    }
}
