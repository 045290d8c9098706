/*
 * Fetches every community from "/community/listAllCommunities" without a command. When a result
 * comes back, it replaces the contents of CommunityCache with the returned list.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);

        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cache step is skipped when the outer rest response or its inner response is null,
        // and it runs inline in this callback rather than on an async task.
        ListAllCommunitiesRestResponse restResponse = (ListAllCommunitiesRestResponse)getRestResponse();
        if(restResponse != null) {
            ListAllCommunitiesResponse response = restResponse.getResponse();
            if(response != null) {
                CommunityCache.deleteOldThenInsertNew(getContext(), response.getDtos());
            }
        }
    }
}
