/*
 * Request to "/org/getContactTopDepartment" that sends a GetContactTopDepartmentCommand and
 * registers GetContactTopDepartmentRestResponse as its response type; it overrides no result
 * handling, so nothing is cached.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;

public class GetContactTopDepartmentRequest extends RestRequestBase {

    private static final String TAG = GetContactTopDepartmentRequest.class.getSimpleName();

    public GetContactTopDepartmentRequest(Context context, GetContactTopDepartmentCommand request) {
        super(context, request);
        setApi("/org/getContactTopDepartment");
        setResponseClazz(GetContactTopDepartmentRestResponse.class);
    }
}
