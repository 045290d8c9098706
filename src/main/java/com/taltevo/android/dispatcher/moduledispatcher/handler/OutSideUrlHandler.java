/*
 * Opens an external link in the in-app browser. It reads url, displayName and declareFlag from the
 * route and returns true only when a url is present.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

/**
 * 外部链接的跳转处理器
 *
 */
public class OutSideUrlHandler extends BaseHandler {

    public OutSideUrlHandler(Context context, String jsonArg, String extra) {
        super(context, jsonArg, extra);
    }

    @Override
    public boolean handle() {
        boolean handled = false;

        Uri uri = Uri.parse(mRouter);
        // There is no entryUrl fallback here, and the extra query is not added to the url.
        String url = uri.getQueryParameter("url");

        if (!Utils.isNullString(url)) {
            String displayName = uri.getQueryParameter("displayName");
            String declareFlagStr = uri.getQueryParameter("declareFlag");
            int flag = 0;
            // A missing or non-numeric declareFlag leaves the flag at 0, and the parse error is
            // only printed.
            if (declareFlagStr != null) {
                try {
                    flag = Integer.parseInt(declareFlagStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Built with the application context instead of the handler's own context.
            Router.open(new Route.Builder(TaltevoApp.getContext())
                    .path("zl://browser/i")
                    .withParam("url", url)
                    .withParam("declareFlag", flag)
                    .withParam("displayName", displayName)
                    .build()
            );
            handled = true;
        }

        return handled;
    }

}
