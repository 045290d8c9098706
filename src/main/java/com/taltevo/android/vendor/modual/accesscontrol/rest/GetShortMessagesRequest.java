/*
 * Request for the getShortMessages path; a GetShortMessageCommand goes to the base constructor and
 * GetShortMessagesRestResponse is set as response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;

public class GetShortMessagesRequest extends RestRequestBase {
    public GetShortMessagesRequest(Context context, GetShortMessageCommand command) {
        super(context, command);
        setApi("/aclink/getShortMessages");
        setResponseClazz(GetShortMessagesRestResponse.class);
    }

    /**
     * Present only to call the base version.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
