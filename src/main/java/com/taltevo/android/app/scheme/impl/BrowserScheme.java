/*
 * Opens a URL embedded in a browser link. Path marker "i" sends it to UrlHandler.redirect inside
 * the app, and "e" hands it to any app that accepts ACTION_VIEW.
 */
package com.taltevo.android.app.scheme.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.app.scheme.ISchemeStrategy;
import com.taltevo.android.app.scheme.Scheme;
import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.browser.oauth.UrlHandler;

public class BrowserScheme extends SchemeStrategyBase implements ISchemeStrategy {
    private String url;

    public BrowserScheme(Activity context, String data) {
        super(context, data);
    }

    @Override
    public boolean schemeStrategy() {
        //zl://browser/i/
        // zl://browser/e/
        if (params != null) {
            if (params.size() > 1) {
                url = data.substring(Scheme.ZL_BROWSER.getScheme().length() + "/x/".length());
                if (params.get(0).equals("i")) {
                    UrlHandler.redirect(context, url);
                    return true;
                } else if (params.get(0).equals("e")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }
}
