/*
 * Lists all launchpad apps with GET through one of two endpoints, chosen by the constructor. On a
 * reply, it stores the default apps and the categories in two caches under one JSON-derived key.
 * The first constructor keys the cache by its command's JSON. The second builds a
 * ListAllAppsCommand from the group id and the other command's context, so its key has the same
 * shape.
 */
package com.taltevo.android.rest.launchpadbase;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.List;

public class ListAllAppsRequest extends RestRequestBase {

    /**
     * Shared by both cache writes and exposed through getCustomCacheKey.
     */
    private String mCustomCacheKey;

    public ListAllAppsRequest(final Context context, ListAllAppsCommand cmd) {
        super(context, cmd);
        setMethod(Request.Method.GET);
        setApi("/launchpad/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);

        // With a null command the key stays null.
        if (cmd != null) {
            mCustomCacheKey = GsonHelper.toJson(cmd);
        }
    }

    public ListAllAppsRequest(final Context context, ListAllLaunchPadAppsCommand cmd, Long groupId) {
        super(context, cmd);
        setMethod(Request.Method.GET);
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);

        // This command is only serialized to form the key; it is not the command passed to super.
        ListAllAppsCommand command =  new ListAllAppsCommand();
        command.setGroupId(groupId);
        if (cmd != null) {
            command.setContext(cmd.getContext());
        }
        // A ListAllAppsCommand with just this group id and context, given to the first
        // constructor, serializes to the same key string, so both endpoints can share cache
        // entries.
        mCustomCacheKey = GsonHelper.toJson(command);

    }

    public String getCustomCacheKey() {
        return mCustomCacheKey;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onBackgroundResult() {
        // Both cache writes run on a background task after the reply has been received.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                ListAllAppsRestResponse response = (ListAllAppsRestResponse) getRestResponse();

                // Stays null when the body or its category list is missing, and null is still
                // handed to the cache update.
                List appCategoryDTOS = null;
                if (response.getResponse() != null && response.getResponse().getCategoryDtos() != null) {
                    appCategoryDTOS = response.getResponse().getCategoryDtos();
                }

                // Same rule for the default app list: null when absent, and passed on as null.
                List itemDTOs = null;
                if (response.getResponse() != null && response.getResponse().getDefaultDtos() != null) {
                    itemDTOs = response.getResponse().getDefaultDtos();
                }

                // Apps and categories are written under the same key, apps first.
                LaunchPadAppsCache.update(ListAllAppsRequest.this.getContext(), getCustomCacheKey(), itemDTOs);
                LaunchPadAppCategoryCache.update(ListAllAppsRequest.this.getContext(), getCustomCacheKey(), appCategoryDTOS);

                return null;
            }
        });
    }

}
