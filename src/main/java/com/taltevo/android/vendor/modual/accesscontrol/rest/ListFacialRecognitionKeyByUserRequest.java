/*
 * Lists facial recognition keys for a user: a ListFacialRecognitionKeyByUserCommand is handed to
 * the base constructor, then the path and matching response class are set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;

public class ListFacialRecognitionKeyByUserRequest extends RestRequestBase {
    public ListFacialRecognitionKeyByUserRequest(Context context, ListFacialRecognitionKeyByUserCommand command) {
        super(context, command);
        setApi("/aclink/listFacialRecognitionKeyByUser");
        setResponseClazz(ListFacialRecognitionKeyByUserRestResponse.class);
    }

    /**
     * Leaves background result handling to RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
