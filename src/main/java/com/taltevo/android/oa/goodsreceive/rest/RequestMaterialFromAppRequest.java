/*
 * Request that submits a RequestMaterialFromAppCommand to the request-material endpoint and parses
 * the reply as RequestMaterialFromAppRestResponse.
 */
package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.RequestMaterialFromAppCommand;
import com.taltevo.rest.warehouse.RequestMaterialFromAppRestResponse;

public class RequestMaterialFromAppRequest extends RestRequestBase {

    public RequestMaterialFromAppRequest(Context context, RequestMaterialFromAppCommand command) {
        super(context, command);
        setApi("/warehouse/requestMaterialFromApp");
        setResponseClazz(RequestMaterialFromAppRestResponse.class);
    }
}
