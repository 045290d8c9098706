/*
 * Passes a ListDoorGroupCommand to the base class, sets the path /aclink/listDoorGroupNew and
 * names ListDoorGroupNewRestResponse as the reply class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * <p>智能门禁组列表</p>
 */
public final class ListDoorGroupNewRequest extends RestRequestBase {

    public ListDoorGroupNewRequest(Context context, ListDoorGroupCommand cmd) {
        super(context, cmd);

        setApi("/aclink/listDoorGroupNew");
        setResponseClazz(ListDoorGroupNewRestResponse.class);
    }
}
