/*
 * Lists a launchpad's apps from /launchpadbase/listLaunchPadApps and, once a reply arrives, writes
 * them to LaunchPadAppsCache under getApiKey() on a background task.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsRestResponse;

import java.util.List;

public class ListLaunchPadAppsRequest extends RestRequestBase {
    public ListLaunchPadAppsRequest(Context context, ListLaunchPadAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listLaunchPadApps");
        setResponseClazz(ListLaunchPadAppsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Base handling runs before the cache write is queued.
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListLaunchPadAppsRestResponse response = (ListLaunchPadAppsRestResponse) getRestResponse();
                // Stays null when the body or its app list is missing; the cache update below
                // still runs with that null.
                List itemDTOs = null;
                if (response.getResponse() != null && response.getResponse().getApps() != null) {
                    itemDTOs = response.getResponse().getApps();
                }

                // Keyed by getApiKey(), not by a custom key as in the list-all-apps request.
                LaunchPadAppsCache.update(ListLaunchPadAppsRequest.this.getContext(), getApiKey(), itemDTOs);
                return null;
            }
        });

    }
}
