/*
 * Sends a DoorAccessActivingV2Command to /aclink/activeWeigen and reads the reply as a
 * StringRestResponse. The constructor fully configures the request.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * <p>设备激活成功后通知服务器</p>
 */
public final class ActiveWeigenRequest extends RestRequestBase  {

    public ActiveWeigenRequest(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);

        setApi("/aclink/activeWeigen");
        setResponseClazz(StringRestResponse.class);
    }
}
