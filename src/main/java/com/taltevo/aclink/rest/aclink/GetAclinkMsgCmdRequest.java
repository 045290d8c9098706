package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Gets the message command that a door reads its settings from.
 */
public class GetAclinkMsgCmdRequest extends RestRequestBase {

    /**
     * Takes no command, so only the context reaches the base constructor.
     */
    public GetAclinkMsgCmdRequest(Context context) {
        super(context);
        setApi("/aclink/getAclinkMsgCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
}
