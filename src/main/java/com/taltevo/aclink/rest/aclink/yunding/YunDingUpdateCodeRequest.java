package com.taltevo.aclink.rest.aclink.yunding;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Asks for a new door password of a YunDing lock.
 */
public class YunDingUpdateCodeRequest extends RestRequestBase {

    /**
     * The command becomes the request body for /aclink/yunDingUpdateCode. The reply is read into
     * YundingUpdateCodeRestResponse.
     */
    public YunDingUpdateCodeRequest(Context context, YunDingUpdateCodeCommand command) {
        super(context, command);
        setApi("/aclink/yunDingUpdateCode");
        setResponseClazz(YundingUpdateCodeRestResponse.class);
    }
}
