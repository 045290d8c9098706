/*
 * Builds the REST request that sends a CreateDoorAuthCommand to /aclink/createAuth.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class CreateDoorAuthRequest extends RestRequestBase {
	public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
		super(context, cmd);

		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd"); 

		setApi("/aclink/createAuth");
		// The reply is parsed as plain RestResponseBase, so only that base type's fields are
		// mapped and no DoorAuthDTO payload is read.
		setResponseClazz(RestResponseBase.class);
	}

}
