/*
 * Request to "/community/findDefaultCommunity" that carries no command, only the context, and
 * declares FindDefaultCommunityRestResponse as its response type.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;

public class FindDefaultCommunityRequest extends RestRequestBase {


    public FindDefaultCommunityRequest(Context context) {
        super(context);

        setApi("/community/findDefaultCommunity");
        setResponseClazz(FindDefaultCommunityRestResponse.class);
    }
}
