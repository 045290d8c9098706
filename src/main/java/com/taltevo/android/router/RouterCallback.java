package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * Told what became of a route that Router.open was asked to open.
 */
public interface RouterCallback {

    /**
     * Also called when a fragment route has no launcher. The uri is null for a null route.
     */
    void notFound(Context context, Uri uri);

    void beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    /**
     * Only for exceptions thrown after beforeOpen; afterOpen is then not called.
     */
    void error(Context context, Uri uri, Throwable e);
}
