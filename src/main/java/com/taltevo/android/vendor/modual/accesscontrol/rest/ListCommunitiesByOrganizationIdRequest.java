/*
 * Lists communities for an organization: the command goes to the base constructor and the response
 * class is set to ListCommunitiesByOrganizationIdRestResponse.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdCommand;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdRestResponse;

public class ListCommunitiesByOrganizationIdRequest extends RestRequestBase {

    public ListCommunitiesByOrganizationIdRequest(Context context, ListCommunitiesByOrganizationIdCommand command) {
        super(context, command);
        // Unlike every other request in this package, the path sits under /org rather than
        // /aclink.
        setApi("/org/listCommunitiesByOrganizationId");
        setResponseClazz(ListCommunitiesByOrganizationIdRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
