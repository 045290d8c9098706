/*
 * Sends the command that sets a news like flag for a scene to /ui/news/setNewsLikeFlagByScene;
 * unlike its sibling requests it sets no response class.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.news.SetNewsLikeFlagBySceneCommand;

/**
 * Like news request.
 */
public class LikeNewsRequest extends RestRequestBase {

    public LikeNewsRequest(Context context, SetNewsLikeFlagBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/news/setNewsLikeFlagByScene");
    }

}
