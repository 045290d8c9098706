/*
 * Builds the request that updates the status of an entry application. Its reply is registered only
 * as a StringRestResponse, the same generic type the lease promotion delete request uses.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;

/**
 * 更新入驻状态
 */
public class UpdateApplyEntryStatusRequest extends RestRequestBase {

    public UpdateApplyEntryStatusRequest(Context context, UpdateApplyEntryStatusCommand command) {
        super(context, command);

        setApi("/techpark/entry/updateApplyEntryStatus");
        setResponseClazz(StringRestResponse.class);
    }
}
