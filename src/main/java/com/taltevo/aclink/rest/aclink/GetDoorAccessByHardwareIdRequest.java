package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetDoorAccessByHardwareIdRequest extends RestRequestBase {

	/**
	 * Looks up doors by hardware id and can return a list of them.
	 */
	public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand cmd) {
		super(context, cmd);
		i.b(context, "context");
		i.b(cmd, "cmd");

		setApi("/aclink/getDoorAccessByHardwareId");

		// Parsed as a list wrapper instead of a single DTO.
		setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
	}
}
