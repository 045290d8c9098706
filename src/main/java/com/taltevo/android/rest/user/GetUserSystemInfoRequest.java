/*
 * Fetches the user's system info, including access points and content servers, read as
 * SystemInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

/**
 * 取用户的系统信息：接入点、内容服务器等；结果由调用方存进 LocalPreferences。
 */
public class GetUserSystemInfoRequest extends RestRequestBase {

    /**
     * Nothing is saved here, because no result hook is overridden.
     */
    public GetUserSystemInfoRequest(Context context, SystemInfoCommand command) {
        super(context, command);
        setApi("/user/getUserSystemInfo");
        setResponseClazz(SystemInfoRestResponse.class);
    }
}
