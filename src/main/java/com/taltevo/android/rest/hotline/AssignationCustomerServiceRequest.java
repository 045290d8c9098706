/*
 * Calls /hotline/assignationCustomerService with an AssignationCustomerServiceCommand and
 * registers AssignationCustomerServiceRestResponse as the response class. The constructor sets
 * only the path and the response type and leaves everything else to RestRequestBase.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.AssignationCustomerServiceCommand;
import com.taltevo.rest.servicehotline.AssignationCustomerServiceRestResponse;

public class AssignationCustomerServiceRequest extends RestRequestBase{
    public AssignationCustomerServiceRequest(Context context, AssignationCustomerServiceCommand cmd) {
        super(context, cmd);

        setApi("/hotline/assignationCustomerService");
        setResponseClazz(AssignationCustomerServiceRestResponse.class);
    }
}
