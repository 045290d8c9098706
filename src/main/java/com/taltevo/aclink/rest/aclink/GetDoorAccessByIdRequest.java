/*
 * Looks up a door through the admin path /admin/aclink/getDoorAccessById. It sends a
 * GetDoorAccessByIdCommand and decodes the reply into GetDoorAccessAdminInfoRestResponse, the same
 * types GetDoorAccessAdminInfoRequest uses.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorAccessByIdRequest extends RestRequestBase {

	public GetDoorAccessByIdRequest(Context context, GetDoorAccessByIdCommand cmd) {
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/admin/aclink/getDoorAccessById");

		setResponseClazz(GetDoorAccessAdminInfoRestResponse.class);
	}
}
