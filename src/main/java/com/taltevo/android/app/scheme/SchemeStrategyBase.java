/*
 * Shared base for link strategies: the constructor parses the raw string once into fields that
 * subclasses read, and the final handle delegates to the overridable schemeStrategy, which here
 * reports the link as unhandled.
 */
package com.taltevo.android.app.scheme;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

public abstract class SchemeStrategyBase implements ISchemeStrategy {
    protected Activity context;
    protected Uri uri;
    protected String scheme;
    protected String host;
    protected List<String> params;
    protected String data;

    public SchemeStrategyBase(Activity context, String data){
        this.context = context;
        this.uri = Uri.parse(data);
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        this.params = uri.getPathSegments();
        this.data = data;
    }

    @Override
    public boolean schemeStrategy() {
        return false;
    }

    /**
     * Declared final so every entry through SchemeController runs the subclass's schemeStrategy.
     */
    public final boolean handle() {
        return schemeStrategy();
    }
}
