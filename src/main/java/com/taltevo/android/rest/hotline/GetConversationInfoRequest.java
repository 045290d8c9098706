/*
 * Asks /hotline/getConversationInfo for conversation details: a GetConversationInfoCommand goes to
 * RestRequestBase, and GetConversationInfoRestResponse is registered as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetConversationInfoCommand;
import com.taltevo.rest.servicehotline.GetConversationInfoRestResponse;

public class GetConversationInfoRequest extends RestRequestBase {
    public GetConversationInfoRequest(Context context, GetConversationInfoCommand cmd) {
        super(context, cmd);

        setApi("/hotline/getConversationInfo");
        setResponseClazz(GetConversationInfoRestResponse.class);
    }
}
