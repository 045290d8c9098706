/*
 * Sends a SuggestCommunityCommand to /address/suggestCommunity and has replies parsed as
 * SuggestCommunityRestResponse. Everything beyond the endpoint and response type comes from
 * RestRequestBase.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

public class SuggestCommunityRequest extends RestRequestBase {
    public SuggestCommunityRequest(Context context, SuggestCommunityCommand command) {
        super(context, command);
        setApi("/address/suggestCommunity");
        setResponseClazz(SuggestCommunityRestResponse.class);
    }
}
