/*
 * Lists parking card requests: the caller's ListParkingCardRequestsCommand goes to
 * /parking/listParkingCardRequests, and the reply is read as ListParkingCardRequestsRestResponse;
 * every query value comes from the command, not from this class.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;

public class ListParkingCardRequestsRequest extends RestRequestBase {

    public ListParkingCardRequestsRequest(Context context, ListParkingCardRequestsCommand command) {
        super(context, command);
        setApi("/parking/listParkingCardRequests");
        setResponseClazz(ListParkingCardRequestsRestResponse.class);
    }

}
