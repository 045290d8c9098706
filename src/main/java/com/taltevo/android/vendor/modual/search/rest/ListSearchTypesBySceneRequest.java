/*
 * Describes the search-types-by-scene call. It binds the given command to the
 * /ui/user/listSearchTypesByScene endpoint and names UserListSearchTypesBySceneRestResponse as the
 * class the reply is read into, so callers only build the command and start the request.
 */
package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneCommand;
import com.taltevo.rest.ui.user.UserListSearchTypesBySceneRestResponse;

/**
 * 搜索类型 API/ui/user/listSearchTypesByScene
 *
 */
public class ListSearchTypesBySceneRequest extends RestRequestBase {
    public ListSearchTypesBySceneRequest(Context context, ListSearchTypesBySceneCommand command) {
        super(context, command);
        setApi("/ui/user/listSearchTypesByScene");
        setResponseClazz(UserListSearchTypesBySceneRestResponse.class);
    }
    
    /**
     * This override only calls the base implementation, so background result handling is the same
     * as in RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
    	super.onBackgroundResult();
    }
}
