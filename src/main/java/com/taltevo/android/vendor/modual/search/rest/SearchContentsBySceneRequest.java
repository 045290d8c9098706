/*
 * Describes the search-contents-by-scene call. It binds the given command to the
 * /ui/user/searchContentsByScene endpoint and sets UserSearchContentsBySceneRestResponse as the
 * response class, so a caller only needs to build the command and start the request.
 */
package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

/**
 * 搜索结果  API/ui/user/searchContentsByScene
 *
 */
public class SearchContentsBySceneRequest extends RestRequestBase {
    public SearchContentsBySceneRequest(Context context, SearchContentsBySceneCommand command) {
        super(context, command);
        setApi("/ui/user/searchContentsByScene");
        setResponseClazz(UserSearchContentsBySceneRestResponse.class);
    }
    
    /**
     * This override only delegates to the base class, so background result handling is unchanged.
     */
    @Override
    protected void onBackgroundResult() {
    	super.onBackgroundResult();
    }
}
