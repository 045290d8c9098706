package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorOpenRecordRequest extends RestRequestBase {

	/**
	 * Sends an AclinkQueryLogCommand.
	 */
	public GetDoorOpenRecordRequest(Context context, AclinkQueryLogCommand cmd) {
		super(context, cmd);
		i.b(context, "context");
		i.b(cmd, "cmd");

		setApi("/aclink/getDoorOpenRecord");

		// Parsed as QueryLogsByUserIdRestResponse, not GetDoorOpenRecordRestResponse.
		setResponseClazz(QueryLogsByUserIdRestResponse.class);
	}
}
