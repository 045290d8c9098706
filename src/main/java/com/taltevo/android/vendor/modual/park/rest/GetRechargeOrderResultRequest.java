/*
 * Pairs a GetRechargeResultCommand with the /parking/getRechargeOrderResult endpoint and names
 * GetRechargeOrderResultRestResponse as the reply type; sending is left to RestRequestBase.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;

/**
 * Gets the result of a parking recharge order.
 */
public class GetRechargeOrderResultRequest extends RestRequestBase {
    /**
     * The command is handed to the base class unchanged.
     */
    public GetRechargeOrderResultRequest(Context context, GetRechargeResultCommand cmd) {
        super(context, cmd);
        setApi("/parking/getRechargeOrderResult");
        setResponseClazz(GetRechargeOrderResultRestResponse.class);
    }
}
