/*
 * Builds the REST request for the /aclink/listBusAccessQRKey endpoint and parses its reply as a
 * ListDoorAccessQRKeyRestResponse. It also carries an isInitLoad flag that the caller sets and
 * reads back, and the background-result hook only defers to the base class.
 */
package com.taltevo.android.vendor.modual.parkbus.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class ListBusAccessQRKeyRequest extends RestRequestBase {

    public ListBusAccessQRKeyRequest(Context context) {
        super(context);
        setApi("/aclink/listBusAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

    private boolean isInitLoad;

    public boolean isInitLoad() {
        return isInitLoad;
    }

    public void setInitLoad(boolean isInitLoad) {
        this.isInitLoad = isInitLoad;
    }
}
