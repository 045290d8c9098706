/*
 * Response envelope that adds a PointPoolDetailDTO payload to the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.rest.RestResponseBase;

public class PointPoolGetPointPoolDetailByIdRestResponse extends RestResponseBase {

    private PointPoolDetailDTO response;

    public PointPoolDetailDTO getResponse() {
        return response;
    }

    public void setResponse(PointPoolDetailDTO response) {
        this.response = response;
    }
}
