/*
 * Forwards a message link whose first path segment is "open-session" to the Router. The whole
 * original string is passed on, so the query parameters reach the Router unchanged.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.ISchemeStrategy;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;

public class MessageScheme extends SchemeStrategyBase implements ISchemeStrategy{
    public MessageScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        //zl-999918://message/open-session?uid=...
        boolean isRouted = false;
        if (host != null) {
            if (host.equals("message")) {
                // A single segment is enough here, unlike ActivityScheme; any other first segment
                // returns false.
                if (params != null && params.size() >= 1) {
                    if (params.get(0).equals("open-session")) {
                        Router.open(context, data);
                        isRouted = true;
                    }
                }
            }
        }
        return isRouted;
    }
}
