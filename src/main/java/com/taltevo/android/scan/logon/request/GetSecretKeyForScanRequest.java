package com.taltevo.android.scan.logon.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

/**
 * Asks the server for the logon id of a PC logon that was scanned: the code's text goes as args,
 * the id comes back as text.
 */
public class GetSecretKeyForScanRequest extends RestRequestBase {

    public GetSecretKeyForScanRequest(Context context, GetSercetKeyForScanCommand command) {
        super(context, command);
        // Nothing here stores the returned id; it stays in the parsed StringRestResponse.
        setApi("/user/getSercetKeyForScan");
        setResponseClazz(StringRestResponse.class);
    }
}
