/*
 * Sends an organization-detail command to the organization path, not the community map's, and has
 * its reply read as a GetOrganizationDetailByIdRestResponse; all setup happens in the constructor.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetOrganizationDetailByIdCommand;
import com.taltevo.rest.organization.GetOrganizationDetailByIdRestResponse;

/**
 * Gets the details of one organization (an enterprise settled in the park).
 */
public class GetOrganizationDetailByIdRequest extends RestRequestBase {
    public GetOrganizationDetailByIdRequest(Context context, GetOrganizationDetailByIdCommand cmd) {
        super(context, cmd);
        setApi("/org/getOrganizationDetailById");
        setResponseClazz(GetOrganizationDetailByIdRestResponse.class);
    }
}
