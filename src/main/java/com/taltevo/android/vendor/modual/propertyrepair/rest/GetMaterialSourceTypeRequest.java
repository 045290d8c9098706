/*
 * Request that sends a GetMaterialSourceTypeCommand to the pmtask material source type path, and
 * tells the base class to read the reply as GetMaterialSourceTypeRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;

public class GetMaterialSourceTypeRequest extends RestRequestBase {

    public GetMaterialSourceTypeRequest(Context context, GetMaterialSourceTypeCommand command) {
        super(context, command);
        setApi("/pmtask/getMaterialSourceType");
        setResponseClazz(GetMaterialSourceTypeRestResponse.class);
    }
}
