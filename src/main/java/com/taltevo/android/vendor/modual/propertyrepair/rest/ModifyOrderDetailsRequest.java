/*
 * Builds the request for /pmtask/modifyOrderDetails from any command object, reading the reply as
 * a StringRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class ModifyOrderDetailsRequest extends RestRequestBase {
    public ModifyOrderDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/modifyOrderDetails");
        setResponseClazz(StringRestResponse.class);
    }
}
