package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetExpiredRechargeInfoCommand;
import com.taltevo.rest.parking.GetExpiredRechargeInfoRestResponse;

/**
 * Sends a GetExpiredRechargeInfoCommand to the parking getExpiredRechargeInfo endpoint through
 * RestRequestBase, with GetExpiredRechargeInfoRestResponse set as the class of its response.
 */
public class GetExpiredRechargeInfoRequest extends RestRequestBase {
    public GetExpiredRechargeInfoRequest(Context context, GetExpiredRechargeInfoCommand command) {
        super(context, command);
        setApi("/parking/getExpiredRechargeInfo");
        setResponseClazz(GetExpiredRechargeInfoRestResponse.class);
    }
}
