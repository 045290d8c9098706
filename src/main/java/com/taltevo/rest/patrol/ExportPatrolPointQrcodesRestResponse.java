/*
 * Carries a ListPatrolPointQrcodesResponse as the typed response of a QR code export, on top of
 * the fields RestResponseBase supplies.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ExportPatrolPointQrcodesRestResponse extends RestResponseBase {
    public ListPatrolPointQrcodesResponse response;

    public ListPatrolPointQrcodesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolPointQrcodesResponse response) {
        this.response = response;
    }
}
