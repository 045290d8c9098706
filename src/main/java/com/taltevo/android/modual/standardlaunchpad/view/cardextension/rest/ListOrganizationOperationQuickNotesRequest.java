/*
 * Wraps a ListOrganizationOperationQuickNotesCommand as a REST request to the organization quick
 * notes path; the response class set here is the type that
 * EnterpriseInfoContentView.onRestComplete checks with instanceof before it updates its list.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesCommand;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesRestResponse;

public class ListOrganizationOperationQuickNotesRequest extends RestRequestBase {

    public ListOrganizationOperationQuickNotesRequest(Context context, ListOrganizationOperationQuickNotesCommand command) {
        super(context, command);
        setApi("/org/listOrganizationOperationQuickNotes");
        setResponseClazz(ListOrganizationOperationQuickNotesRestResponse.class);
    }
}
