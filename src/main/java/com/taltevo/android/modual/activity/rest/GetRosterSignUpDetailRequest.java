/*
 * Sets up the REST request for a roster sign-up detail. It binds the given command to the
 * getRosterSignUpDetail API path and tells the base request to parse replies into
 * GetRosterSignUpDetailRestResponse.
 */
package com.taltevo.android.modual.activity.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.GetRosterSignUpDetailCommand;
import com.taltevo.rest.activity.GetRosterSignUpDetailRestResponse;

public class GetRosterSignUpDetailRequest  extends RestRequestBase{
    public static final String TAG = GetRosterSignUpDetailRequest.class.getSimpleName();

    public GetRosterSignUpDetailRequest(Context context, GetRosterSignUpDetailCommand restCommand) {
        super(context, restCommand);
        setApi("/activity/getRosterSignUpDetail");
        setResponseClazz(GetRosterSignUpDetailRestResponse.class);
    }
}
