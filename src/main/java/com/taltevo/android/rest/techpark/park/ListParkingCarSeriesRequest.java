/*
 * Lists parking car series: the caller-built ListParkingCarSeriesCommand is sent to
 * /parking/listParkingCarSeries and the result is read as ListParkingCarSeriesRestResponse, both
 * set right after the base constructor receives context and command.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;

public class ListParkingCarSeriesRequest extends RestRequestBase {

    public ListParkingCarSeriesRequest(Context context, ListParkingCarSeriesCommand command) {
        super(context, command);
        setApi("/parking/listParkingCarSeries");
        setResponseClazz(ListParkingCarSeriesRestResponse.class);
    }

}
