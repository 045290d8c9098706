/*
 * Starts a hotline conversation through /hotline/startConversation: a StartConversationsCommand
 * goes to RestRequestBase, and StartConversationRestResponse is registered as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.StartConversationRestResponse;
import com.taltevo.rest.servicehotline.StartConversationsCommand;

public class StartConversationRequest extends RestRequestBase {


    public StartConversationRequest(Context context, StartConversationsCommand cmd) {
        super(context, cmd);
        setApi("/hotline/startConversation");
        setResponseClazz(StartConversationRestResponse.class);
    }

}
