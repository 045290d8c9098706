/*
 * Asks the server for the app's user agreement page, whose address comes back as a plain string
 * body.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetAppAgreementCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 取应用的用户协议（网页地址）。
 */
public class AppAgreementsRequest extends RestRequestBase {

    public AppAgreementsRequest(Context context, GetAppAgreementCommand command) {
        super(context, command);
        setApi("/user/getAppAgreement");
        setResponseClazz(StringRestResponse.class);
    }

    /** 协议网页的地址（回复的内容）；还没有回复时是请求本身的地址（发出请求时要用）。 */
    @Override
    public String getUrl() {
        // Once a reply exists, a null body makes this return null instead of falling back to the
        // request address.
        return getRestResponse() == null ? super.getUrl() : ((StringRestResponse) getRestResponse()).getResponse();
    }
}
