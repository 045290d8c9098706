/*
 * Pairs a user id with the QR-key list response fetched for that user, exposed through public
 * fields and matching getters and setters.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.model;

import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;

public class QRCodeRestResponseBase {
    /**
     * Stays 0 until setUserId is called.
     */
    public long userId;
    public ListDoorAccessQRKeyNewRestResponse response;

    public final ListDoorAccessQRKeyNewRestResponse getResponse() {
        return response;
    }

    public final void setResponse(ListDoorAccessQRKeyNewRestResponse listDoorAccessQRKeyNewRestResponse) {
        response = listDoorAccessQRKeyNewRestResponse;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
