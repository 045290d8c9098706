/*
 * Requests an organization's super administrators using a ListServiceModuleAdministratorsCommand.
 * The reply is parsed as AclOrganizationSuperAdministratorsRestResponse, whose getResponse returns
 * the list of OrganizationContactDTO.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.ListServiceModuleAdministratorsCommand;

public class ListOrganizationSuperAdministratorsRequest extends RestRequestBase {
    private static final String TAG = ListOrganizationSuperAdministratorsRequest.class.getSimpleName();

    public ListOrganizationSuperAdministratorsRequest(Context context, ListServiceModuleAdministratorsCommand request) {
        super(context, request);
        setApi("/acl/listOrganizationSuperAdministrators");
        setResponseClazz(AclOrganizationSuperAdministratorsRestResponse.class);
    }
}
