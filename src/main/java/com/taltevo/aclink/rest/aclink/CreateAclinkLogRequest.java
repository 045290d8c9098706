/*
 * Builds the REST request that sends an AclinkLogCreateCommand to /aclink/createAclinkLog and
 * parses the reply as CreateAclinkLogRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CreateAclinkLogRequest extends RestRequestBase {
	public CreateAclinkLogRequest(Context context, com.taltevo.aclink.rest.aclink.AclinkLogCreateCommand cmd) {
		super(context, cmd);

		// These null checks run only after super(context, cmd) has already received both
		// arguments.
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cmd, "cmd");

		setApi("/aclink/createAclinkLog");
		setResponseClazz(CreateAclinkLogRestResponse.class);
	}

}
