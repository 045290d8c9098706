/*
 * Sends a hotline conversation message to /hotline/sendConversationMessage. Unlike the other
 * hotline requests, the constructor sets only the API path and registers no response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.SendConversationMessageCommand;

public class SendConversationMessageRequest extends RestRequestBase {
    public SendConversationMessageRequest(Context context, SendConversationMessageCommand cmd) {
        super(context, cmd);
        setApi("/hotline/sendConversationMessage");
    }
}
