/*
 * Builds the request that sends a user's launch pad app entry IDs to the updateUserApps endpoint,
 * and keeps those IDs from the command so callers can read them back later.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.UpdateUserAppsCommand;

import java.util.List;

public class UpdateUserLaunchPadAppsRequest extends RestRequestBase {

    private List<Long> appEntryIds;

    public UpdateUserLaunchPadAppsRequest(Context context, UpdateUserAppsCommand command) {
        super(context, command);
        setApi("/launchpadbase/updateUserApps");
        // The list is taken as the command returns it, so getAppEntryIds shows the IDs that went
        // into this request.
        appEntryIds = command.getEntryIds();

    }

    public List<Long> getAppEntryIds() {
        return appEntryIds;
    }
}
