/*
 * Builds the REST request for the hot-tag required-flag call: the constructor passes the command
 * to the base class, sets the API path and registers GetHotTagRequiredFlagRestResponse as the
 * response class.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.GetHotTagRequiredFlagCommand;
import com.taltevo.rest.hotTag.GetHotTagRequiredFlagRestResponse;

public class GetHotTagRequiredFlag extends RestRequestBase {


    public  GetHotTagRequiredFlag(Context context,GetHotTagRequiredFlagCommand cmd){
        super(context,cmd);
    setApi("/hotTag/getHotTagRequiredFlag");
    setResponseClazz(GetHotTagRequiredFlagRestResponse.class);
}
}
