/*
 * Lists hotline conversations through /hotline/listConversations: a ListConversationsCommand goes
 * to RestRequestBase, and ListConversationsRestResponse is registered as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.ListConversationsCommand;
import com.taltevo.rest.servicehotline.ListConversationsRestResponse;

public class ListConversationsRequest extends RestRequestBase {
    public ListConversationsRequest(Context context, ListConversationsCommand cmd) {
        super(context, cmd);

        setApi("/hotline/listConversations");
        setResponseClazz(ListConversationsRestResponse.class);
    }
}
