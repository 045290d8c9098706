package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetShortMessagesRequest extends RestRequestBase {

	/**
	 * Sends a GetShortMessageCommand.
	 */
	public GetShortMessagesRequest(Context context, GetShortMessageCommand cmd) {
		super(context, cmd);
		i.b(context, "context");
		i.b(cmd, "cmd");

		setApi("/aclink/getShortMessages");

		setResponseClazz(GetShortMessagesRestResponse.class);
	}
}
