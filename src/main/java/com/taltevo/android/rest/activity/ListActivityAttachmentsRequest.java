/*
 * Sends a ListActivityAttachmentsCommand to /activity/listActivityAttachments and parses the reply
 * as ListActivityAttachmentsRestResponse, leaving any use of the attachment list to the caller.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivityAttachmentsCommand;
import com.taltevo.rest.activity.ListActivityAttachmentsRestResponse;

public class ListActivityAttachmentsRequest extends RestRequestBase {

    public ListActivityAttachmentsRequest(Context context, ListActivityAttachmentsCommand listActivityAttachmentsCommand) {
        super(context, listActivityAttachmentsCommand);
        setApi("/activity/listActivityAttachments");
        setResponseClazz(ListActivityAttachmentsRestResponse.class);
    }
}
