package com.taltevo.android.scan.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

/**
 * Tells the PC page of an upload id (scanned) which business it uploads or downloads for: the
 * title, the files already there and the limits.
 */
public class SignalScanEventRequest extends RestRequestBase {

    public SignalScanEventRequest(Context context, UploadFileInfoCommand command) {
        super(context, command);
        setApi("/contentServer/signalScanEvent");
        setResponseClazz(StringRestResponse.class);
    }
}
