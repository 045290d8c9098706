/*
 * Fetches the current user's profile without sending a command, and stores it in the user cache
 * once it arrives.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

/**
 * 取当前用户的资料，存进用户缓存（UserCacheSupport），各页从那里读。
 */
public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context) {
        super(context);
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Runs in the base request's result hook; a null body leaves the cached profile as it was.
        UserInfo userInfo = ((GetUserInfoRestResponse) getRestResponse()).getResponse();
        if (userInfo != null) {
            UserCacheSupport.update(getContext(), userInfo);
        }
    }
}
