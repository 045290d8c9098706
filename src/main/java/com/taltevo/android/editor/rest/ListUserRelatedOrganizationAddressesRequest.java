/*
 * Request that sends a ListUserRelatedOrganizationAddressesCommand to the organization endpoint of
 * the same name and reads the reply as ListUserRelatedOrganizationAddressesRestResponse; sending
 * is handled by RestRequestBase.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesRestResponse;

public class ListUserRelatedOrganizationAddressesRequest extends RestRequestBase {

    public ListUserRelatedOrganizationAddressesRequest(Context context, ListUserRelatedOrganizationAddressesCommand command) {
        super(context, command);
        setApi("/organization/listUserRelatedOrganizationAddresses");
        setResponseClazz(ListUserRelatedOrganizationAddressesRestResponse.class);
    }
}
