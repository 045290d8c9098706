/*
 * Fetches a business signature from the server and sends no command; the string reply is a
 * parameter string to append to a web address.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * 取业务签名：回复为要加到网页地址上的签名参数串。
 */
public class GetBizSignatureRequest extends RestRequestBase {

    public GetBizSignatureRequest(Context context) {
        super(context);
        setApi("/user/getBizSignature");
        setResponseClazz(StringRestResponse.class);
    }

    /** 签名参数串（如 "appKey=..&signature=.."）；还没有回复时为 null。 */
    public String getQueryParameters() {
        // Null before a reply exists, and also when the reply has no body.
        return getRestResponse() == null ? null : ((StringRestResponse) getRestResponse()).getResponse();
    }
}
