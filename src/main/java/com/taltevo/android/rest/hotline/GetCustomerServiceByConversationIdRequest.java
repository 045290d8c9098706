/*
 * Calls /hotline/getCustomerServiceByConversationId. It takes the same CloseConversationsCommand
 * type that CloseConversationRequest uses, and registers
 * GetCustomerServiceByConversationIdRestResponse as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.CloseConversationsCommand;
import com.taltevo.rest.servicehotline.GetCustomerServiceByConversationIdRestResponse;

public class GetCustomerServiceByConversationIdRequest extends RestRequestBase{
    public GetCustomerServiceByConversationIdRequest(Context context, CloseConversationsCommand cmd) {
        super(context, cmd);

        setApi("/hotline/getCustomerServiceByConversationId");
        setResponseClazz(GetCustomerServiceByConversationIdRestResponse.class);
    }
}
