/*
 * Shared base for the dispatcher's route handlers: it keeps the context, the route string and an
 * extra query that stays empty instead of null, for each subclass's handle().
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;

/**
 * 所有的 Handler 的基类
 *
 */
public abstract class BaseHandler {

    protected Context mContext;

    protected String mRouter;

    protected String mExtraQuery = "";

    public BaseHandler(Context context, String jsonArg, String extra) {
        this.mContext = context;
        this.mRouter = jsonArg;
        if (extra != null) {
            this.mExtraQuery = extra;
        }
    }

    abstract public boolean handle();

}
