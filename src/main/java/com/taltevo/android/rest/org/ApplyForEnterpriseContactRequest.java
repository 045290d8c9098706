/*
 * Sends an enterprise contact application built from a member-creation command, and after base
 * handling always starts the DataSync service with the same argument that ApplyForCompanyRequest
 * uses.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactRestResponse;
import com.taltevo.rest.organization.CreateOrganizationMemberCommand;

/**
 * <p>申请企业的联系人</p>
 */
public class ApplyForEnterpriseContactRequest extends RestRequestBase {

    public ApplyForEnterpriseContactRequest(Context context, CreateOrganizationMemberCommand cmd) {
        super(context, cmd);
        setApi("/org/applyForEnterpriseContact");
        setResponseClazz(ApplyForEnterpriseContactRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The reply is not inspected, so sync starts whatever the server returned.
        DataSync.startService(getContext(), 2);
    }
}
