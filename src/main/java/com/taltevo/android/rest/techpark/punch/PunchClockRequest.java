/*
 * Sends a punch-clock command to /techpark/punch/punchClock; the reply is read as
 * PunchClockRestResponse.
 */
package com.taltevo.android.rest.techpark.punch;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

/**
 * 打卡。
 */
public class PunchClockRequest extends RestRequestBase {

    /**
     * Only the command varies per call; the path and reply class are fixed for this request type.
     */
    public PunchClockRequest(Context context, PunchClockCommand command) {
        super(context, command);
        setApi("/techpark/punch/punchClock");
        setResponseClazz(PunchClockRestResponse.class);
    }
}
