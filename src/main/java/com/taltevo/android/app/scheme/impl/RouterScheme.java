/*
 * Generic strategy that wraps the full link in a Route and opens it through the Router whenever
 * the parsed URI has a host.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.ISchemeStrategy;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

/**
 * 供企业公告继承对接Router，创建此类
 */
public class RouterScheme extends SchemeStrategyBase implements ISchemeStrategy{
    public RouterScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        boolean isRouted = false;
        // Any host is accepted, so the result is true whenever one is present; path and query are
        // left for the Router to interpret.
        if (host != null) {
            Router.open(new Route(context,data));
            isRouted = true;
        }
        return isRouted;
    }
}
