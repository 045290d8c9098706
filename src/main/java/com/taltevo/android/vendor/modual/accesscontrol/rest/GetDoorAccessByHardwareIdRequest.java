/*
 * Looks up a door access by hardware id: the constructor passes the
 * GetDoorAccessByHardwareIdCommand to the base class, then sets the path and the matching response
 * class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;

public class GetDoorAccessByHardwareIdRequest extends RestRequestBase {
    public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand command) {
        super(context, command);
        setApi("/aclink/getDoorAccessByHardwareId");
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
    }

    /**
     * Background result handling is exactly that of RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
