/*
 * Request with no command body for the punch adjust-rule url endpoint; the reply is read as
 * PunchGetAdjustRuleUrlRestResponse.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;

public class GetAdjustRuleUrlRequest extends RestRequestBase {

    public GetAdjustRuleUrlRequest(Context context) {
        super(context);
        setApi("/techpark/punch/getAdjustRuleUrl");
        setResponseClazz(PunchGetAdjustRuleUrlRestResponse.class);
    }
}
