/*
 * Builds the request for user and company info. It hands the given
 * GetUserAndOrganizatinoInfoCommand to RestRequestBase, sets the API path
 * /org/getUserAndOrganizationInfo, and names GetUserAndOrganizationInfoRestResponse as the
 * response class.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;

/**
 * 获取用户和公司信息 GetUserAndOrganizationInfoRequest
 * 
 */
public class GetUserAndOrganizationInfoRequest extends RestRequestBase {

	public GetUserAndOrganizationInfoRequest(Context context, GetUserAndOrganizatinoInfoCommand cmd) {
		super(context, cmd);
		
		setApi("/org/getUserAndOrganizationInfo");

		setResponseClazz(GetUserAndOrganizationInfoRestResponse.class);
	}


	
}
