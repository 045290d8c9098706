/*
 * Builds the request that asks whether the caller's own side is the lease issuer. It sends the
 * CheckIsLeaseIssuerCommand to the checkIsLeaseIssuer path, with
 * EntryCheckIsLeaseIssuerRestResponse as the reply class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.techpark.expansion.EntryCheckIsLeaseIssuerRestResponse;

/**
 * 己方是否为招租方
 */
public class CheckIsLeaseIssuerRequest extends RestRequestBase {

    public CheckIsLeaseIssuerRequest(Context context, CheckIsLeaseIssuerCommand command) {
        super(context, command);
        setApi("/techpark/entry/checkIsLeaseIssuer");
        setResponseClazz(EntryCheckIsLeaseIssuerRestResponse.class);
    }
}
