/*
 * Builds the request for email-authenticated companies. It passes the given
 * GetUserEmailAuthenticationOrganizationCommand to RestRequestBase, targets
 * /admin/org/getUserEmailAuthenticationOrganization, and sets the response class.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAuthenticationOrganizationRestResponse;
import com.taltevo.rest.organization.GetUserEmailAuthenticationOrganizationCommand;

/**
 * <p>获得邮箱认证公司</p>
 * GetUserEmailAuthOrganizationRequest
 */
public class GetUserEmailAuthOrganizationRequest extends RestRequestBase {

	public GetUserEmailAuthOrganizationRequest(Context context, GetUserEmailAuthenticationOrganizationCommand cmd) {
		super(context, cmd);

		setApi("/admin/org/getUserEmailAuthenticationOrganization");

		// The response type is the general authentication-organization response rather than an
		// email-specific class.
		setResponseClazz(GetUserAuthenticationOrganizationRestResponse.class);
	}

}
