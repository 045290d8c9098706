/*
 * Builds the REST call that posts a ListOrganizationContactCommand to
 * /org/listOrganizationContacts and registers ListOrganizationContactsRestResponse as the class
 * the reply is read into.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;

public class ListOrganizationContactsRequest extends RestRequestBase {

    public ListOrganizationContactsRequest(Context context, ListOrganizationContactCommand cmd) {
        super(context, cmd);

        setApi("/org/listOrganizationContacts");
        setResponseClazz(ListOrganizationContactsRestResponse.class);
    }

}
