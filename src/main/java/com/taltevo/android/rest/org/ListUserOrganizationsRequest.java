/*
 * Requests the user's organizations from listUserOrganizations, typed as
 * ListUserOrganizationsRestResponse, and because the result override adds nothing, callers read
 * the organizations from the response.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;

public class ListUserOrganizationsRequest extends RestRequestBase {
    public ListUserOrganizationsRequest(Context context, ListUserOrganizationsCommand command) {
        super(context, command);
        setApi("/org/listUserOrganizations");
        setResponseClazz(ListUserOrganizationsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
