/*
 * Reports user activity, such as startup or returning to the foreground; the reply is a plain
 * string.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SyncActivityCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 上报用户的活跃（启动、切回前台）。
 */
public class SyncActivityRequest extends RestRequestBase {

    /**
     * The path and reply class are fixed; the command carries the activity details.
     */
    public SyncActivityRequest(Context context, SyncActivityCommand command) {
        super(context, command);
        setApi("/user/syncActivity");
        setResponseClazz(StringRestResponse.class);
    }
}
