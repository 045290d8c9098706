package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get qr code info request.
 */
public class GetQRCodeInfoRestResponse extends RestResponseBase {
    /**
     * Null until set; the same QRCodeDTO type also backs the new-code reply.
     */
    public QRCodeDTO response;

    public QRCodeDTO getResponse() {
        return response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }
}
