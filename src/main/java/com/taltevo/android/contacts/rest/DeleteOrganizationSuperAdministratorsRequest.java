/*
 * Posts a DeleteOrganizationAdminCommand to the path for deleting organization super
 * administrators. No response class is set, so callers get the reply type that RestRequestBase
 * uses by default.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.admin.DeleteOrganizationAdminCommand;

public class DeleteOrganizationSuperAdministratorsRequest extends RestRequestBase {
    private static final String TAG = DeleteOrganizationSuperAdministratorsRequest.class.getSimpleName();

    public DeleteOrganizationSuperAdministratorsRequest(Context context, DeleteOrganizationAdminCommand request) {
        super(context, request);
        setApi("/acl/deleteOrganizationSuperAdministrators");
    }
}
