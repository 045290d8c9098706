/*
 * Sends an ApproveContactCommand to "/contact/approveContact"; unlike the listing requests, it
 * registers no response type.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.ApproveContactCommand;

/**
 * 通讯录审核通过
 */
public class ApproveContactRequest extends RestRequestBase {


    public ApproveContactRequest(Context context, ApproveContactCommand request) {
        super(context, request);

        setApi("/contact/approveContact");
    }
}
