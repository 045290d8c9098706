/*
 * Builds the request that lists door access QR keys: the constructor sets the path
 * /aclink/listDoorAccessQRKey and names ListDoorAccessQRKeyRestResponse as the reply class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessQRKeyRequest extends RestRequestBase {

    /**
     * isInitLoad is only held and exposed through its final accessors; nothing in this class reads
     * it.
     */
    public boolean isInitLoad;

    public final boolean isInitLoad() {
        return isInitLoad;
    }

    public final void setInitLoad(boolean initLoad) {
        isInitLoad = initLoad;
    }

    public ListDoorAccessQRKeyRequest(Context context) {
        super(context);

        setApi("/aclink/listDoorAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }
}
