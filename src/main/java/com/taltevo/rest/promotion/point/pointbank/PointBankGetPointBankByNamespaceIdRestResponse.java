/*
 * Wraps one PointBankDTO as the payload, on top of the shared RestResponseBase fields.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.rest.RestResponseBase;

public class PointBankGetPointBankByNamespaceIdRestResponse extends RestResponseBase {
    public PointBankDTO response;

    public PointBankDTO getResponse() {
        return response;
    }

    public void setResponse(PointBankDTO response) {
        this.response = response;
    }
}
