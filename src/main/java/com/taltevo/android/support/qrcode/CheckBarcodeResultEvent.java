/*
 * Event carrying a barcode check's BarcodeDTO to CaptureActivity.onCheckBarcodeResultEvent, which
 * treats a null DTO as a failed check.
 */
package com.taltevo.android.support.qrcode;

import com.taltevo.rest.barcode.BarcodeDTO;

public class CheckBarcodeResultEvent {

    private BarcodeDTO barcodeDTO;

    public CheckBarcodeResultEvent(BarcodeDTO barcodeDTO) {
        this.barcodeDTO = barcodeDTO;
    }

    public BarcodeDTO getBarcodeDTO() {
        return barcodeDTO;
    }
}
