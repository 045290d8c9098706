package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetCancelOrderTipCommand;
import com.taltevo.rest.rentalv2.GetCancelOrderTipRestResponse;

/**
 * Sends a GetCancelOrderTipCommand to the rental getCancelOrderTip endpoint through
 * RestRequestBase, with GetCancelOrderTipRestResponse set as the class of its response.
 */
public class GetCancelOrderTipRequest extends RestRequestBase {
    public GetCancelOrderTipRequest(Context context, GetCancelOrderTipCommand command) {
        super(context, command);
        setApi("/rental/getCancelOrderTip");
        setResponseClazz(GetCancelOrderTipRestResponse.class);
    }
}
