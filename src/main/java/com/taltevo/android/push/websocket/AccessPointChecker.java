package com.taltevo.android.push.websocket;

import android.content.Context;

import com.taltevo.android.services.GetUserInfoService;

/**
 * Asked when the push channel can't reach its access point: fetches the system info again, which
 * stores the current access points (GetUserInfoService) for the next connection.
 */
public class AccessPointChecker {
    private final Context context;

    public AccessPointChecker(Context context) {
        // Only the application context is kept, so the checker holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void startCheck() {
        // This only starts the fetch and returns at once. The stored access points take effect on
        // the next connection.
        GetUserInfoService.startService(context, GetUserInfoService.ACTION_GET_SYSTEM_INFO);
    }
}
