/*
 * Request for /qrcode/getQRCodeInfo that forwards context and command to RestRequestBase and
 * registers GetQRCodeInfoRestResponse as the response type, with no extra result handling.
 */
package com.taltevo.android.rest.qrcode;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.qrcode.GetQRCodeInfoRestResponse;

public class GetQRCodeInfoRequest extends RestRequestBase {


    public GetQRCodeInfoRequest(Context context, GetQRCodeInfoCommand command) {
        super(context, command);
        setApi("/qrcode/getQRCodeInfo");
        setResponseClazz(GetQRCodeInfoRestResponse.class);
    }
}
