package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class GetPrivatePolicyRequest extends RestRequestBase {

	/**
	 * The reply is a plain string in a StringRestResponse.
	 */
	public GetPrivatePolicyRequest(Context context, GetPrivatePolicyCommand cmd) {
		super(context, cmd);
		i.b(context, "context");
		i.b(cmd, "cmd");

		setApi("/aclink/getPrivatePolicy");

		setResponseClazz(StringRestResponse.class);
	}
}
