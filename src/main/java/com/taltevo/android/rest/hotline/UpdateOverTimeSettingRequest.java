/*
 * Sends an overtime-setting update to /hotline/updateOverTimeSetting from an
 * UpdateOverTimeSettingCommand. As with the close and evaluation-update requests, the reply is
 * registered as a plain StringRestResponse.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.servicehotline.UpdateOverTimeSettingCommand;

public class UpdateOverTimeSettingRequest extends RestRequestBase{

    public UpdateOverTimeSettingRequest(Context context, UpdateOverTimeSettingCommand cmd) {
        super(context, cmd);

        setApi("/hotline/updateOverTimeSetting");
        setResponseClazz(StringRestResponse.class);
    }
}
