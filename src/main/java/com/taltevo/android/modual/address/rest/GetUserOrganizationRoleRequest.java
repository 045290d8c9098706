/*
 * Builds the request that looks up a user's roles in a company. It passes the given
 * GetUserOrganizationRolesCommand to RestRequestBase, sets the path /org/getUserOrganizationRole,
 * and names GetUserOrganizationRoleRestResponse as the type the reply is bound to.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserOrganizationRoleRestResponse;
import com.taltevo.rest.organization.GetUserOrganizationRolesCommand;

/**
 * <p>查询用户在公司中的角色</p>
 * GetUserOrganizationRoleRequest
 *
 */
public class GetUserOrganizationRoleRequest extends RestRequestBase {
	
	public GetUserOrganizationRoleRequest(Context context, GetUserOrganizationRolesCommand cmd) {
		super(context, cmd);

		setApi("/org/getUserOrganizationRole");

		setResponseClazz(GetUserOrganizationRoleRestResponse.class);
	}

}
