/*
 * Sends an AclinkQueryLogCommand to /aclink/getDoorOpenRecord and decodes the reply as
 * QueryLogsByUserIdRestResponse, so callers receive that class for this call.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorOpenRecordRequest extends RestRequestBase {

	public GetDoorOpenRecordRequest(Context context, AclinkQueryLogCommand cmd) {
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getDoorOpenRecord");

		setResponseClazz(QueryLogsByUserIdRestResponse.class);
	}
}
