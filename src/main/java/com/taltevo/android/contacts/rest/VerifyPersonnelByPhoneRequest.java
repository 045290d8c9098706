/*
 * Asks the admin organization path to verify a person by phone, sending a
 * VerifyPersonnelByPhoneCommand and registering OrgVerifyPersonnelByPhoneRestResponse as the reply
 * class.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.VerifyPersonnelByPhoneCommand;
import com.taltevo.rest.organization.admin.OrgVerifyPersonnelByPhoneRestResponse;

public class VerifyPersonnelByPhoneRequest extends RestRequestBase {
    private static final String TAG = VerifyPersonnelByPhoneRequest.class.getSimpleName();

    public VerifyPersonnelByPhoneRequest(Context context, VerifyPersonnelByPhoneCommand request) {
        super(context, request);
        setApi("/admin/org/verifyPersonnelByPhone");
        setResponseClazz(OrgVerifyPersonnelByPhoneRestResponse.class);
    }
}
