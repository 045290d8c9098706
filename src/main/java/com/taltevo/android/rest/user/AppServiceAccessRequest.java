/*
 * Asks the server for access to a third-party service; the string body is the address to open the
 * service at.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.AppServiceAccessCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 第三方服务的访问授权。
 */
public class AppServiceAccessRequest extends RestRequestBase {

    public AppServiceAccessRequest(Context context, AppServiceAccessCommand command) {
        super(context, command);
        setApi("/user/appServiceAccess");
        setResponseClazz(StringRestResponse.class);
    }

    /**
     * The address that the service is opened at, as the server answers it.
     */
    public String getTargetUrl() {
        // Null until a reply exists, and also null when the reply has no body.
        return getRestResponse() == null ? null : ((StringRestResponse) getRestResponse()).getResponse();
    }
}
