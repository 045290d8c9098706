/*
 * Posts a GetDoorAccessByIdCommand to /aclink/getDoorAccessAdminInfo and decodes the reply into
 * GetDoorAccessAdminInfoRestResponse, whose payload is a DoorAccessDTO. GetDoorAccessByIdRequest
 * uses the same command and response types.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorAccessAdminInfoRequest extends RestRequestBase {

	public GetDoorAccessAdminInfoRequest(Context context, GetDoorAccessByIdCommand cmd) {
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getDoorAccessAdminInfo");

		setResponseClazz(GetDoorAccessAdminInfoRestResponse.class);
	}
}
