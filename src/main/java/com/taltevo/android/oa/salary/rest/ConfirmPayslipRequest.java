/*
 * Wraps a confirm-payslip command as a REST request bound to the /salary/confirmPayslip path;
 * unlike the two list requests here, it registers no response class.
 */
package com.taltevo.android.oa.salary.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.salary.ConfirmPayslipCommand;

public class ConfirmPayslipRequest extends RestRequestBase {

    public ConfirmPayslipRequest(Context context, ConfirmPayslipCommand command) {
        super(context, command);
        setApi("/salary/confirmPayslip");
    }
}
