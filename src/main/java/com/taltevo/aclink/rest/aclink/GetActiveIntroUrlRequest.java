/*
 * Builds a request to /aclink/getActiveIntroUrl that has no command body and decodes its reply as
 * a StringRestResponse; context is null-checked only after the base constructor has received it.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 *  Get active introduction url.
 *
 *  Url : /aclink/getActiveIntroUrl
 *  @param context
 */
public final class GetActiveIntroUrlRequest extends RestRequestBase {

	public GetActiveIntroUrlRequest(Context context) {
		super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");

        setApi("/aclink/getActiveIntroUrl");

        setResponseClazz(StringRestResponse.class);
	}
}
