/*
 * Request that sends a leave command to the punch leave-duration endpoint and reads the reply as
 * PunchCalculateAskForLeaveDurationRestResponse; sending the request and its callbacks are handled
 * by RestRequestBase.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;

public class CalculateAskForLeaveDurationRequest extends RestRequestBase {

    public CalculateAskForLeaveDurationRequest(Context context, CalculateAskForLeaveDurationCommand command) {
        super(context, command);
        setApi("/techpark/punch/calculateAskForLeaveDuration");
        setResponseClazz(PunchCalculateAskForLeaveDurationRestResponse.class);
    }
}
