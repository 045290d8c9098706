package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Posts CreateDoorAuthCommand to the create auth endpoint. The reply decodes only as the base
 * envelope, so no DoorAuthDTO is read from it.
 */
public final class CreateDoorAuthRequest extends RestRequestBase {
	public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
		super(context, cmd);

		// Both arguments are checked before the request is used further.
		i.b(context, "context");
		i.b(cmd, "cmd"); 

		setApi("/aclink/createAuth");
		setResponseClazz(RestResponseBase.class);
	}

}
