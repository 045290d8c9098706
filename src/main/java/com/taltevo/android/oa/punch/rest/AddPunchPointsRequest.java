/*
 * Sends an AddPunchPointsCommand to the addPunchPoints endpoint through RestRequestBase. Unlike
 * most sibling requests, it sets no response class here.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;

public class AddPunchPointsRequest extends RestRequestBase {

    private static final String TAG = AddPunchPointsRequest.class.getSimpleName();

    public AddPunchPointsRequest(Context context, AddPunchPointsCommand commonds) {
        super(context, commonds);

        setApi("/techpark/punch/addPunchPoints");
    }
}
