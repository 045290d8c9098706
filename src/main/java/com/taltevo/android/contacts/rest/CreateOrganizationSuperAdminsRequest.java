/*
 * Posts a CreateOrganizationAdminsCommand to the create-super-admins path. No response class is
 * set here, so the reply type stays at whatever RestRequestBase uses by default.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.admin.CreateOrganizationAdminsCommand;

public class CreateOrganizationSuperAdminsRequest extends RestRequestBase {
    private static final String TAG = CreateOrganizationSuperAdminsRequest.class.getSimpleName();

    public CreateOrganizationSuperAdminsRequest(Context context, CreateOrganizationAdminsCommand request) {
        super(context, request);
        setApi("/acl/createOrganizationSuperAdmins");
    }
}
