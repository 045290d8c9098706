/*
 * Requests the QR key list with no command object, calling the context-only base constructor, and
 * carries an init-load flag for the caller.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class ListDoorAccessQRKeyRequest extends RestRequestBase {

    /**
     * Defaults to false; it is set and read only through the accessors below and is not passed to
     * the base request.
     */
    private boolean isInitLoad;

    public ListDoorAccessQRKeyRequest(Context context) {
        super(context);
        setApi("/aclink/listDoorAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

    public boolean isInitLoad() {
        return isInitLoad;
    }

    public void setInitLoad(boolean initLoad) {
        isInitLoad = initLoad;
    }
}
