/*
 * Carries a whole PointBankDTO, so the notice result comes with the bank's other settings too.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.rest.RestResponseBase;

public class PointBankGetPointNoticeRestResponse extends RestResponseBase {
    public PointBankDTO response;

    public PointBankDTO getResponse() {
        return response;
    }

    public void setResponse(PointBankDTO response) {
        this.response = response;
    }
}
