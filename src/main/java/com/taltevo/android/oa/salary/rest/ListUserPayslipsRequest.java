/*
 * Wraps a user payslip list command as a REST request for /salary/listUserPayslips, and registers
 * ListUserPayslipsRestResponse as the class the reply is read into.
 */
package com.taltevo.android.oa.salary.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.salary.ListUserPayslipsCommand;
import com.taltevo.rest.salary.ListUserPayslipsRestResponse;

/**
 * 工资条列表
 */
public class ListUserPayslipsRequest extends RestRequestBase {

    public ListUserPayslipsRequest(Context context, ListUserPayslipsCommand cmd) {
        super(context, cmd);
        setApi("/salary/listUserPayslips");
        setResponseClazz(ListUserPayslipsRestResponse.class);
    }

}
