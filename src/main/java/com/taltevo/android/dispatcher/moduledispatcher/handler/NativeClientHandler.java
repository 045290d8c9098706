/*
 * Forwards a route the client handles itself. It strips the clientHandlerType parameter, appends
 * the extra query and opens the route through the router, returning the router's result.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

/**
 * 前端自行处理的链接的跳转处理器
 *
 */

public class NativeClientHandler extends BaseHandler {
    public NativeClientHandler(Context context, String jsonArg, String extra) {
        super(context, jsonArg, extra);
    }

    @Override
    public boolean handle() {

        if (!Utils.isNullString(mRouter)) {

            //删除 clientHandlerType=x 参数
            mRouter = mRouter.replaceAll("&clientHandlerType=\\d?","&").replaceAll("\\?clientHandlerType=\\d?","?");

            if (!Utils.isNullString(mExtraQuery)) {
                // Joined with "&" when the route already has a query, otherwise with "?".
                mRouter = mRouter + (mRouter.contains("?") ? "&" : "?") + mExtraQuery;
            }

            // Without a context nothing is opened and false is returned.
            if (mContext != null) {
                return Router.open(new Route(mContext, mRouter));
            }
        }
        return false;
    }
}
