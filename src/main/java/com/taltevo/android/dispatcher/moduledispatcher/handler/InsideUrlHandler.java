/*
 * Opens an internal link in the in-app browser. It takes the target from the route's url or
 * entryUrl parameter and adds the route's appId, locationType and sceneType to the extra query. It
 * then splices that query into the target before opening it.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

/**
 * 内部链接的跳转处理器
 *
 */
public class InsideUrlHandler extends BaseHandler {

    public InsideUrlHandler(Context context, String jsonArg, String extra) {
        super(context, jsonArg, extra);
    }

    @Override
    public boolean handle() {

        if (!Utils.isNullString(mRouter)) {

            Uri uri = Uri.parse(mRouter);
            String url = uri.getQueryParameter("url");
            // Falls back to entryUrl. With neither parameter present, nothing is opened and false
            // is returned.
            if (Utils.isNullString(url)) {
                url = uri.getQueryParameter("entryUrl");
            }

            if (Utils.isNullString(url)) {
                return false;
            }

            // 从内部链接中解析出 appId、locationType、sceneType
            String appId = uri.getQueryParameter("appId");
            if (!Utils.isNullString(appId)) {
                // A pair gets a leading "&" only once the query is non-empty. An empty extra plus
                // appId=5 and sceneType=2 gives "appId=5&sceneType=2".
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "appId=" + appId;
            }

            String locationType = uri.getQueryParameter("locationType");
            if (!Utils.isNullString(locationType)) {
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "locationType=" + locationType;
            }

            String sceneType = uri.getQueryParameter("sceneType");
            if (!Utils.isNullString(sceneType)) {
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "sceneType=" + sceneType;
            }
            // The query goes right after the first "?", so "p?x=1" becomes "p?appId=5&x=1".
            // Failing that, it goes after the first "&". Next it goes before "#" as a new query,
            // so "p#top" becomes "p?appId=5#top". Otherwise it is appended with "?".
            if (!Utils.isNullString(mExtraQuery)) {
                //插入公共参数
                if(url.contains("?")) {
                    url = url.replaceFirst("\\?", "?" + mExtraQuery + "&");
                } else if(url.contains("&")) {
                    url = url.replaceFirst("&", "&" + mExtraQuery + "&");
                } else if(url.contains("#")) {
                    url = url.replaceFirst("#", (url.contains("?") ? "&" : "?") + mExtraQuery + "#");
                } else {
                    url = url + "?" + mExtraQuery;
                }
            }
            String displayName = uri.getQueryParameter("displayName");
            Router.open(new Route.Builder(mContext).path("zl://browser/i").withParam("url", url).withParam("displayName", displayName).build());
            return true;
        }

        return false;
    }
}
