/*
 * Fetches the public profile of another user, chosen by the command, read as
 * GetUserSnapshotInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.user.rest.user.GetUserSnapshotInfoRestResponse;

/**
 * 取另一个用户的公开资料。
 */
public class GetUserSnapshotInfoRequest extends RestRequestBase {

    /**
     * No result hook is overridden, so unlike GetUserInfoRequest nothing goes into the user cache.
     */
    public GetUserSnapshotInfoRequest(Context context, GetUserSnapshotInfoCommand command) {
        super(context, command);
        setApi("/user/getUserSnapshotInfo");
        setResponseClazz(GetUserSnapshotInfoRestResponse.class);
    }
}
