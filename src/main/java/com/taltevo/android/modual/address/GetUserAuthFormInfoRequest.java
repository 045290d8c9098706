/*
 * Binds a user-auth-form-info command to the community getUserAuthFormInfo API path and parses
 * replies as GetUserAuthFormInfoRestResponse.
 */
package com.taltevo.android.modual.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;

public class GetUserAuthFormInfoRequest extends RestRequestBase {

	public GetUserAuthFormInfoRequest(Context context, GetUserAuthFormInfoCommand command) {
		super(context, command);

		setApi("/community/getUserAuthFormInfo");
		setResponseClazz(GetUserAuthFormInfoRestResponse.class);
	}

}
