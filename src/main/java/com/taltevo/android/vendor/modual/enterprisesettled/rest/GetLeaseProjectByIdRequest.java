/*
 * Builds the request that fetches one lease project by id, with the reply typed as
 * EntryGetLeaseProjectByIdRestResponse.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryGetLeaseProjectByIdRestResponse;

public class GetLeaseProjectByIdRequest extends RestRequestBase {

    /**
     * Accepts any Object as the command, so the compiler checks no command type here.
     */
    public GetLeaseProjectByIdRequest(Context context, Object command) {
        super(context, command);

        setApi("/techpark/entry/getLeaseProjectById");
        setResponseClazz(EntryGetLeaseProjectByIdRestResponse.class);
    }
}
