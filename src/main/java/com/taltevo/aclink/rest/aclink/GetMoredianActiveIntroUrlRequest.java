/*
 * Requests /aclink/getActiveIntroUrl/moredian with no command body and decodes the reply as
 * StringRestResponse; the only difference from GetActiveIntroUrlRequest is the path.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 *  Get moredian active introduction url.
 *
 *  Url : /aclink/getActiveIntroUrl/moredian
 *  @param context
 */
public final class GetMoredianActiveIntroUrlRequest extends RestRequestBase {

	public GetMoredianActiveIntroUrlRequest(Context context) {
		super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");

        setApi("/aclink/getActiveIntroUrl/moredian");

        setResponseClazz(StringRestResponse.class);
	}
}
