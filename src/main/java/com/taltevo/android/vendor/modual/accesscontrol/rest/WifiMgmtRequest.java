/*
 * Sends an AclinkMgmtCommand to the wifiMgmt path.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;

public class WifiMgmtRequest extends RestRequestBase {
    public WifiMgmtRequest(Context context, AclinkMgmtCommand command) {
        super(context, command);
        setApi("/aclink/wifiMgmt");
        // Reuses ActivingRestResponse, the response class of DoorAccessActivingRequest.
        setResponseClazz(ActivingRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
