/*
 * Builds the Android Volley request that posts a PostQrActiveResultCommand to
 * /aclink/postQrActiveResult. It also tells the base class to parse the reply into
 * PostQrActiveResultRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.PostQrActiveResultCommand;

public final class PostQrActiveResultRequest extends RestRequestBase {

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param cmd 请求参数
     */
    public PostQrActiveResultRequest(Context context, PostQrActiveResultCommand cmd) {
        // Java requires the super call to come first, so the base receives the context and command
        // before the API path and response class are set.
        super(context, cmd);

        setApi("/aclink/postQrActiveResult");
        // The response class must match the payload the endpoint returns, or parsing the reply
        // into the typed response will not fit.
        setResponseClazz(PostQrActiveResultRestResponse.class);
    }

}
