package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the new qr code request.
 */
public class NewQRCodeRestResponse extends RestResponseBase {
    /**
     * Holds null until set; callers must check before reading the code.
     */
    public QRCodeDTO response;

    public QRCodeDTO getResponse() {
        return response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }
}
