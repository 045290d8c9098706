/*
 * Gets the list of region codes from /region/listRegionCodes and passes a null command to the base
 * constructor, since this call has no command to send.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;

public class ListRegionCodesRequest extends RestRequestBase {

    public ListRegionCodesRequest(Context context) {
        super(context, null);
        setApi("/region/listRegionCodes");
        setResponseClazz(ListRegionCodesRestResponse.class);
    }

}
