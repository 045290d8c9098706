package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 *  Get the status of facial authorizations that failed to sync.
 *
 *  Url : /aclink/getSyncFailedFacialAuthStatus
 *  @param context
 *  @param cmd {@link SyncFailedFacialAuthCommand}
 */
public final class GetSyncFailedFacialAuthRequest extends RestRequestBase {

	/**
	 * The reply is a single byte in a ByteRestResponse. The path ends in Status, which the class
	 * name leaves out.
	 */
	public GetSyncFailedFacialAuthRequest(Context context, SyncFailedFacialAuthCommand cmd) {
		super(context, cmd);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        setApi("/aclink/getSyncFailedFacialAuthStatus");

        // ByteRestResponse is referred to without an import, so it must live in this package.
        setResponseClazz(ByteRestResponse.class);
	}
}
