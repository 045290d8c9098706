/*
 * Closes a hotline conversation through /hotline/closeConversation. The reply is registered as a
 * plain StringRestResponse rather than a dedicated response type.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.servicehotline.CloseConversationsCommand;

public class CloseConversationRequest extends RestRequestBase{
    public CloseConversationRequest(Context context, CloseConversationsCommand cmd) {
        super(context, cmd);

        setApi("/hotline/closeConversation");
        setResponseClazz(StringRestResponse.class);
    }
}
