/*
 * Extends RestResponseBase with a single BarcodeDTO response field for the check-barcode call; the
 * field stays null until it is set.
 */
package com.taltevo.rest.barcode;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check barcode request.
 */
public class CheckBarcodeRestResponse extends RestResponseBase {
    public BarcodeDTO response;

    public BarcodeDTO getResponse() {
        return response;
    }

    public void setResponse(BarcodeDTO response) {
        this.response = response;
    }
}
