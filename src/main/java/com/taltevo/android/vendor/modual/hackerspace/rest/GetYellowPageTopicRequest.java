/*
 * Points the shared REST request base at the yellow-page topic endpoint and tells it which
 * response class to parse the reply into.
 */
package com.taltevo.android.vendor.modual.hackerspace.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;

public class GetYellowPageTopicRequest extends RestRequestBase {
    public GetYellowPageTopicRequest(Context context, GetYellowPageTopicCommand cmd) {
        super(context, cmd);
        this.setApi("/yellowPage/getYellowPageTopic");
        this.setResponseClazz(GetYellowPageTopicRestResponse.class);
    }
}
