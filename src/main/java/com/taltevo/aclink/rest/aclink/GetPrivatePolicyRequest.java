/*
 * Sends a GetPrivatePolicyCommand to /aclink/getPrivatePolicy and decodes the reply as
 * StringRestResponse, the same response class the two intro-url requests use.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class GetPrivatePolicyRequest extends RestRequestBase {

	public GetPrivatePolicyRequest(Context context, GetPrivatePolicyCommand cmd) {
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getPrivatePolicy");

		setResponseClazz(StringRestResponse.class);
	}
}
