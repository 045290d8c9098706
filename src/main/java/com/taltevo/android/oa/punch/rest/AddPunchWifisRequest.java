/*
 * Sends an AddPunchWifisCommand to the addPunchWifis endpoint through RestRequestBase. Like
 * AddPunchPointsRequest, it sets no response class of its own.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;

public class AddPunchWifisRequest extends RestRequestBase {
    private static final String TAG = AddPunchWifisRequest.class.getSimpleName();
    public AddPunchWifisRequest(Context context, AddPunchWifisCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/addPunchWifis");
    }


}
