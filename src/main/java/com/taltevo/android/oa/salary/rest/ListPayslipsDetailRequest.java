/*
 * Wraps a payslip-detail list command as a REST request for /salary/listPayslipsDetail, and
 * registers ListPayslipsDetailRestResponse as the class the reply is read into.
 */
package com.taltevo.android.oa.salary.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.salary.ListPayslipsDetailCommand;
import com.taltevo.rest.salary.ListPayslipsDetailRestResponse;

/**
 * 工资条明细列表实现类
 */
public class ListPayslipsDetailRequest extends RestRequestBase {

    public ListPayslipsDetailRequest(Context context, ListPayslipsDetailCommand cmd) {
        super(context, cmd);
        setApi("/salary/listPayslipsDetail");
        setResponseClazz(ListPayslipsDetailRestResponse.class);
    }

}
