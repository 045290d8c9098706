/*
 * Fetches conversation records from /hotline/listConversationRecords: a
 * ListConversationRecordsCommand goes to RestRequestBase, and ListConversationRecordsRestResponse
 * is registered as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.ListConversationRecordsCommand;
import com.taltevo.rest.servicehotline.ListConversationRecordsRestResponse;

public class ListConversationRecordsRequest extends RestRequestBase {
    public ListConversationRecordsRequest(Context context, ListConversationRecordsCommand cmd) {
        super(context, cmd);

        setApi("/hotline/listConversationRecords");
        setResponseClazz(ListConversationRecordsRestResponse.class);
    }
}
