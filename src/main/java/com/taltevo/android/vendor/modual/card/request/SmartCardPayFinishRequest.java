/*
 * Request for /user/smartCardPayFinish that hands its command to the base request. Its reply is
 * mapped to a plain StringRestResponse.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SmartCardPayFinishCommand;

public class SmartCardPayFinishRequest extends RestRequestBase {

    public SmartCardPayFinishRequest(Context context, SmartCardPayFinishCommand command) {
        super(context, command);
        setApi("/user/smartCardPayFinish");
        setResponseClazz(StringRestResponse.class);
    }
}
