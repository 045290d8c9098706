/*
 * Defines the request that sends an ApplyForEnterpriseContactByEmailCommand to the
 * apply-for-enterprise-contact-by-email path. The reply is parsed only as the generic
 * RestResponseBase, so callers get no typed payload beyond that base.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactByEmailCommand;

/**
 * 根据企业id和邮箱地址申请通讯录
 */

public class ApplyForEnterpriseContactByEmailRequest extends RestRequestBase {

    public ApplyForEnterpriseContactByEmailRequest(Context context, ApplyForEnterpriseContactByEmailCommand cmd) {
        super(context, cmd);
        // The path string is passed exactly as written.
        setApi("/org/applyForEnterpriseContactByEmail");
        setResponseClazz(RestResponseBase.class);
    }
}
