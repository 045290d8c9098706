/*
 * Fetches a group broadcast by its token through /group/getBroadcastByToken and parses the reply
 * as a GetBroadcastByTokenRestResponse; no result handling is added here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenRestResponse;

public class GetBroadcastByTokenRequest extends RestRequestBase {
    public GetBroadcastByTokenRequest(Context context, GetBroadcastByTokenCommand query) {

        super(context, query);
        setApi("/group/getBroadcastByToken");
        setResponseClazz(GetBroadcastByTokenRestResponse.class);
    }
}
