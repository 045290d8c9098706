package com.taltevo.android;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Sends the requests of the pay server (whose requests carry the pay server's address) on the
 * app's request queue, tagged so that a pay screen cancels them when it closes.
 */
public class ZlPayRestRequestManager {
    private static final ZlPayRestRequestManager INSTANCE = new ZlPayRestRequestManager();

    public static ZlPayRestRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Passes the request and tag straight to the app-wide RestRequestManager. cancelAll with the
     * same tag drops it again.
     */
    public void addRequest(Request request, Object tag) {
        RestRequestManager.addRequest(request, tag);
    }

    public void cancelAll(Object tag) {
        RestRequestManager.cancelAll(tag);
    }
}
