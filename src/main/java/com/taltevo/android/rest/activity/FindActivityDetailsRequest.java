/*
 * Sends an ActivityListCommand to /activity/findActivityDetails and parses the reply as
 * FindActivityDetailsRestResponse, with no caching or other handling of the result.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;

public class FindActivityDetailsRequest extends RestRequestBase {
    public FindActivityDetailsRequest(Context context, ActivityListCommand activityListCommand) {
        super(context, activityListCommand);
        setApi("/activity/findActivityDetails");
        setResponseClazz(FindActivityDetailsRestResponse.class);
    }
}
