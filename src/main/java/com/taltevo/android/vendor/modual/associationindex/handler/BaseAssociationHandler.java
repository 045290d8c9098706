/*
 * Holds the context, link and extra query that each handler kind reads when its getFragment turns
 * a launch-pad link into a fragment.
 */
package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.Fragment;

public abstract class BaseAssociationHandler {
    protected Context mContext;
    protected Uri mUri;
    protected String mExtraQuery = "";


    public BaseAssociationHandler(Context context, Uri uri, String extraQuery) {
        this.mContext = context;
        this.mUri = uri;
        this.mExtraQuery = extraQuery;
    }

    public abstract Fragment getFragment();
}
