/*
 * Sends a DoorAccessActivingV2Command to /aclink/getActivingQr and decodes the reply into
 * GetActivingQrRestResponse, which wraps a DoorMessage.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetActivingQrRequest extends RestRequestBase {

	public GetActivingQrRequest(Context context, DoorAccessActivingV2Command cmd) {
		// Both arguments reach RestRequestBase before the null checks below run, so these checks
		// guard only the setup that follows.
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getActivingQr");

		setResponseClazz(GetActivingQrRestResponse.class);
	}
}
