/*
 * Request for /org/getOrganizationBriefById that hands the lookup command to the base request,
 * with its reply mapped to GetOrganizationBriefByIdRestResponse.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;

public class GetOrganizationBriefByIdRequest extends RestRequestBase {

    public GetOrganizationBriefByIdRequest(Context context, GetOrganizationBriefByIdCommand cmd) {
        super(context, cmd);
        setApi("/org/getOrganizationBriefById");
        setResponseClazz(GetOrganizationBriefByIdRestResponse.class);
    }
}
