/*
 * Request to "/community/findNearbyMixCommunity" that sends a FindNearbyMixCommunityCommand and
 * registers FindNearbyMixCommunityRestResponse as the response type; it overrides nothing after
 * construction.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

public class FindNearbyMixCommunityRequest extends RestRequestBase {

    public FindNearbyMixCommunityRequest(Context context, FindNearbyMixCommunityCommand cmd) {
        super(context, cmd);
        setApi("/community/findNearbyMixCommunity");
        setResponseClazz(FindNearbyMixCommunityRestResponse.class);
    }
}
