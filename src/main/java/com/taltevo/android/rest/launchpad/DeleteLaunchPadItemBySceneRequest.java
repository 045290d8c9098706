/*
 * Sends a delete-by-scene command to /ui/launchpad/deleteLaunchPadItemByScene and reads the reply
 * as ListTreasureRestResponse. The LaunchpadItem given to the constructor travels with the request
 * and comes back unchanged from getLaunchpadItem.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.DeleteLaunchPadItemBySceneCommand;
import com.taltevo.rest.user.ListTreasureRestResponse;

public class DeleteLaunchPadItemBySceneRequest extends RestRequestBase {

    private LaunchpadItem launchpadItem;

    public DeleteLaunchPadItemBySceneRequest(Context context, DeleteLaunchPadItemBySceneCommand command, LaunchpadItem item) {
        super(context, command);
        setApi("/ui/launchpad/deleteLaunchPadItemByScene");
        // The item is only held on this object; it is not handed to the base constructor with the
        // command.
        this.launchpadItem = item;
        setResponseClazz(ListTreasureRestResponse.class);
    }

    public LaunchpadItem getLaunchpadItem() {
        return launchpadItem;
    }

}
