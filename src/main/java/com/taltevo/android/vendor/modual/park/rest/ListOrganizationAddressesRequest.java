/*
 * Builds the REST call that posts a ListOrganizationAddressesCommand to
 * /org/listOrganizationAddresses and registers ListOrganizationAddressesRestResponse as the class
 * the reply is read into.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;

public class ListOrganizationAddressesRequest extends RestRequestBase {
	
	public ListOrganizationAddressesRequest(Context context, ListOrganizationAddressesCommand cmd) {
        super(context, cmd);

        setApi("/org/listOrganizationAddresses");
        setResponseClazz(ListOrganizationAddressesRestResponse.class);
    }

}
