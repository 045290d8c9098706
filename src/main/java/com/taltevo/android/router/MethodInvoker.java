package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * A route that runs code instead of opening a screen: it gets the caller's context and the extras.
 */
public interface MethodInvoker {
    /**
     * Router always passes a bundle, empty when the route has no query. The context may be any
     * context, not only an activity.
     */
    void invoke(Context context, Bundle bundle);
}
