/*
 * Calls /aclink/getPhotoSyncResult with no command body and decodes the reply into
 * GetPhotoSyncResultRestResponse, which wraps two status bytes.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetPhotoSyncResultRequest extends RestRequestBase {

	public GetPhotoSyncResultRequest(Context context) {
		super(context);
		Intrinsics.checkParameterIsNotNull(context, "context");

		setApi("/aclink/getPhotoSyncResult");

		setResponseClazz(GetPhotoSyncResultRestResponse.class);
	}
}
