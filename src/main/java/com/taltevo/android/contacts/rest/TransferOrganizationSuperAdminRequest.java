/*
 * Sends a TransferOrganizationSuperAdminCommand to the super-admin transfer path. No response
 * class is set, so the reply stays at RestRequestBase's default type.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.admin.TransferOrganizationSuperAdminCommand;

public class TransferOrganizationSuperAdminRequest extends RestRequestBase {
    private static final String TAG = TransferOrganizationSuperAdminRequest.class.getSimpleName();

    public TransferOrganizationSuperAdminRequest(Context context, TransferOrganizationSuperAdminCommand request) {
        super(context, request);
        setApi("/acl/transferOrganizationSuperAdmin");
    }
}
