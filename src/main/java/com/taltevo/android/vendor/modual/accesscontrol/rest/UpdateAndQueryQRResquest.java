/*
 * Sends an UpdateAndQueryQRCmd to the updateAndQueryQR path and expects the same response class as
 * ListDoorAccessQRKeyRequest, so both QR calls return that type.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class UpdateAndQueryQRResquest extends RestRequestBase {

    public UpdateAndQueryQRResquest(Context context, UpdateAndQueryQRCmd cmd) {
        super(context, cmd);
        setApi("/aclink/updateAndQueryQR");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    /**
     * No added handling over the base class.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}
