/*
 * Request to "/communityBiz/findCommunityBizForApp" that sends a FindCommunityBizForAppCommand and
 * registers FindCommunityBizForAppRestResponse as its response type; it adds no result handling of
 * its own.
 */
package com.taltevo.android.rest.communitybiz;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

public class FindCommunityBizForAppRequest extends RestRequestBase {

    public FindCommunityBizForAppRequest(Context context, FindCommunityBizForAppCommand request) {
        super(context, request);

        setApi("/communityBiz/findCommunityBizForApp");
        setResponseClazz(FindCommunityBizForAppRestResponse.class);
    }
}
