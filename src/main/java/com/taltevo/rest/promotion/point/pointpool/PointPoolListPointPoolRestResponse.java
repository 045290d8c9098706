/*
 * Response envelope that adds a ResPointPoolDTO payload to the fields RestResponseBase already
 * carries.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.rest.RestResponseBase;

public class PointPoolListPointPoolRestResponse extends RestResponseBase {

    private ResPointPoolDTO response;

    public ResPointPoolDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointPoolDTO response) {
        this.response = response;
    }
}
