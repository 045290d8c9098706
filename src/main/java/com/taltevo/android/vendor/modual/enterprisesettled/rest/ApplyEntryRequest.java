/*
 * Builds the request that submits an enterprise's application to enter the park. It sends the
 * given command to the applyEntry path and registers EntryApplyEntryRestResponse as the reply
 * class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.EntryApplyEntryRestResponse;

/**
 * 园区入驻
 */
public class ApplyEntryRequest extends RestRequestBase {

    public ApplyEntryRequest(Context context, EnterpriseApplyEntryCommand command) {
        super(context, command);
        setApi("/techpark/entry/applyEntry");
        setResponseClazz(EntryApplyEntryRestResponse.class);
    }
}
