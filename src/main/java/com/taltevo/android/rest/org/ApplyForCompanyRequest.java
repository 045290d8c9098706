/*
 * Submits an application to join a company as a contact, and starts the DataSync service when the
 * server answers with an organization that has an ID. The constructor sets the path and reply
 * type, and onBackgroundResult runs the base handling before it checks the reply.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewCommand;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;

public class ApplyForCompanyRequest extends RestRequestBase {
    public ApplyForCompanyRequest(Context context, ApplyForEnterpriseContactNewCommand cmd) {
        super(context, cmd);
        setApi("/org/applyForEnterpriseContactNew");
        setResponseClazz(ApplyForEnterpriseContactNewRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast relies on the response class set in the constructor, and the payload it yields
        // may be null.
        OrganizationDTO organizationDTO = ((ApplyForEnterpriseContactNewRestResponse) getRestResponse()).getResponse();
        // Sync starts only for a non-null organization with a non-null ID, so a null payload or a
        // missing ID skips it.
        if(organizationDTO != null && organizationDTO.getId() != null){
            DataSync.startService(getContext(), 2);
        }
    }
}
