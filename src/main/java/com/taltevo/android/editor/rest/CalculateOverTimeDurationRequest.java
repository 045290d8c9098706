/*
 * Request that sends an overtime command to the punch overtime-duration endpoint and reads the
 * reply as PunchCalculateOverTimeDurationRestResponse; sending is handled by RestRequestBase.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CalculateOverTimeDurationCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateOverTimeDurationRestResponse;

public class CalculateOverTimeDurationRequest extends RestRequestBase {

    public CalculateOverTimeDurationRequest(Context context, CalculateOverTimeDurationCommand command) {
        super(context, command);
        setApi("/techpark/punch/calculateOverTimeDuration");
        setResponseClazz(PunchCalculateOverTimeDurationRestResponse.class);
    }
}
