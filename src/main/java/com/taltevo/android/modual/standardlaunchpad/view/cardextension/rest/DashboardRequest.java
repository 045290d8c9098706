/*
 * Wraps a DashboardCommand as a REST request aimed at the enterprise moment dashboard path, and
 * tells the RestRequestBase parent to parse each reply into a DashboardRestResponse.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardRestResponse;

public class DashboardRequest extends RestRequestBase {

    public DashboardRequest(Context context, DashboardCommand command) {
        super(context, command);

        setApi("/enterprisemoment/dashboard");
        setResponseClazz(DashboardRestResponse.class);
    }

}
