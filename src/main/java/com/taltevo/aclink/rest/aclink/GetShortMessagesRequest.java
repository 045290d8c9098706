/*
 * Sends a GetShortMessageCommand to /aclink/getShortMessages and decodes the reply into
 * GetShortMessagesRestResponse, which wraps a GetShortMessageResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetShortMessagesRequest extends RestRequestBase {

	public GetShortMessagesRequest(Context context, GetShortMessageCommand cmd) {
		// A null cmd is handed to RestRequestBase before the check on the next lines can reject
		// it.
		super(context, cmd);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/getShortMessages");

		setResponseClazz(GetShortMessagesRestResponse.class);
	}
}
