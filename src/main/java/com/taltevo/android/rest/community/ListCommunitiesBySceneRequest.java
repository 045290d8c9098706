/*
 * Request to "/ui/community/listCommunitiesByScene" built from a ListCommunitiesBySceneCommand; it
 * declares CommunityListCommunitiesBySceneRestResponse as its response type and caches nothing
 * locally.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

public class ListCommunitiesBySceneRequest extends RestRequestBase {

    public ListCommunitiesBySceneRequest(Context context, ListCommunitiesBySceneCommand request) {
        super(context, request);

        setApi("/ui/community/listCommunitiesByScene");
        setResponseClazz(CommunityListCommunitiesBySceneRestResponse.class);
    }
}
