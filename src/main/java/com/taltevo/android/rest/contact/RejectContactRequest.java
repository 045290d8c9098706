/*
 * Sends a RejectContactCommand to "/contact/rejectContact"; like the approve request, it registers
 * no response type and adds no result handling.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.RejectContactCommand;

/**
 * 通讯录拒绝通过
 */
public class RejectContactRequest extends RestRequestBase {


    public RejectContactRequest(Context context, RejectContactCommand request) {
        super(context, request);

        setApi("/contact/rejectContact");
    }
}
