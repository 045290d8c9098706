/*
 * Request that sends a GetUserPunchRuleInfoUrlCommand to the punch rule-info url endpoint and
 * reads the reply as PunchGetUserPunchRuleInfoUrlRestResponse.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

public class GetUserPunchRuleInfoUrlRequest extends RestRequestBase {

    public GetUserPunchRuleInfoUrlRequest(Context context, GetUserPunchRuleInfoUrlCommand command) {
        super(context, command);
        setApi("/techpark/punch/getUserPunchRuleInfoUrl");
        setResponseClazz(PunchGetUserPunchRuleInfoUrlRestResponse.class);
    }
}
