/*
 * Sends a scene-based topic search from a SearchTopicBySceneCommand to /ui/forum/searchByScene and
 * expects a SearchRestResponse; nothing beyond the base class handles the result.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.SearchRestResponse;
import com.taltevo.rest.ui.forum.SearchTopicBySceneCommand;

public class SearchRequest extends RestRequestBase {

	public SearchRequest(Context context, SearchTopicBySceneCommand cmd) {

		super(context, cmd);
		setApi("/ui/forum/searchByScene");
		setResponseClazz(SearchRestResponse.class);
	}
}
