/*
 * Asks /group/getRemainBroadcastCount how many broadcasts remain for a
 * GetRemainBroadcastCountCommand and parses the reply as a GetRemainBroadcastCountRestResponse;
 * the caller reads the count from the base class's response.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetRemainBroadcastCountCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;

public class GetRemainBroadcastCountRequest extends RestRequestBase {
    public GetRemainBroadcastCountRequest(Context context, GetRemainBroadcastCountCommand query) {

        super(context, query);
        setApi("/group/getRemainBroadcastCount");
        setResponseClazz(GetRemainBroadcastCountRestResponse.class);
    }
}
