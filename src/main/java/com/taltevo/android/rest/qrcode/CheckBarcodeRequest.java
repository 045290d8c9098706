/*
 * Request for /barcode/checkBarcode that forwards the command to RestRequestBase and registers
 * CheckBarcodeRestResponse as the response type; no result handling is added here.
 */
package com.taltevo.android.rest.qrcode;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.barcode.CheckBarcodeCommand;
import com.taltevo.rest.barcode.CheckBarcodeRestResponse;

public class CheckBarcodeRequest extends RestRequestBase {


    public CheckBarcodeRequest(Context context, CheckBarcodeCommand command) {
        super(context, command);
        setApi("/barcode/checkBarcode");
        setResponseClazz(CheckBarcodeRestResponse.class);
    }
}
