/*
 * Looks up an organization by project ID and app ID through getAuthOrgByProjectIdAndAppId, typed
 * as GetAuthOrgByProjectIdAndAppIdRestResponse. The result override only calls the base class, so
 * reading the organization falls to the caller.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.GetAuthOrgByProjectIdAndAppIdCommand;
import com.taltevo.rest.organization.GetAuthOrgByProjectIdAndAppIdRestResponse;

public class GetAuthOrgByProjectIdAndAppIdRequest extends RestRequestBase {
    public GetAuthOrgByProjectIdAndAppIdRequest(Context context, GetAuthOrgByProjectIdAndAppIdCommand command) {
        super(context, command);
        setApi("/org/getAuthOrgByProjectIdAndAppId");
        setResponseClazz(GetAuthOrgByProjectIdAndAppIdRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
