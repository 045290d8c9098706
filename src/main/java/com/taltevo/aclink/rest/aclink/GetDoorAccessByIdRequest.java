package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorAccessByIdRequest extends RestRequestBase {

	/**
	 * Uses the admin path but shares its response class with GetDoorAccessAdminInfoRequest.
	 */
	public GetDoorAccessByIdRequest(Context context, GetDoorAccessByIdCommand cmd) {
		super(context, cmd);
		i.b(context, "context");
		i.b(cmd, "cmd");

		// Note the /admin prefix on this path.
		setApi("/admin/aclink/getDoorAccessById");

		setResponseClazz(GetDoorAccessAdminInfoRestResponse.class);
	}
}
