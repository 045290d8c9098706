/*
 * Sets up a REST request to the yellow-page attachment list endpoint whose replies parse into
 * ListAttachmentsRestResponse, passing obj unchanged to RestRequestBase.
 */
package com.taltevo.android.vendor.modual.attachment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.ListAttachmentsRestResponse;

public class ListAttachmentsRequest extends RestRequestBase {

    private static final String TAG = ListAttachmentsRequest.class.getSimpleName();

    public ListAttachmentsRequest(Context context, Object obj) {
        super(context, obj);

        setApi("/yellowPage/listAttachments");
        setResponseClazz(ListAttachmentsRestResponse.class);
    }
}
