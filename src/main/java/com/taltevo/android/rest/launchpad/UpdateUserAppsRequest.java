/*
 * Sends an UpdateUserAppsCommand to /launchpad/updateUserApps and keeps the command's item id list
 * on the request, readable through getItemIds.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;

import java.util.List;

public class UpdateUserAppsRequest extends RestRequestBase {


    private List<Long> itemIds;

    public UpdateUserAppsRequest(Context context, UpdateUserAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpad/updateUserApps");

        // This stores the list reference taken from the command, not a copy made here.
        itemIds = cmd.getItemIds();

    }

    public List<Long> getItemIds() {
        return itemIds;
    }

}
