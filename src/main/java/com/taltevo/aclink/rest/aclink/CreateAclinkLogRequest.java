package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Posts an AclinkLogCreateCommand to the create log endpoint and decodes the reply as
 * CreateAclinkLogRestResponse.
 */
public final class CreateAclinkLogRequest extends RestRequestBase {
	public CreateAclinkLogRequest(Context context, com.taltevo.rest.aclink.AclinkLogCreateCommand cmd) {
		super(context, cmd);

		// Both arguments are checked before the request is used further.
		i.b(context, "context");
		i.b(cmd, "cmd");

		setApi("/aclink/createAclinkLog");
		setResponseClazz(CreateAclinkLogRestResponse.class);
	}

}
