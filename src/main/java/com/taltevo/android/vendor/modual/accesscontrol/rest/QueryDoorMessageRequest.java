/*
 * Queries door messages with a QueryDoorMessageCommand, whose class comes from a different package
 * than most commands used here.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.aclink.rest.aclink.QueryMessagesRestResponse;

public class QueryDoorMessageRequest extends RestRequestBase {
    public QueryDoorMessageRequest(Context context, QueryDoorMessageCommand command) {
        super(context, command);
        setApi("/aclink/queryMessages");
        // This is the same response class as DoorAccessActivedRequest.
        setResponseClazz(QueryMessagesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
