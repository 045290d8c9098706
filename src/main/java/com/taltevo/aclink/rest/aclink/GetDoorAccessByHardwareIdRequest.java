/*
 * Sends a GetDoorAccessByHardwareIdCommand to /aclink/getDoorAccessByHardwareId. The reply decodes
 * into GetDoorAccessByHardwareIdRestResponse, whose payload is a ListDoorAccessResponse rather
 * than a single door.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorAccessByHardwareIdRequest extends RestRequestBase {

	public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand cmd) {
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getDoorAccessByHardwareId");

		setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
	}
}
