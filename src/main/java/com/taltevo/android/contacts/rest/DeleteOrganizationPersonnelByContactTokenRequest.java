/*
 * Issues the admin call that deletes organization personnel by contact token, carrying a
 * DeleteOrganizationPersonnelByContactTokenCommand. Like the other two delete requests in this
 * package, it sets no response class and keeps RestRequestBase's default.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.DeleteOrganizationPersonnelByContactTokenCommand;

public class DeleteOrganizationPersonnelByContactTokenRequest extends RestRequestBase {
    private static final String TAG = DeleteOrganizationPersonnelByContactTokenRequest.class.getSimpleName();

    public DeleteOrganizationPersonnelByContactTokenRequest(Context context, DeleteOrganizationPersonnelByContactTokenCommand request) {
        super(context, request);
        setApi("/admin/org/deleteOrganizationPersonnelByContactToken");
    }
}
