/*
 * Builds a request for /remind/getRemindDetail from a GetRemindCommand passed to the base
 * constructor. It registers GetRemindDetailRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;

public class GetRemindDetailRequest extends RestRequestBase {

    public GetRemindDetailRequest(Context context, GetRemindCommand callback) {
        super(context, callback);

        setApi("/remind/getRemindDetail");
        setResponseClazz(GetRemindDetailRestResponse.class);
    }
}
