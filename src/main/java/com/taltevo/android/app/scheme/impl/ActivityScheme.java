/*
 * Turns an activity link of the form host "activity", path "detail/<id>" into a Router call that
 * opens that activity's detail page by id.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.ISchemeStrategy;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;

public class ActivityScheme extends SchemeStrategyBase implements ISchemeStrategy {

    private String activityId;

    public ActivityScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        boolean isRouted = false;
        //zl-999918://activity/detail/123456
        if (host != null) {
            if (host.equals("activity")) {
                if (params != null && params.size() > 1) {
                    if (params.get(0).equals("detail")) {
                        activityId = params.get(1);
                        // The id is appended as-is to the query string, without encoding.
                        Router.open(context, "zl://activity/d?activityId=" + activityId);
                        isRouted = true;
                    }
                }
            }
        }
        return isRouted;
    }
}
